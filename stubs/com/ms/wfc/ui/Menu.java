/*
 * Stand-in for com.ms.wfc.ui.Menu, outside code that this project runs on.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class Menu
{
	public void add(MenuItem arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnPopup(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public MenuItem getMenuItem(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getMenuItemCount()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public MenuItem[] getMenuItems()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void remove(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
