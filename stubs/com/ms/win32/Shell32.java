/*
 * Stand-in for com.ms.win32.Shell32, outside code that this project runs on.
 */
package com.ms.win32;


public class Shell32
{
	public static int ShellExecute(int arg0, String arg1, String arg2, Object arg3, Object arg4, int arg5)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
