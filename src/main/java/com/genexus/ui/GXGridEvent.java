package com.genexus.ui;


public class GXGridEvent
{
	public GXGridEvent(GXSubfileBase arg0, int arg1)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
