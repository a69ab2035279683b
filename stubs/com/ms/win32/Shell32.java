/*
 * Stand-in for com.ms.win32.Shell32 (Microsoft's Java VM, Win32 bindings): ShellExecute opens an existing
 * file with this system's viewer and does not wait for it. The viewer is the command that the system
 * property com.ms.win32.viewer names (split at blanks, the file added as its last argument), else
 * xdg-open. Answers, as Windows does: 42 (above 32: started), 2 (file not found), 31 (no viewer starts).
 */
package com.ms.win32;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class Shell32
{
	public static int ShellExecute(int window, String verb, String file, Object parameters, Object directory, int show)
	{
		if (!new File(file).exists())
			return 2;
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("com.ms.win32.viewer", "xdg-open").trim().split("\\s+")));
		command.add(file);
		try
		{
			new ProcessBuilder(command).redirectInput(new File("/dev/null"))
					.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			return 42;
		}
		catch (IOException e)
		{
			return 31;
		}
	}
}
