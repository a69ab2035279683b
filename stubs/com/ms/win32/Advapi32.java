/*
 * Stand-in for com.ms.win32.Advapi32, outside code that this project runs on.
 */
package com.ms.win32;


public class Advapi32
{
	public static boolean GetUserName(StringBuffer arg0, int[] arg1)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
