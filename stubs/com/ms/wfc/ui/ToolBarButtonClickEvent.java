/*
 * Stand-in for com.ms.wfc.ui.ToolBarButtonClickEvent (Microsoft's Java VM, WFC): the button of a
 * toolbar that was clicked.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class ToolBarButtonClickEvent extends Event
{
	public ToolBarButton button;

	public ToolBarButtonClickEvent(ToolBarButton button)
	{
		this.button = button;
	}
}
