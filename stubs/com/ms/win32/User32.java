/*
 * Stand-in for com.ms.win32.User32 (Microsoft's Java VM, Win32 bindings): this process has no Windows
 * message queue, so PeekMessage finds none and TranslateMessage and DispatchMessage have nothing to do;
 * WaitForInputIdle returns at once (as Windows does for a process without a message loop).
 * LockWindowUpdate keeps the one locked window: locking another while one is locked fails, 0 unlocks.
 */
package com.ms.win32;


public class User32
{
	private static int lockedWindow;

	public static void DispatchMessage(MSG msg)
	{
	}

	public static synchronized boolean LockWindowUpdate(int window)
	{
		if (window != 0 && lockedWindow != 0)
			return false;
		lockedWindow = window;
		return true;
	}

	public static boolean PeekMessage(MSG msg, int window, int filterMin, int filterMax, int remove)
	{
		return false;
	}

	public static void TranslateMessage(MSG msg)
	{
	}

	public static void WaitForInputIdle(int process, int milliseconds)
	{
	}
}
