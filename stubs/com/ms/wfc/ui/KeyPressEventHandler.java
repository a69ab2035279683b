/*
 * Stand-in for com.ms.wfc.ui.KeyPressEventHandler, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class KeyPressEventHandler
{
	public KeyPressEventHandler(Object arg0, String arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
