package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusListener;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;

import java.util.Enumeration;
import java.util.Vector;


/**
 * Listens to the focus events of one WFC control and hands each one, as a WFCInputEvent, to every
 * IFocusListener added, in the order they were added.
 */
public class WFCFocusListener
{
	private Vector list = new Vector();

	public WFCFocusListener(Control control)
	{
		control.addOnGotFocus(new EventHandler(this, "focusGained"));
		control.addOnLostFocus(new EventHandler(this, "focusLost"));
	}

	public void addListener(IFocusListener listener)
	{
		list.addElement(listener);
	}

	public void removeListener(IFocusListener listener)
	{
		list.removeElement(listener);
	}

	private void focusGained(Object sender, Event e)
	{
		WFCInputEvent event = new WFCInputEvent(sender, e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IFocusListener) en.nextElement()).focusGained(event);
	}

	private void focusLost(Object sender, Event e)
	{
		WFCInputEvent event = new WFCInputEvent(sender, e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IFocusListener) en.nextElement()).focusLost(event);
	}
}
