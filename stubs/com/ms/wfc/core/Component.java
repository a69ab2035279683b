/*
 * Stand-in for com.ms.wfc.core.Component (Microsoft's Java VM, WFC): the base of controls and
 * menus. It keeps the handlers added for each event by name; fireEvent calls them in the order they
 * were added, with this component as the sender, as the toolkit does when Windows reports that event.
 */
package com.ms.wfc.core;

import java.util.Hashtable;
import java.util.Vector;


public class Component
{
	private Hashtable events = new Hashtable();

	protected void addEventHandler(String event, EventHandler handler)
	{
		Vector handlers = (Vector) events.get(event);
		if (handlers == null)
			events.put(event, handlers = new Vector());
		handlers.addElement(handler);
	}

	public void fireEvent(String event, Event e)
	{
		Vector handlers = (Vector) events.get(event);
		if (handlers == null)
			return;
		Object[] list = handlers.toArray();
		for (int i = 0; i < list.length; i++)
			((EventHandler) list[i]).invoke(this, e);
	}

	public void dispose()
	{
	}
}
