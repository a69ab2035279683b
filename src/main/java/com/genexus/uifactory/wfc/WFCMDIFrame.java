package com.genexus.uifactory.wfc;

import com.ms.wfc.ui.Form;


public class WFCMDIFrame
{
	public static Object instance;

	public static Form getInstance()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
