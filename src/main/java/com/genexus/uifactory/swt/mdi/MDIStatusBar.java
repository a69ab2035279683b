/*
 * The status bar of the lightweight MDI client: a sunken line of text along the bottom of the
 * client's shell, which MDIClient places.
 */
package com.genexus.uifactory.swt.mdi;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class MDIStatusBar
{
	Label label;

	public MDIStatusBar(Composite parent)
	{
		label = new Label(parent, SWT.BORDER);
	}

	public void statusMsg(String msg)
	{
		label.setText(msg);
	}
}
