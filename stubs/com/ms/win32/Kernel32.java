/*
 * Stand-in for com.ms.win32.Kernel32 (Microsoft's Java VM, Win32 bindings), on this system:
 * - GetVersion: the NT family (high bit clear), major and minor from os.version.
 * - MoveFileEx (called with MOVEFILE_DELAY_UNTIL_REBOOT, 4) keeps the operation pending: one line is appended
 *   to the file that the system property com.ms.win32.pendingDeletes names (default
 *   <java.io.tmpdir>/PendingFileRenameOperations.txt), the path, then a tab and the new name when there
 *   is one (no new name: delete).
 * - GetWindowsDirectory: the temp folder (java.io.tmpdir); WritePrivateProfileString writes an INI file.
 * - GetProfileString: WIN.INI's strings from the registry file (see com.ms.wfc.app.RegistryKey).
 * - CreateProcess starts the command line (split at blanks, "double quotes" group) with no console;
 *   its handles name the process for WaitForSingleObject (INFINITE: waits until it ends) and CloseHandle.
 * - GetCurrentThreadId: the Java id of the current thread.
 */
package com.ms.win32;

import com.ms.wfc.app.RegistryKey;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class Kernel32
{
	private static final Map<Integer, Process> handles = new HashMap<>();
	private static int lastHandle = 0x100;

	public static synchronized void CloseHandle(int handle)
	{
		handles.remove(handle);
	}

	public static boolean CreateProcess(Object applicationName, String commandLine, Object processAttributes, Object threadAttributes, boolean inheritHandles, int creationFlags, int environment, Object currentDirectory, STARTUPINFO startupInfo, PROCESS_INFORMATION processInformation)
	{
		List<String> command = new ArrayList<>();
		StringBuilder word = new StringBuilder();
		boolean quoted = false, inWord = false;
		for (char c : (commandLine + " ").toCharArray())
		{
			if (Character.isWhitespace(c) && !quoted)
			{
				if (inWord)
					command.add(word.toString());
				word.setLength(0);
				inWord = false;
				continue;
			}
			if (c == '"')
				quoted = !quoted;
			else
				word.append(c);
			inWord = true;
		}
		try
		{
			Process process = new ProcessBuilder(command).redirectInput(new File("/dev/null"))
					.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			synchronized (Kernel32.class)
			{
				processInformation.hProcess = ++lastHandle;
				processInformation.hThread = ++lastHandle;
				handles.put(processInformation.hProcess, process);
				handles.put(processInformation.hThread, process);
			}
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public static int GetCurrentThreadId()
	{
		return (int) Thread.currentThread().getId();
	}

	public static void GetProfileString(String section, String key, String defaultValue, StringBuffer returned, int size)
	{
		RegistryKey values = RegistryKey.getBaseKey(0x80000001).getSubKey("Software\\Microsoft\\Windows NT\\CurrentVersion\\" + section);
		Object value = values == null ? null : values.getValue(key);
		String text = value == null ? defaultValue : value.toString();
		returned.setLength(0);
		returned.append(text, 0, Math.min(text.length(), size - 1));
	}

	public static int GetVersion()
	{
		String[] version = (System.getProperty("os.version") + ".0.0").split("[^0-9]+");
		return (Integer.parseInt(version[1]) & 0xFF) << 8 | (Integer.parseInt(version[0]) & 0xFF);
	}

	public static void GetWindowsDirectory(StringBuffer buffer, int size)
	{
		buffer.setLength(0);
		buffer.append(System.getProperty("java.io.tmpdir"));
	}

	public static void MoveFileEx(String existing, Object newName, int flags)
	{
		String list = System.getProperty("com.ms.win32.pendingDeletes", new File(System.getProperty("java.io.tmpdir"), "PendingFileRenameOperations.txt").getPath());
		try (FileWriter out = new FileWriter(list, true))
		{
			out.write(new File(existing).getAbsolutePath() + (newName == null ? "" : "\t" + newName) + "\n");
		}
		catch (IOException e)
		{
		}
	}

	public static void WaitForSingleObject(int handle, int milliseconds)
	{
		Process process;
		synchronized (Kernel32.class)
		{
			process = handles.get(handle);
		}
		try
		{
			if (process != null)
				process.waitFor();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/** Sets key=value in the [section] of an INI file, replacing the key's old line, adding what is missing. */
	public static void WritePrivateProfileString(String section, String key, String value, String file)
	{
		try
		{
			Path path = Paths.get(file);
			List<String> lines = Files.exists(path) ? new ArrayList<>(Files.readAllLines(path, StandardCharsets.ISO_8859_1)) : new ArrayList<>();
			int start = -1, end = lines.size();
			for (int i = 0; i < lines.size() && end == lines.size(); i++)
				if (lines.get(i).trim().startsWith("["))
				{
					if (start >= 0)
						end = i;
					else if (lines.get(i).trim().equalsIgnoreCase("[" + section + "]"))
						start = i;
				}
			if (start < 0)
				lines.add("[" + section + "]");
			for (int i = start + 1; start >= 0 && i < end; i++)
				if (lines.get(i).split("=")[0].trim().equalsIgnoreCase(key))
				{
					lines.remove(i);
					end--;
					break;
				}
			lines.add(start < 0 ? lines.size() : end, key + "=" + value);
			Files.write(path, lines, StandardCharsets.ISO_8859_1);
		}
		catch (IOException e)
		{
		}
	}
}
