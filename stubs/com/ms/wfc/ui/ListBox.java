/*
 * Stand-in for com.ms.wfc.ui.ListBox (Microsoft's Java VM, WFC): a list of items, one of them
 * selected (none when the index is -1).
 */
package com.ms.wfc.ui;

import java.util.Vector;


public class ListBox extends Control
{
	private Vector items = new Vector();
	private int selectedIndex = -1;

	public void addItem(String item)
	{
		items.addElement(item);
	}

	public Object getSelectedItem()
	{
		return selectedIndex < 0 ? null : items.elementAt(selectedIndex);
	}

	public void removeAll()
	{
		items.removeAllElements();
		selectedIndex = -1;
	}

	public void setSelectedIndex(int index)
	{
		selectedIndex = index;
	}
}
