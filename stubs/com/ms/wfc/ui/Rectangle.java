/*
 * Stand-in for com.ms.wfc.ui.Rectangle, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Rectangle
{
	public Rectangle(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int height;

	public int width;

	public int x;

	public int y;
}
