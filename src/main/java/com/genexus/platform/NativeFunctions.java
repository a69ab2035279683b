package com.genexus.platform;


public class NativeFunctions
{
	public static INativeFunctions getInstance()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean is14orGreater()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
