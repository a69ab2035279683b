package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFont;


public class WFCFont implements IFont
{
	public WFCFont(com.ms.wfc.ui.Font arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void disposePeer()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public byte getGXBold()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public byte getGXItalic()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getGXSize()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public byte getGXStrikethru()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public byte getGXUnderline()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public String getName()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
