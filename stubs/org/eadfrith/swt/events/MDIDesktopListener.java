/*
 * Stand-in for org.eadfrith.swt.events.MDIDesktopListener, outside code that this project runs on.
 */
package org.eadfrith.swt.events;


public interface MDIDesktopListener
{

}
