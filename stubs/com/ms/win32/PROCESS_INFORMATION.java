/*
 * Stand-in for com.ms.win32.PROCESS_INFORMATION (Microsoft's Java VM, Win32 bindings): the handles that
 * Kernel32.CreateProcess gives the process it starts.
 */
package com.ms.win32;


public class PROCESS_INFORMATION
{
	public int hProcess;

	public int hThread;
}
