package com.genexus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The client settings, read once from client.cfg (key=value). The copy shipped on the class path
 * holds a default for every key; a client.cfg in the working folder overrides them key by key.
 * Flags are on when their value is 1.
 */
public class ClientPreferences
{
	private Properties properties;

	ClientPreferences()
	{
		Properties defaults = new Properties();
		properties = new Properties(defaults);
		try
		{
			InputStream in = ClientPreferences.class.getResourceAsStream("/client.cfg");
			if (in != null)
			{
				defaults.load(in);
				in.close();
			}
		}
		catch (IOException e)
		{
			System.err.println("Could not read the shipped client.cfg: " + e);
		}
		try
		{
			InputStream in = new FileInputStream("client.cfg");
			properties.load(in);
			in.close();
		}
		catch (IOException e)
		{
			// No client.cfg in the working folder: the shipped defaults apply.
		}
	}

	public String getProperty(String key, String defaultValue)
	{
		return properties.getProperty(key, defaultValue).trim();
	}

	boolean getFlag(String key)
	{
		return getProperty(key, "0").equals("1");
	}

	private int getNumber(String key)
	{
		return Integer.parseInt(getProperty(key, "0"));
	}

	public boolean getFC_READONLY()
	{
		return getFlag("FC_READONLY");
	}

	public int getFIELD_EXIT()
	{
		return getNumber("FIELD_EXIT");
	}

	public boolean getFIELD_EXIT_GRID()
	{
		return getFlag("FIELD_EXIT_GRID");
	}

	public int getKEY_REFRESH()
	{
		return getNumber("KEY_REFRESH");
	}

	public String getLANGUAGE()
	{
		return getProperty("LANGUAGE", "eng");
	}

	public boolean getMDI_FORMS()
	{
		return getFlag("MDI_FORMS");
	}

	public boolean getUSE_CALCULATOR()
	{
		return getFlag("USE_CALCULATOR");
	}

	public boolean getUSE_CALENDAR()
	{
		return getFlag("USE_CALENDAR");
	}

	public boolean getUSE_VB_CALENDAR()
	{
		return getFlag("USE_VB_CALENDAR");
	}
}
