package com.genexus.ui;


/**
 * The bounds a control was given when it was placed.
 */
public class RectangleReal
{
	public int x;
	public int y;
	public int width;
	public int height;

	public RectangleReal(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
