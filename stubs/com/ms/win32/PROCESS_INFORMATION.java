/*
 * Stand-in for com.ms.win32.PROCESS_INFORMATION, outside code that this project runs on.
 */
package com.ms.win32;


public class PROCESS_INFORMATION
{
	public PROCESS_INFORMATION()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public int hProcess;

	public int hThread;
}
