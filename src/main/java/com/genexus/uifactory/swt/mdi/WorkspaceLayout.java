package com.genexus.uifactory.swt.mdi;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;


public class WorkspaceLayout extends Layout
{
	public WorkspaceLayout(Workspace arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	protected org.eclipse.swt.graphics.Point computeSize(Composite arg0, int arg1, int arg2, boolean arg3)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	protected void layout(Composite arg0, boolean arg1)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}
}
