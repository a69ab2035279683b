package com.genexus.uifactory.awt;

import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IMouseEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;


/**
 * Wraps an AWT focus, key or mouse event for the listeners of the UI factory. Every call reads
 * or changes the AWT event, which getUIPeer returns.
 */
public class AWTInputEvent implements IFocusEvent, IKeyEvent, IMouseEvent
{
	private ComponentEvent event;

	public AWTInputEvent(ComponentEvent event)
	{
		this.event = event;
	}

	public Object getSource()
	{
		return event.getSource();
	}

	public Object getUIPeer()
	{
		return event;
	}

	public void consume()
	{
		((InputEvent) event).consume();
	}

	public boolean isConsumed()
	{
		return ((InputEvent) event).isConsumed();
	}

	public boolean isControlDown()
	{
		return ((InputEvent) event).isControlDown();
	}

	public boolean isShiftDown()
	{
		return ((InputEvent) event).isShiftDown();
	}

	public char getKeyChar()
	{
		return ((KeyEvent) event).getKeyChar();
	}

	public int getKeyCode()
	{
		return ((KeyEvent) event).getKeyCode();
	}

	public int getClickCount()
	{
		return ((MouseEvent) event).getClickCount();
	}

	public int getX()
	{
		return ((MouseEvent) event).getX();
	}

	public int getY()
	{
		return ((MouseEvent) event).getY();
	}

	public boolean isPopupTrigger()
	{
		return ((MouseEvent) event).isPopupTrigger();
	}

	/**
	 * Positive when the wheel turns away from the user, negative toward the user, 0 for other
	 * mouse events.
	 */
	public int getWheelDelta()
	{
		if (event instanceof MouseWheelEvent)
			return -((MouseWheelEvent) event).getWheelRotation();
		return 0;
	}
}
