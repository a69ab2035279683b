package com.genexus.distributed;

import com.genexus.Application;

public class ORBClientFactory
{
	/**
	 * The ORB that the ORB setting names for remote calls; without one, every call is local.
	 */
	public static String getORBName()
	{
		String name = Application.getClientPreferences().getProperty("ORB", "");
		return name.length() == 0 ? "no ORB" : name;
	}
}
