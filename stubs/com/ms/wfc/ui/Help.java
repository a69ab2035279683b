/*
 * Stand-in for com.ms.wfc.ui.Help, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Help
{
	public static void showHelp(com.ms.wfc.ui.Control arg0, String arg1, int arg2, Object arg3)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public static void showHelp(com.ms.wfc.ui.Control arg0, String arg1, String arg2)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
