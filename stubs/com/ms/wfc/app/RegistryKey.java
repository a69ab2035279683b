/*
 * Stand-in for com.ms.wfc.app.RegistryKey, outside code that this project runs on.
 */
package com.ms.wfc.app;


public class RegistryKey
{
	public static RegistryKey getBaseKey(int arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public RegistryKey getSubKey(String arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public RegistryKey getSubKey(String arg0, boolean arg1)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public Object getValue(String arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public String[] getValueNames()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
