package com.genexus.uifactory.wfc;

import com.ms.wfc.ui.Form;


public class WFCFrame extends Form
{
	public void setTooltip(com.ms.wfc.ui.Control arg0, String arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
