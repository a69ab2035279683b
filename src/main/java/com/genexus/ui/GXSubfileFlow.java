package com.genexus.ui;


public class GXSubfileFlow
{
	public boolean getNoaccept(int arg0, GXSubfileElement arg1, boolean arg2)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean getSearch(GXSubfileElement arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setConditionalColor(GUIObject arg0, GXSubfileElement arg1)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
