package com.genexus.uifactory.swt.mdi;

import org.eclipse.swt.widgets.Composite;


public class WorkspaceShell extends Composite
{
	public WorkspaceShell(Composite parent, int style)
	{
		super(parent, style);
	}

	public void close()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public int getHeight()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public org.eclipse.swt.widgets.Control getInternalShell()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public org.eclipse.swt.widgets.Menu getMenuBar()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public org.eclipse.swt.widgets.Control getMenuTop()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public org.eclipse.swt.widgets.ToolBar getToolBar()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public int getWidth()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public boolean isModal()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void restoreNonMaximizedBounds()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void saveNonMaximizedBounds()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public boolean setActive()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void setDisabledByModal(boolean arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void setModal(boolean arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}

	public void updateGaps()
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}
}
