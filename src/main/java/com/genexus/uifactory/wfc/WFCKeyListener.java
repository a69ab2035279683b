package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IKeyListener;


public class WFCKeyListener
{
	public WFCKeyListener(com.ms.wfc.ui.Control arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void keyPressed(Object arg0, com.ms.wfc.ui.KeyEvent arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void removeListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
