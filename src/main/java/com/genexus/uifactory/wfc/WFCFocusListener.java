package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusListener;


public class WFCFocusListener
{
	public WFCFocusListener(com.ms.wfc.ui.Control arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void removeListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
