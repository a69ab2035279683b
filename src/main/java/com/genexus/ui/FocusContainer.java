package com.genexus.ui;


public class FocusContainer
{
	public FocusContainer()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean hasFocus()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setComponentFocus(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setSubfileFocus(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
