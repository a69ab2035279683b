/*
 * Carries the mouse events of one SWT control to the component's IMouseListeners and
 * IMouseMoveListeners: down is pressed, up is released and then clicked (with SWT's click count),
 * enter and exit, the wheel (SWT's count, positive upwards) and moves. The event source is the
 * component, the one object isEventSource recognises.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class SWTMouseListener implements Listener
{
	private static final int[] TYPES = { SWT.MouseDown, SWT.MouseUp, SWT.MouseEnter, SWT.MouseExit, SWT.MouseVerticalWheel, SWT.MouseMove };

	private Control control;
	private SWTComponentBase component;
	private Vector listeners = new Vector();
	private Vector moveListeners = new Vector();

	public SWTMouseListener(Control control, SWTComponentBase component)
	{
		this.component = component;
		setUIPeer(control);
	}

	public void addListener(IMouseListener listener)
	{
		listeners.addElement(listener);
	}

	public void addListener(IMouseMoveListener listener)
	{
		moveListeners.addElement(listener);
	}

	public void removeListener(IMouseListener listener)
	{
		listeners.removeElement(listener);
	}

	/**
	 * Moves the SWT listeners from the previous control, if any, to this one.
	 */
	public void setUIPeer(Control control)
	{
		if (control == this.control)
			return;
		for (int i = 0; i < TYPES.length; i++)
		{
			if (this.control != null && !this.control.isDisposed())
				this.control.removeListener(TYPES[i], this);
			if (control != null)
				control.addListener(TYPES[i], this);
		}
		this.control = control;
	}

	public void handleEvent(Event e)
	{
		MouseEvent event = new MouseEvent(e);
		Object[] all = (e.type == SWT.MouseMove ? moveListeners : listeners).toArray();
		for (int i = 0; i < all.length; i++)
		{
			switch (e.type)
			{
				case SWT.MouseDown:
					((IMouseListener) all[i]).mousePressed(event);
					break;
				case SWT.MouseUp:
					((IMouseListener) all[i]).mouseReleased(event);
					((IMouseListener) all[i]).mouseClicked(event);
					break;
				case SWT.MouseEnter:
					((IMouseListener) all[i]).mouseEntered(event);
					break;
				case SWT.MouseExit:
					((IMouseListener) all[i]).mouseExited(event);
					break;
				case SWT.MouseVerticalWheel:
					((IMouseListener) all[i]).mouseWheel(event);
					break;
				default:
					((IMouseMoveListener) all[i]).mouseMoved(event);
					break;
			}
		}
	}

	class MouseEvent implements IMouseEvent
	{
		private Event e;

		MouseEvent(Event e)
		{
			this.e = e;
		}

		public void consume()
		{
			e.doit = false;
		}

		public int getClickCount()
		{
			return e.count;
		}

		public Object getSource()
		{
			return component;
		}

		public int getWheelDelta()
		{
			return e.count;
		}

		public int getX()
		{
			return e.x;
		}

		public int getY()
		{
			return e.y;
		}

		/**
		 * The right button's press opens a context menu.
		 */
		public boolean isPopupTrigger()
		{
			return e.type == SWT.MouseDown && e.button == 3;
		}
	}
}
