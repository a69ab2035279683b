/*
 * Carries the key events of one SWT control to the component's IKeyListeners, in their order (a
 * listener can be inserted at an index); every listener hears an event, consumed or not. A key
 * down is pressed and, when it has a character and was not consumed, also typed; consuming an
 * event cancels it in SWT (doit false). Key codes are SWT's, as SWTUIFactory's KeyCodes give
 * them, and the source is the component.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Control;

public class SWTKeyListener implements KeyListener
{
	private Control control;
	private SWTComponentBase component;
	private Vector listeners = new Vector();

	public SWTKeyListener(Control control, SWTComponentBase component)
	{
		this.component = component;
		setUIPeer(control);
	}

	public void addListener(IKeyListener listener)
	{
		listeners.addElement(listener);
	}

	public void insertKeyListener(IKeyListener listener, int index)
	{
		listeners.insertElementAt(listener, index);
	}

	public void removeListener(IKeyListener listener)
	{
		listeners.removeElement(listener);
	}

	public void setUIPeer(Control control)
	{
		if (control == this.control)
			return;
		if (this.control != null && !this.control.isDisposed())
			this.control.removeKeyListener(this);
		if (control != null)
			control.addKeyListener(this);
		this.control = control;
	}

	public void keyPressed(KeyEvent e)
	{
		dispatch(e, true);
		if (e.doit && e.character != 0)
			dispatch(e, false);
	}

	public void keyReleased(KeyEvent e)
	{
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
			((IKeyListener) all[i]).keyReleased(new Key(e));
	}

	private void dispatch(KeyEvent e, boolean pressed)
	{
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
		{
			if (pressed)
				((IKeyListener) all[i]).keyPressed(new Key(e));
			else
				((IKeyListener) all[i]).keyTyped(new Key(e));
		}
	}

	class Key implements IKeyEvent
	{
		private KeyEvent e;

		Key(KeyEvent e)
		{
			this.e = e;
		}

		public void consume()
		{
			e.doit = false;
		}

		public char getKeyChar()
		{
			return e.character;
		}

		public int getKeyCode()
		{
			return e.keyCode;
		}

		public Object getSource()
		{
			return component;
		}

		public Object getUIPeer()
		{
			return e;
		}

		public boolean isConsumed()
		{
			return !e.doit;
		}

		public boolean isControlDown()
		{
			return (e.stateMask & SWT.CTRL) != 0;
		}

		public boolean isShiftDown()
		{
			return (e.stateMask & SWT.SHIFT) != 0;
		}
	}
}
