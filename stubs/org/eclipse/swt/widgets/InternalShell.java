/*
 * Stand-in for org.eclipse.swt.widgets.InternalShell, outside code that this project runs on.
 */
package org.eclipse.swt.widgets;

import org.eclipse.swt.events.ShellListener;


public class InternalShell extends Decorations
{
	public InternalShell(MDIDesktop arg0, int arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void addShellListener(ShellListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void open()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
