/*
 * Stand-in for com.ms.wfc.ui.Brush, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Brush
{
	public Brush(com.ms.wfc.ui.Color arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
