package com.genexus;


public class ApplicationContext
{
	public static ApplicationContext getInstance()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public boolean isDeveloperMenu()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
