package com.genexus.ui;


public class GXStatusBar
{
	public GXStatusBar(int arg0, int arg1, int arg2, int arg3, boolean arg4, GXWorkpanel arg5)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
