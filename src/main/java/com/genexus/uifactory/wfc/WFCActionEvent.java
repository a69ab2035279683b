package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionEvent;


public class WFCActionEvent implements IActionEvent
{
	public WFCActionEvent(Object arg0, com.ms.wfc.core.Event arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public WFCActionEvent(Object arg0, int arg1, String arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getSource()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
