/*
 * Stand-in for com.ms.wfc.ui.KeyEventHandler, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class KeyEventHandler
{
	public KeyEventHandler(Object arg0, String arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
