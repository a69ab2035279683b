/*
 * Stand-in for com.ms.wfc.ui.ScrollEvent (Microsoft's Java VM, WFC): the user moved a scroll bar: a
 * line or a page up or down, or the thumb dragged to newValue (Windows' scroll codes).
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class ScrollEvent extends Event
{
	public static final int LINEUP = 0;
	public static final int LINEDOWN = 1;
	public static final int PAGEUP = 2;
	public static final int PAGEDOWN = 3;
	public static final int THUMBTRACK = 5;

	public int type;

	public int newValue;

	public ScrollEvent(int type, int newValue)
	{
		this.type = type;
		this.newValue = newValue;
	}
}
