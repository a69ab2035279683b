package com.genexus.ui;

import com.genexus.uifactory.swt.SWTMDIFrame;
import com.genexus.uifactory.swt.SWTPanel;
import com.genexus.uifactory.swt.SWTUIFactory;

import org.eclipse.swt.widgets.Shell;

/**
 * The status bar of the SWT mode: a panel along the bottom of the MDI frame (placed by the frame),
 * or at the given bounds in the work panel's own window.
 */
public class GXStatusBar
{
	private SWTPanel panel = new SWTPanel();

	public GXStatusBar(int left, int top, int width, int height, boolean mdi, GXWorkpanel workpanel)
	{
		if (mdi)
			((SWTMDIFrame) SWTUIFactory.mdiInstance).initializeStatusBar(panel);
		else
		{
			panel.initialize((Shell) workpanel.getFrame().getUIPeer());
			panel.setBounds(left, top, width, height);
		}
	}
}
