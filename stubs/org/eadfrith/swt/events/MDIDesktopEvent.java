/*
 * Stand-in for org.eadfrith.swt.events.MDIDesktopEvent, outside code that this project runs on.
 * Names the internal shell an MDIDesktop event is about.
 */
package org.eadfrith.swt.events;

import org.eclipse.swt.widgets.InternalShell;


public class MDIDesktopEvent
{
	private InternalShell shell;

	public MDIDesktopEvent(InternalShell shell)
	{
		this.shell = shell;
	}

	public InternalShell getShell()
	{
		return shell;
	}
}
