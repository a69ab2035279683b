/*
 * Stand-in for com.ms.wfc.ui.MouseEvent (Microsoft's Java VM, WFC): the button, the click count, the
 * position in the control and the wheel's turn.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class MouseEvent extends Event
{
	public MouseEvent(int button, int clicks, int x, int y, int delta)
	{
		this.button = button;
		this.clicks = clicks;
		this.x = x;
		this.y = y;
		this.delta = delta;
	}

	public int button;

	public int clicks;

	public int delta;

	public int x;

	public int y;
}
