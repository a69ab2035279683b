package com.genexus.uifactory;


public class ColorConstants
{
	public int getWhite()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
