package com.genexus.uifactory.awt;

import com.genexus.uifactory.IFocusListener;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.Vector;


/**
 * Listens to the focus events of one AWT component and hands each one, as an AWTInputEvent, to
 * every IFocusListener added, in the order they were added.
 */
public class AWTFocusListener implements FocusListener
{
	private Vector list = new Vector();

	public AWTFocusListener(Component component)
	{
		component.addFocusListener(this);
	}

	public void addListener(IFocusListener listener)
	{
		list.addElement(listener);
	}

	public void removeListener(IFocusListener listener)
	{
		list.removeElement(listener);
	}

	public void focusGained(FocusEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IFocusListener) en.nextElement()).focusGained(event);
	}

	public void focusLost(FocusEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IFocusListener) en.nextElement()).focusLost(event);
	}
}
