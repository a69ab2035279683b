/*
 * Adapts one AWT component's mouse button, crossing and wheel events to IMouseListener objects.
 * The constructor attaches the adapter to the component, so creating it is what starts delivery;
 * JFCComboBox does this once, on its first addMouseListener call. Each AWT event is wrapped once,
 * and the same wrapper goes to every listener in turn.
 */
package com.genexus.uifactory.awt;

import com.genexus.uifactory.IMouseListener;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Enumeration;
import java.util.Vector;


/**
 * Listens to the mouse button, crossing and wheel events of one AWT component and hands each
 * one, as an AWTInputEvent, to every IMouseListener added, in the order they were added.
 */
public class AWTMouseListener implements MouseListener, MouseWheelListener
{
	/**
	 * Listeners are kept in the order they were added. A listener added twice is called twice, and
	 * removeListener drops only its first entry.
	 */
	private Vector list = new Vector();

	public AWTMouseListener(Component component)
	{
		// Both registrations are needed: wheel events come only through MouseWheelListener. Motion
		// and drag events are not forwarded by this adapter.
		component.addMouseListener(this);
		component.addMouseWheelListener(this);
	}

	public void addListener(IMouseListener listener)
	{
		list.addElement(listener);
	}

	public void removeListener(IMouseListener listener)
	{
		list.removeElement(listener);
	}

	public void mouseClicked(MouseEvent e)
	{
		// One wrapper is shared by all listeners, so a consume by one listener shows up through
		// isConsumed for the listeners after it and for the component.
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IMouseListener) en.nextElement()).mouseClicked(event);
	}

	public void mouseEntered(MouseEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IMouseListener) en.nextElement()).mouseEntered(event);
	}

	public void mouseExited(MouseEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IMouseListener) en.nextElement()).mouseExited(event);
	}

	public void mousePressed(MouseEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IMouseListener) en.nextElement()).mousePressed(event);
	}

	public void mouseReleased(MouseEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IMouseListener) en.nextElement()).mouseReleased(event);
	}

	/**
	 * AWT's wheel callback goes to mouseWheel, where getWheelDelta on the wrapper turns the AWT
	 * rotation into a signed delta.
	 */
	public void mouseWheelMoved(MouseWheelEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IMouseListener) en.nextElement()).mouseWheel(event);
	}
}
