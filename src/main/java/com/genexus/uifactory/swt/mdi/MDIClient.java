package com.genexus.uifactory.swt.mdi;

import org.eclipse.swt.widgets.Shell;


public class MDIClient
{
	public Shell getDesktop()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public MDIStatusBar getStatusBar()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void removeToolBar(org.eclipse.swt.widgets.ToolBar arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void updateMenuBar(org.eclipse.swt.widgets.Menu arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void updateToolBar(org.eclipse.swt.widgets.ToolBar arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}
}
