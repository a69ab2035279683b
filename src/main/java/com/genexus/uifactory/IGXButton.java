package com.genexus.uifactory;

import com.genexus.ui.IFocusableControl;


public interface IGXButton extends IFocusableControl
{
	void addActionListener(IActionListener arg0);

	boolean firesEvents();

	void setCaption(String arg0);

	void setEnabled(boolean arg0);

	void setFiresEvents(boolean arg0);

	void setGXVisible(int arg0);

	void setTooltip(String arg0);
}
