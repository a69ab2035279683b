/*
 * Stand-in for com.ms.wfc.app.SpecialFolder, outside code that this project runs on.
 */
package com.ms.wfc.app;


public class SpecialFolder
{
	public SpecialFolder()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public boolean valid(int arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
