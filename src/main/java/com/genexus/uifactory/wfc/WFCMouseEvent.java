package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMouseEvent;


public class WFCMouseEvent implements IMouseEvent
{
	public WFCMouseEvent(Object arg0, com.ms.wfc.core.Event arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public WFCMouseEvent(Object arg0, com.ms.wfc.ui.MouseEvent arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void consume()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getClickCount()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getSource()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getWheelDelta()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getX()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getY()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean isPopupTrigger()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
