package com.genexus.ui;


public class RectangleReal
{
	public RectangleReal(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
