/*
 * A multi-line SWT Text that wraps its lines; scroll bar values are AWT TextArea's (0 both, 1
 * vertical, 2 horizontal, 3 none). The panel gets its bounds later, through setScrollbars.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;

import org.eclipse.swt.SWT;

public class SWTTextArea extends SWTTextField
{
	public SWTTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel, int border)
	{
		super(panel, 0, 0, 0, 0, 0, SWT.MULTI | SWT.WRAP | (border != 0 ? SWT.BORDER : 0)
			| (scrollbars == 0 || scrollbars == 1 ? SWT.V_SCROLL : 0) | (scrollbars == 0 || scrollbars == 2 ? SWT.H_SCROLL : 0), text);
	}

	public void setScrollbars(int x, int y, int width, int height)
	{
		panel.setShape(this, x, y, width, height);
	}
}
