package com.genexus.uifactory.wfc;


public class WFCGXRectangle
{
	public com.ms.wfc.ui.Color getFillColor()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
