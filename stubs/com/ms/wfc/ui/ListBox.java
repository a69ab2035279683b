/*
 * Stand-in for com.ms.wfc.ui.ListBox, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class ListBox extends Control
{
	public ListBox()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addItem(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnKeyUp(KeyEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getSelectedItem()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void removeAll()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setSelectedIndex(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
