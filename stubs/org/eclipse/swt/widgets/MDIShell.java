/*
 * Stand-in for org.eclipse.swt.widgets.MDIShell, outside code that this project runs on.
 */
package org.eclipse.swt.widgets;

import org.eclipse.swt.events.ControlListener;


public class MDIShell extends Shell
{
	public MDIShell(Display arg0, int arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setResizeListener(ControlListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setStatusBarHeight(int arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setToolBar(org.eclipse.swt.widgets.ToolBar arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
