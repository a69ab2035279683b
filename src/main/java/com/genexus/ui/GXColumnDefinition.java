package com.genexus.ui;


public class GXColumnDefinition
{
	public boolean getAccept()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getWidth()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setWidth(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
