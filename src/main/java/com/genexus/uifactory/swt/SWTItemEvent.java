package com.genexus.uifactory.swt;

import com.genexus.uifactory.IItemEvent;


public class SWTItemEvent implements IItemEvent
{
	public SWTItemEvent(SWTList arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
