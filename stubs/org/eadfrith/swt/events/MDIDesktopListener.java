/*
 * Stand-in for org.eadfrith.swt.events.MDIDesktopListener, outside code that this project runs on.
 * Told by an MDIDesktop when an internal shell is added, removed, activated or deactivated.
 */
package org.eadfrith.swt.events;


public interface MDIDesktopListener
{
	void shellAdded(MDIDesktopEvent event);

	void shellRemoved(MDIDesktopEvent event);

	void shellActivated(MDIDesktopEvent event);

	void shellDeactivated(MDIDesktopEvent event);
}
