/*
 * Stand-in for com.ms.wfc.ui.Point, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Point
{
	public Point(int arg0, int arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int x;

	public int y;
}
