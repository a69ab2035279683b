/*
 * Stand-in for com.ms.wfc.app.SystemInformation (Microsoft's Java VM, WFC): the computer's name (this
 * host's name) and the paths of the special folders that SpecialFolder lists.
 */
package com.ms.wfc.app;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;


public class SystemInformation
{
	public static String getComputerName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (IOException e)
		{
			// the name does not resolve: ask the kernel (Linux) for it
			try
			{
				return new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim();
			}
			catch (IOException again)
			{
				return "";
			}
		}
	}

	public static String getSpecialFolderPath(int folder)
	{
		return SpecialFolder.path(folder);
	}
}
