/*
 * Stand-in for com.ms.wfc.ui.ScrollEvent (Microsoft's Java VM, WFC): the user moved a scroll bar: a
 * line or a page up or down, the thumb dragged to newValue or let go there, to the top or the
 * bottom, or the scroll ended (Windows' scroll codes).
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class ScrollEvent extends Event
{
	public static final int LINEUP = 0;
	public static final int LINEDOWN = 1;
	public static final int PAGEUP = 2;
	public static final int PAGEDOWN = 3;
	public static final int THUMBPOSITION = 4;
	public static final int THUMBTRACK = 5;
	public static final int TOP = 6;
	public static final int BOTTOM = 7;
	public static final int ENDSCROLL = 8;

	public int type;

	public int newValue;

	public ScrollEvent(int type, int newValue)
	{
		this.type = type;
		this.newValue = newValue;
	}
}
