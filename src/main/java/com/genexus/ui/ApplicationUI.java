package com.genexus.ui;


public class ApplicationUI
{
	public static GXMenuBar getDefaultMenuBar(GXWorkpanel arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
