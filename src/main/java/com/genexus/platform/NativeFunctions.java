package com.genexus.platform;

import com.genexus.platform.ie.NativeFunctionsMS;


public class NativeFunctions
{
	private static INativeFunctions instance = new NativeFunctionsMS();

	public static INativeFunctions getInstance()
	{
		return instance;
	}

	/**
	 * Whether this Java is 1.4 or later; versions before 9 are numbered "1.x".
	 */
	public static boolean is14orGreater()
	{
		return !System.getProperty("java.specification.version").matches("1\\.[0-3]");
	}
}
