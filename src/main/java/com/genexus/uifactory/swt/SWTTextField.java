package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;

public class SWTTextField extends SWTComponentBase
{
	public SWTTextField(GXPanel panel)
	{
		super(panel);
	}
}
