package com.genexus;


public class Application
{
	public static void addCleanup(ICleanedup arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void cleanup(ModelContext arg0, Object arg1, int arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void cleanupMDIClient()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ModelContext getClientContext()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static LocalUtil getClientLocalUtil()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static Messages getClientMessages()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ClientPreferences getClientPreferences()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
