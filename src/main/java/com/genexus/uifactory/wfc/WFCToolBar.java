package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;


public class WFCToolBar
{
	public void addActionListener(IActionListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void dispose()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
