package com.genexus;


public class ClientPreferences
{
	public boolean getFC_READONLY()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public int getFIELD_EXIT()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public boolean getFIELD_EXIT_GRID()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public int getKEY_REFRESH()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public String getLANGUAGE()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public boolean getMDI_FORMS()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public String getProperty(String arg0, String arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public boolean getUSE_CALCULATOR()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public boolean getUSE_CALENDAR()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public boolean getUSE_VB_CALENDAR()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
