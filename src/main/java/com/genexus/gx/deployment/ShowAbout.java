package com.genexus.gx.deployment;

/**
 * The example start: opens the About panel in the UI mode that the UI_MODE setting names (JFC
 * when unset). The program ends when the panel is closed.
 */
public class ShowAbout
{
	public static void main(String[] args)
	{
		new wabout(-1).execute();
	}
}
