/*
 * Stand-in for com.ms.win32.Kernel32, outside code that this project runs on.
 */
package com.ms.win32;


public class Kernel32
{
	public static void CloseHandle(int arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static boolean CreateProcess(Object arg0, String arg1, Object arg2, Object arg3, boolean arg4, int arg5, int arg6, Object arg7, STARTUPINFO arg8, PROCESS_INFORMATION arg9)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static int GetCurrentThreadId()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void GetProfileString(String arg0, String arg1, String arg2, StringBuffer arg3, int arg4)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static int GetVersion()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void GetWindowsDirectory(StringBuffer arg0, int arg1)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void MoveFileEx(String arg0, Object arg1, int arg2)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void WaitForSingleObject(int arg0, int arg1)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void WritePrivateProfileString(String arg0, String arg1, String arg2, String arg3)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
