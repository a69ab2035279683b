/*
 * Stand-in for com.ms.wfc.app.Registry, outside code that this project runs on.
 */
package com.ms.wfc.app;


public class Registry
{
	public static RegistryKey CLASSES_ROOT;

	public static RegistryKey LOCAL_MACHINE;
}
