package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;

public class SWTGXRadioButton extends SWTComponentBase
{
	public SWTGXRadioButton(GXPanel panel)
	{
		super(panel);
	}
}
