package com.genexus.uifactory;


/**
 * Named colours, packed as UIFactory.getColor(red, green, blue) packs them.
 */
public class ColorConstants
{
	public int getWhite()
	{
		return UIFactory.getColor(255, 255, 255);
	}
}
