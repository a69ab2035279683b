package com.genexus.uifactory.wfc;


public class WFCColors
{
	public static int mapColor(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
