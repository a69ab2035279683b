package com.genexus.ui;

import com.genexus.ModelContext;


public class Help
{
	public static void showHelp(ModelContext arg0, Object arg1, String arg2)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
