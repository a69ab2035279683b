/*
 * Stand-in for com.ms.wfc.ui.PaintEvent (Microsoft's Java VM, WFC): the graphics to paint with and
 * the area to paint.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class PaintEvent extends Event
{
	public PaintEvent(Graphics graphics, Rectangle clipRect)
	{
		this.graphics = graphics;
		this.clipRect = clipRect;
	}

	public Rectangle clipRect;

	public Graphics graphics;
}
