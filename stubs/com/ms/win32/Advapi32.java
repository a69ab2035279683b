/*
 * Stand-in for com.ms.win32.Advapi32 (Microsoft's Java VM, Win32 bindings): GetUserName gives this
 * system's user (user.name). As on Windows, size[0] is the buffer's size in characters, the ending
 * null included: too small, it is set to the size needed and the call fails.
 */
package com.ms.win32;


public class Advapi32
{
	public static boolean GetUserName(StringBuffer name, int[] size)
	{
		String user = System.getProperty("user.name");
		boolean fits = size[0] > user.length();
		size[0] = user.length() + 1;
		if (fits)
		{
			name.setLength(0);
			name.append(user);
		}
		return fits;
	}
}
