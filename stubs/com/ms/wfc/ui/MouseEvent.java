/*
 * Stand-in for com.ms.wfc.ui.MouseEvent, outside code that this project runs on.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class MouseEvent extends Event
{
	public MouseEvent(int arg0, int arg1, int arg2, int arg3, int arg4)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int button;

	public int clicks;

	public int delta;

	public int x;

	public int y;
}
