/*
 * Stand-in for the measures of a com.ms.wfc.ui.Font (Microsoft's Java VM, WFC): the width of an
 * average character and the height of a line, in pixels.
 */
package com.ms.wfc.ui;


public class FontMetrics
{
	public int averageWidth;

	public int height;

	FontMetrics(int averageWidth, int height)
	{
		this.averageWidth = averageWidth;
		this.height = height;
	}
}
