/*
 * Stand-in for com.ms.wfc.ui.MouseEventHandler, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class MouseEventHandler
{
	public MouseEventHandler(Object arg0, String arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
