/*
 * Stand-in for com.ms.wfc.ui.Pen, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Pen
{
	public Pen(com.ms.wfc.ui.Color arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Pen(com.ms.wfc.ui.Color arg0, int arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
