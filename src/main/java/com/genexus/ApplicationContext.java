/*
 * One shared instance answers whether the developer menu is on.
 */
package com.genexus;


public class ApplicationContext
{
	private static ApplicationContext instance = new ApplicationContext();

	public static ApplicationContext getInstance()
	{
		return instance;
	}

	/**
	 * From the DEVELOPER_MENU setting.
	 */
	public boolean isDeveloperMenu()
	{
		// On only when the setting's value is exactly 1.
		return Application.getClientPreferences().getFlag("DEVELOPER_MENU");
	}
}
