package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IGXKeyListener;


public class WFCGXKeyListener
{
	public WFCGXKeyListener(com.ms.wfc.ui.Control arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addListener(IGXKeyListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void removeListener(IGXKeyListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
