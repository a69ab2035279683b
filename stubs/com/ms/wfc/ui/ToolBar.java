/*
 * Stand-in for com.ms.wfc.ui.ToolBar (Microsoft's Java VM, WFC): a row of buttons; a click on one
 * raises buttonClick with that button in the event.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

import java.util.Vector;


public class ToolBar extends Control
{
	private Vector buttons = new Vector();

	public void addButton(ToolBarButton button)
	{
		buttons.addElement(button);
	}

	public void addOnButtonClick(EventHandler handler)
	{
		addEventHandler("buttonClick", handler);
	}

	public int getButtonCount()
	{
		return buttons.size();
	}

	public void removeButton(int index)
	{
		buttons.removeElementAt(index);
	}
}
