package com.genexus.ui;

import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.platform.NativeFunctions;

public class Help
{
	/**
	 * Opens the help page in the system's viewer; a page that cannot be opened is reported to
	 * the user, and the caller goes on.
	 */
	public static void showHelp(ModelContext context, Object peer, String helpId)
	{
		if (NativeFunctions.getInstance().openDocument(helpId, 0) != 0)
			GXutil.msg(peer, "The help file " + helpId + " could not be opened.");
	}
}
