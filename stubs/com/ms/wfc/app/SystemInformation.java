/*
 * Stand-in for com.ms.wfc.app.SystemInformation, outside code that this project runs on.
 */
package com.ms.wfc.app;


public class SystemInformation
{
	public static String getComputerName()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static String getSpecialFolderPath(int arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
