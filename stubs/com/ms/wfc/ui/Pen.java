/*
 * Stand-in for com.ms.wfc.ui.Pen (Microsoft's Java VM, WFC): the colour and width Graphics draws lines with.
 */
package com.ms.wfc.ui;


public class Pen
{
	Color color;
	int width;

	public Pen(Color color)
	{
		this(color, 1);
	}

	public Pen(Color color, int width)
	{
		this.color = color;
		this.width = width;
	}
}
