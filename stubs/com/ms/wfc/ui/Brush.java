/*
 * Stand-in for com.ms.wfc.ui.Brush (Microsoft's Java VM, WFC): a solid colour that Graphics fills with.
 */
package com.ms.wfc.ui;


public class Brush
{
	Color color;

	public Brush(Color color)
	{
		this.color = color;
	}
}
