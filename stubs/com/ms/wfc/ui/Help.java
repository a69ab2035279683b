/*
 * Stand-in for com.ms.wfc.ui.Help (Microsoft's Java VM, WFC): shows a help file. Here the file is opened
 * as Shell32.ShellExecute opens a document (this system's viewer); the topic, command and data that
 * would pick a place in a Windows help file are not used.
 */
package com.ms.wfc.ui;

import com.ms.win32.Shell32;


public class Help
{
	public static void showHelp(Control parent, String helpFile, int command, Object data)
	{
		Shell32.ShellExecute(0, "open", helpFile, null, null, 1);
	}

	public static void showHelp(Control parent, String helpFile, String keyword)
	{
		Shell32.ShellExecute(0, "open", helpFile, null, null, 1);
	}
}
