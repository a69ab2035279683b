package com.genexus.uifactory.wfc;

import com.ms.wfc.ui.Control;


/**
 * The key adapter for IGXKeyListener objects, kept apart from the one for plain key listeners.
 */
public class WFCGXKeyListener extends WFCKeyListener
{
	public WFCGXKeyListener(Control control)
	{
		super(control);
	}
}
