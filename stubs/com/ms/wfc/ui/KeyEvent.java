/*
 * Stand-in for com.ms.wfc.ui.KeyEvent, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class KeyEvent
{
	public KeyEvent(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int keyData;
}
