/*
 * Stand-in for com.ms.util.SystemVersionManager (Microsoft's Java VM): the version of the running VM,
 * here only BuildIncrement, Runtime.version()'s build number (0 when the VM has none).
 */
package com.ms.util;

import java.util.Properties;


public class SystemVersionManager
{
	public static Properties getVMVersion()
	{
		Runtime.Version version = Runtime.version();
		Properties properties = new Properties();
		properties.setProperty("BuildIncrement", String.valueOf(version.build().orElse(0)));
		return properties;
	}
}
