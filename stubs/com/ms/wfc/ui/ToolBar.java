/*
 * Stand-in for com.ms.wfc.ui.ToolBar, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class ToolBar
{
	public int getButtonCount()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void removeButton(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
