package com.genexus.uifactory.wfc;

import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Screen;


/**
 * The MDI parent form of the WFC mode (MDI_FORMS on): made on first use, it takes the screen's
 * working area, and the work panels' windows are its children.
 */
public class WFCMDIFrame extends Form
{
	public static Object instance;

	private WFCMDIFrame()
	{
		Rectangle area = Screen.getPrimary().workingArea;
		setBounds(area.x, area.y, area.width, area.height);
	}

	public static synchronized Form getInstance()
	{
		if (instance == null)
			instance = new WFCMDIFrame();
		return (Form) instance;
	}
}
