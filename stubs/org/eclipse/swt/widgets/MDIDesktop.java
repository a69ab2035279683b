/*
 * Stand-in for org.eclipse.swt.widgets.MDIDesktop, outside code that this project runs on.
 */
package org.eclipse.swt.widgets;

import org.eadfrith.swt.events.MDIDesktopListener;


public class MDIDesktop extends Composite
{
	public MDIDesktop(MDIShell arg0, int arg1)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void addDesktopListener(MDIDesktopListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void cascadeShells()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public InternalShell getSelectedShell()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setSelectedShell(InternalShell arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void tileShells()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
