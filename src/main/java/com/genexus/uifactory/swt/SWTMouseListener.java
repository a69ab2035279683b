package com.genexus.uifactory.swt;

import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;


public class SWTMouseListener
{
	public SWTMouseListener(org.eclipse.swt.widgets.Control arg0, SWTComponentBase arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void addListener(IMouseListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void addListener(IMouseMoveListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void removeListener(IMouseListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setUIPeer(org.eclipse.swt.widgets.Control arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
