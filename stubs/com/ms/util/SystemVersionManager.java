/*
 * Stand-in for com.ms.util.SystemVersionManager (Microsoft's Java VM): the version of the running VM,
 * here Runtime.version(): MajorVersion (feature), MinorVersion (interim), FixIncrement (update) and
 * BuildIncrement (build number, 0 when the VM has none).
 */
package com.ms.util;

import java.util.Properties;


public class SystemVersionManager
{
	public static Properties getVMVersion()
	{
		Runtime.Version version = Runtime.version();
		Properties properties = new Properties();
		properties.setProperty("MajorVersion", String.valueOf(version.feature()));
		properties.setProperty("MinorVersion", String.valueOf(version.interim()));
		properties.setProperty("FixIncrement", String.valueOf(version.update()));
		properties.setProperty("BuildIncrement", String.valueOf(version.build().orElse(0)));
		return properties;
	}
}
