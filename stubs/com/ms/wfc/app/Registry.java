/*
 * Stand-in for com.ms.wfc.app.Registry (Microsoft's Java VM, WFC): the registry's base keys. The
 * registry is the text file that RegistryKey describes.
 */
package com.ms.wfc.app;


public class Registry
{
	public static final RegistryKey CLASSES_ROOT = RegistryKey.getBaseKey(0x80000000);

	public static final RegistryKey LOCAL_MACHINE = RegistryKey.getBaseKey(0x80000002);
}
