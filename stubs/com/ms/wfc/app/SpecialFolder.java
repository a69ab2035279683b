/*
 * Stand-in for com.ms.wfc.app.SpecialFolder (Microsoft's Java VM, WFC): the Windows special folder
 * numbers (CSIDL) that have a counterpart on this system. SystemInformation.getSpecialFolderPath maps
 * them: 0 desktop and 16 desktop directory -> ~/Desktop, 5 personal (documents) -> ~/Documents,
 * 26 application data -> $XDG_CONFIG_HOME or ~/.config, 28 local application data -> $XDG_DATA_HOME or
 * ~/.local/share, 32 internet cache -> the temp folder (java.io.tmpdir), 40 profile -> the home folder.
 */
package com.ms.wfc.app;


public class SpecialFolder
{
	public SpecialFolder()
	{
	}

	public boolean valid(int folder)
	{
		return path(folder) != null;
	}

	static String path(int folder)
	{
		String home = System.getProperty("user.home");
		switch (folder)
		{
			case 0:
			case 16:
				return home + "/Desktop";
			case 5:
				return home + "/Documents";
			case 26:
				return xdg("XDG_CONFIG_HOME", home + "/.config");
			case 28:
				return xdg("XDG_DATA_HOME", home + "/.local/share");
			case 32:
				return System.getProperty("java.io.tmpdir");
			case 40:
				return home;
			default:
				return null;
		}
	}

	private static String xdg(String variable, String otherwise)
	{
		String value = System.getenv(variable);
		return value == null || value.isEmpty() ? otherwise : value;
	}
}
