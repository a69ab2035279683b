/*
 * Stand-in for com.ms.util.SystemVersionManager, outside code that this project runs on.
 */
package com.ms.util;

import java.util.Properties;


public class SystemVersionManager
{
	public static Properties getVMVersion()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
