package com.genexus.ui;

import com.genexus.uifactory.swt.SWTMDIFrame;
import com.genexus.uifactory.swt.SWTPanel;
import com.genexus.uifactory.swt.SWTUIFactory;

/**
 * The status bar of the SWT mode: a panel along the bottom of the MDI frame, which places it. Only
 * the MDI frame makes one (SWTMDIFrame.getMDIStatusBar, mdi true), so the bounds and the work panel
 * are not used.
 */
public class GXStatusBar
{
	public GXStatusBar(int left, int top, int width, int height, boolean mdi, GXWorkpanel workpanel)
	{
		((SWTMDIFrame) SWTUIFactory.mdiInstance).initializeStatusBar(new SWTPanel());
	}
}
