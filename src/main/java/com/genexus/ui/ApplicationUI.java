package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.gx.deployment.wabout;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.UIFactory;

public class ApplicationUI
{
	/**
	 * The menu bar every work panel gets: a Help menu with the About item, which offers the choice
	 * to the panel's menuActionPerformed and, when the panel leaves it, opens the About panel.
	 */
	public static GXMenuBar getDefaultMenuBar(final GXWorkpanel panel)
	{
		Messages messages = Application.getClientMessages();
		GXMenuBar menuBar = new GXMenuBar();
		menuBar.addMenu(messages.getMessage("GX_MnuHelp"), "Help").add(UIFactory.getMenuItem(messages.getMessage("GX_MnuAbout"), "About", "", 0, false, true, false, 0)).addActionListener(new IActionListener()
		{
			public void actionPerformed(IActionEvent e)
			{
				if (!panel.menuActionPerformed("About"))
					new wabout(panel.remoteHandle, panel.context).execute();
			}
		});
		return menuBar;
	}
}
