package com.genexus.uifactory.swt;

import com.genexus.uifactory.IFont;


public class SWTFont implements IFont
{
	public SWTFont(IFont arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void disposePeer()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public byte getGXBold()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public byte getGXItalic()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public int getGXSize()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public byte getGXStrikethru()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public byte getGXUnderline()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public String getName()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
