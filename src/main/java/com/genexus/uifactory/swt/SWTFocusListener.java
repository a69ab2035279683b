/*
 * Tells the component's IFocusListeners when its SWT control gains or loses the focus; a focus
 * event carries nothing, so this object serves as the event.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;

import java.util.Vector;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;

public class SWTFocusListener implements FocusListener, IFocusEvent
{
	private Control control;
	/**
	 * Duplicates are allowed: a listener added twice hears each event twice, and removeListener
	 * drops one copy.
	 */
	private Vector listeners = new Vector();

	/**
	 * The component argument is not kept; only the control is wired up, through setUIPeer.
	 */
	public SWTFocusListener(Control control, SWTComponentBase component)
	{
		setUIPeer(control);
	}

	public void addListener(IFocusListener listener)
	{
		listeners.addElement(listener);
	}

	public void removeListener(IFocusListener listener)
	{
		listeners.removeElement(listener);
	}

	public void setUIPeer(Control control)
	{
		// Passing the current control returns early, so this listener is never registered on it
		// twice; passing null only detaches.
		if (control == this.control)
			return;
		// A disposed control is skipped, since SWT rejects calls on disposed widgets.
		if (this.control != null && !this.control.isDisposed())
			this.control.removeFocusListener(this);
		if (control != null)
			control.addFocusListener(this);
		this.control = control;
	}

	public void focusGained(FocusEvent e)
	{
		// Iterating a snapshot lets a listener add or remove listeners during the callback;
		// changes apply from the next event.
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
			((IFocusListener) all[i]).focusGained(this);
	}

	public void focusLost(FocusEvent e)
	{
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
			((IFocusListener) all[i]).focusLost(this);
	}
}
