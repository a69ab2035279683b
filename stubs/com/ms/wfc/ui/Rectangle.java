/*
 * Stand-in for com.ms.wfc.ui.Rectangle (Microsoft's Java VM, WFC): a position and size.
 */
package com.ms.wfc.ui;


public class Rectangle
{
	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int height;

	public int width;

	public int x;

	public int y;
}
