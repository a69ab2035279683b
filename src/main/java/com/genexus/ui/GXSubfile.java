package com.genexus.ui;


public class GXSubfile
{
	public GXSubfileFlow getFlow()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void refreshWhileVariablesChange()
	{
		throw new UnsupportedOperationException("Grid");
	}
}
