package com.genexus.ui;


public class TabControl
{
	public int getActivePage()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setActivePage(int arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
