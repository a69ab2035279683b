/*
 * Stand-in for com.ms.wfc.ui.Region (Microsoft's Java VM, WFC): a clipping area; none means no clipping.
 */
package com.ms.wfc.ui;


public class Region
{
	java.awt.Shape shape;

	Region(java.awt.Shape shape)
	{
		this.shape = shape;
	}
}
