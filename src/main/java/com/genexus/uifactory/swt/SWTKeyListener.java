package com.genexus.uifactory.swt;

import com.genexus.uifactory.IKeyListener;


public class SWTKeyListener
{
	public SWTKeyListener(org.eclipse.swt.widgets.Control arg0, SWTComponentBase arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void addListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void insertKeyListener(IKeyListener arg0, int arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void removeListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setUIPeer(org.eclipse.swt.widgets.Control arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
