/*
 * Stand-in for com.ms.wfc.ui.Point (Microsoft's Java VM, WFC): a position or a size.
 */
package com.ms.wfc.ui;


public class Point
{
	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int x;

	public int y;
}
