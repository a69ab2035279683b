package com.genexus.uifactory.swt;


public class SWTGXRectangle
{
	public org.eclipse.swt.graphics.Color getFillColor()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
