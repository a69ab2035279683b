package com.genexus.uifactory.swt;

import com.genexus.uifactory.IActionEvent;
import org.eclipse.swt.events.SelectionEvent;


public class SWTActionEvent implements IActionEvent
{
	public SWTActionEvent(Object arg0, SelectionEvent arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public Object getSource()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
