/*
 * Stand-in for com.ms.win32.STARTUPINFO (Microsoft's Java VM, Win32 bindings): how Kernel32.CreateProcess
 * should show a new process's window (processes started here get no window of their own).
 */
package com.ms.win32;


public class STARTUPINFO
{
	public int dwFlags;

	public short wShowWindow;
}
