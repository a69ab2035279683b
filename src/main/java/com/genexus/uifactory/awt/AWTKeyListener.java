package com.genexus.uifactory.awt;

import com.genexus.uifactory.IKeyListener;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;


/**
 * Listens to the key events of one AWT component and hands each one, as an AWTInputEvent, to
 * every IKeyListener added, in the order they were added. A listener that consumes the event
 * consumes the AWT event, so the component does not take the key.
 */
public class AWTKeyListener implements KeyListener
{
	private Vector list = new Vector();

	public AWTKeyListener(Component component)
	{
		component.addKeyListener(this);
	}

	public void addListener(IKeyListener listener)
	{
		list.addElement(listener);
	}

	public void removeListener(IKeyListener listener)
	{
		list.removeElement(listener);
	}

	public void keyPressed(KeyEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IKeyListener) en.nextElement()).keyPressed(event);
	}

	public void keyReleased(KeyEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IKeyListener) en.nextElement()).keyReleased(event);
	}

	public void keyTyped(KeyEvent e)
	{
		AWTInputEvent event = new AWTInputEvent(e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IKeyListener) en.nextElement()).keyTyped(event);
	}
}
