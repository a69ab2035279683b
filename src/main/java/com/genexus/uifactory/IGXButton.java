/*
 * A focusable button with caption, tooltip and action listeners; wcalendar passes setGXVisible 1
 * to show it and 0 to hide it.
 */
package com.genexus.uifactory;

import com.genexus.ui.IFocusableControl;


public interface IGXButton extends IFocusableControl
{
	void addActionListener(IActionListener listener);

	boolean firesEvents();

	void setCaption(String caption);

	void setEnabled(boolean enabled);

	void setFiresEvents(boolean firesEvents);

	void setGXVisible(int visible);

	void setTooltip(String tooltip);
}
