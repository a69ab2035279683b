package com.genexus.ui;


public class GXGridListenerImp implements GXGridListener
{
	public GXGridListenerImp(GXSubfileBase arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void gxgridAfterAppendRow(GXGridEvent arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void gxgridBeforeAppendRow(GXGridEvent arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
