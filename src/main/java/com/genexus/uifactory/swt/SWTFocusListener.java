package com.genexus.uifactory.swt;

import com.genexus.uifactory.IFocusListener;


public class SWTFocusListener
{
	public SWTFocusListener(org.eclipse.swt.widgets.Control arg0, SWTComponentBase arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void addListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void removeListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setUIPeer(org.eclipse.swt.widgets.Control arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
