package com.genexus.uifactory.swt;

import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.widgets.Decorations;


public class SWTChildFrame implements ShellListener
{
	public org.eclipse.swt.widgets.Control onDeactivateLastFocus;

	public Decorations getShell()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public String getTitle()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public org.eclipse.swt.widgets.Control getUIControl()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public boolean isEnabled()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public boolean isVisible()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setEnabled(boolean arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setEnabledNoActivate(boolean arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellActivated()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellActivated(ShellEvent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellClosed(ShellEvent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellDeactivated()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellDeactivated(ShellEvent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellDeiconified(ShellEvent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void shellIconified(ShellEvent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
