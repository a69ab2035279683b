package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IGraphics;
import com.ms.wfc.ui.Graphics;


/**
 * An IGraphics on a WFC Graphics, for the controls that draw a grid cell's value.
 */
public class WFCGraphics implements IGraphics
{
	private Graphics graphics;

	public WFCGraphics(Graphics graphics)
	{
		this.graphics = graphics;
	}

	public Object getUIPeer()
	{
		return graphics;
	}
}
