/*
 * A radio button group of the SWT mode, which takes its background from one pixel up and to the
 * left of its corner when it fills its parent. The SWT mode's factory makes no radio buttons, so
 * it is known only by its type (UIFactory.isRadioButton).
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;

public class SWTGXRadioButton extends SWTComponentBase
{
	public SWTGXRadioButton(GXPanel panel)
	{
		super(panel);
	}
}
