package com.genexus.ui;

import com.genexus.uifactory.IComponent;


public class GXCheckBox
{
	public IComponent getIComponent()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getRealHeight()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getRealWidth()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean getState()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setStateEvent(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
