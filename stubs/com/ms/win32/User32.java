/*
 * Stand-in for com.ms.win32.User32, outside code that this project runs on.
 */
package com.ms.win32;


public class User32
{
	public static void DispatchMessage(MSG arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static boolean LockWindowUpdate(int arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static boolean PeekMessage(MSG arg0, int arg1, int arg2, int arg3, int arg4)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void TranslateMessage(MSG arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void WaitForInputIdle(int arg0, int arg1)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
