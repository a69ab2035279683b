/*
 * Stand-in for com.ms.win32.STARTUPINFO, outside code that this project runs on.
 */
package com.ms.win32;


public class STARTUPINFO
{
	public STARTUPINFO()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public int dwFlags;

	public short wShowWindow;
}
