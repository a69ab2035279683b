package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IKeyEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyPressEvent;


/**
 * Wraps a WFC focus or key event for the listeners of the UI factory. A key going down or up
 * (KeyEvent) has as key code its key data, the virtual key code with the Shift and Control bits
 * (so Shift+Tab is 0x10009, as getKeyCodes() gives it); a typed character (KeyPressEvent) has
 * code 0. Consuming marks the WFC event handled, so the control does not take the key.
 */
public class WFCInputEvent implements IFocusEvent, IKeyEvent
{
	private Object source;
	private Event event;

	public WFCInputEvent(Object source, Event event)
	{
		this.source = source;
		this.event = event;
	}

	public Object getSource()
	{
		return source;
	}

	public Object getUIPeer()
	{
		return event;
	}

	public void consume()
	{
		if (event instanceof KeyEvent)
			((KeyEvent) event).handled = true;
		else
			((KeyPressEvent) event).handled = true;
	}

	public boolean isConsumed()
	{
		return event instanceof KeyEvent ? ((KeyEvent) event).handled : ((KeyPressEvent) event).handled;
	}

	public int getKeyCode()
	{
		return event instanceof KeyEvent ? ((KeyEvent) event).keyData : 0;
	}

	public char getKeyChar()
	{
		return event instanceof KeyEvent ? (char) (getKeyCode() & 0xFFFF) : ((KeyPressEvent) event).keyChar;
	}

	public boolean isControlDown()
	{
		return (getKeyCode() & WFCUIFactory.getKeyCodes().getControlMask()) != 0;
	}

	public boolean isShiftDown()
	{
		return (getKeyCode() & WFCUIFactory.getKeyCodes().getShiftMask()) != 0;
	}
}
