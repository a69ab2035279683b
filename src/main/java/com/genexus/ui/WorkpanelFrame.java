package com.genexus.ui;


public class WorkpanelFrame
{
	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
