/*
 * Stand-in for org.eadfrith.swt.events.MDIDesktopEvent, outside code that this project runs on.
 */
package org.eadfrith.swt.events;

import org.eclipse.swt.widgets.InternalShell;


public class MDIDesktopEvent
{
	public InternalShell getShell()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
