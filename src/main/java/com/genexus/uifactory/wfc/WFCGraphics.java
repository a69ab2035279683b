package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IGraphics;
import com.ms.wfc.ui.Graphics;


public class WFCGraphics implements IGraphics
{
	public WFCGraphics(Graphics arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
