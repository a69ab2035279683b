package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;

public class SWTTextArea extends SWTTextField
{
	public SWTTextArea(GXPanel panel)
	{
		super(panel);
	}
}
