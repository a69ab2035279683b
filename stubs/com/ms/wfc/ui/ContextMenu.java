/*
 * Stand-in for com.ms.wfc.ui.ContextMenu, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class ContextMenu extends Menu
{
	public ContextMenu()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
