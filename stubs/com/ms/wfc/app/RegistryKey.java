/*
 * Stand-in for com.ms.wfc.app.RegistryKey (Microsoft's Java VM, WFC): a key of the Windows registry.
 * Here the registry is a plain text file that the system property com.ms.registry.file names (no
 * property or no file: an empty registry). Its format, read anew at every look-up:
 *
 *   ; a comment (also #), blank lines are skipped
 *   [HKEY_LOCAL_MACHINE\SOFTWARE\JavaSoft\Java Runtime Environment]
 *   CurrentVersion=1.4
 *   @=the key's default value (the value named "")
 *
 * A section names a key by its full path from one of the base keys HKEY_CLASSES_ROOT (0x80000000),
 * HKEY_CURRENT_USER (0x80000001), HKEY_LOCAL_MACHINE (0x80000002) or HKEY_USERS (0x80000003); the lines
 * under it are its values, name=value, all strings. Key and value names are matched ignoring case, and a
 * key exists when a section names it or a key below it. A missing key or value gives null. The WIN.INI
 * profile strings (Kernel32.GetProfileString) are read, as Windows NT maps them, from the values of
 * [HKEY_CURRENT_USER\Software\Microsoft\Windows NT\CurrentVersion\<section>], e.g. Device=P,winspool,LPT1:
 */
package com.ms.wfc.app;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryKey
{
	private static final String[] BASE_KEYS = {"HKEY_CLASSES_ROOT", "HKEY_CURRENT_USER", "HKEY_LOCAL_MACHINE", "HKEY_USERS"};

	private final String path;

	private RegistryKey(String path)
	{
		this.path = path;
	}

	public static RegistryKey getBaseKey(int handle)
	{
		int index = handle - 0x80000000;
		if (index < 0 || index >= BASE_KEYS.length)
			throw new IllegalArgumentException("No registry base key 0x" + Integer.toHexString(handle));
		return new RegistryKey(BASE_KEYS[index]);
	}

	public RegistryKey getSubKey(String name)
	{
		String sub = path + "\\" + name;
		String prefix = sub.toLowerCase() + "\\";
		for (String key : read().keySet())
			if (key.equals(sub.toLowerCase()) || key.startsWith(prefix))
				return new RegistryKey(sub);
		return null;
	}

	public RegistryKey getSubKey(String name, boolean writable)
	{
		return getSubKey(name);
	}

	public Object getValue(String name)
	{
		Map<String, String[]> values = read().get(path.toLowerCase());
		String[] value = values == null ? null : values.get(name.toLowerCase());
		return value == null ? null : value[1];
	}

	public String[] getValueNames()
	{
		Map<String, String[]> values = read().get(path.toLowerCase());
		if (values == null)
			return new String[0];
		String[] names = new String[values.size()];
		int i = 0;
		for (String[] value : values.values())
			names[i++] = value[0];
		return names;
	}

	/** Key path (lower case) -> value name (lower case) -> {name, value}. */
	private static Map<String, Map<String, String[]>> read()
	{
		Map<String, Map<String, String[]>> keys = new LinkedHashMap<>();
		String file = System.getProperty("com.ms.registry.file");
		if (file == null || !Files.exists(Paths.get(file)))
			return keys;
		try
		{
			Map<String, String[]> values = null;
			for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8))
			{
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
					keys.put(line.substring(1, line.length() - 1).trim().toLowerCase(), values = new LinkedHashMap<>());
				else if (values != null && eq > 0 && !line.startsWith(";") && !line.startsWith("#"))
				{
					String name = line.substring(0, eq).trim();
					if (name.equals("@"))
						name = "";
					values.put(name.toLowerCase(), new String[] {name, line.substring(eq + 1).trim()});
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot read the registry file " + file, e);
		}
		return keys;
	}
}
