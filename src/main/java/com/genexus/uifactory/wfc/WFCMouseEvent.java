package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMouseEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.MouseEvent;


/**
 * A WFC mouse event for the IMouseListener objects. A click, double click, enter or leave comes
 * as a plain event with the click count WFCMouseListener gives it; a click or double click without
 * a MouseEvent answers the point of the last mouse press on its control (pressed), and an enter or
 * leave has no position. The right button (0x200000, as WFC numbers the buttons) is the popup
 * trigger. A mouse event cannot be held back from the control, so consume does nothing.
 */
public class WFCMouseEvent implements IMouseEvent
{
	private static final int RIGHT = 0x200000;

	private Object source;
	private Event event;
	private int clickCount;
	private static Object pressSource;
	private static int pressX, pressY;

	public WFCMouseEvent(Object source, Event event, int clickCount)
	{
		this.source = source;
		this.event = event;
		this.clickCount = clickCount;
	}

	public WFCMouseEvent(Object source, MouseEvent event)
	{
		this(source, event, event.clicks);
	}

	/**
	 * WFCMouseListener tells of each mouse press, whose point the click after it answers.
	 */
	static void pressed(Object source, MouseEvent e)
	{
		pressSource = source;
		pressX = e.x;
		pressY = e.y;
	}

	public void consume()
	{
	}

	public int getClickCount()
	{
		return clickCount;
	}

	public Object getSource()
	{
		return source;
	}

	/**
	 * Positive when the wheel turns away from the user, negative toward the user.
	 */
	public int getWheelDelta()
	{
		return event instanceof MouseEvent ? ((MouseEvent) event).delta : 0;
	}

	public int getX()
	{
		return event instanceof MouseEvent ? ((MouseEvent) event).x : clickCount > 0 && source == pressSource ? pressX : 0;
	}

	public int getY()
	{
		return event instanceof MouseEvent ? ((MouseEvent) event).y : clickCount > 0 && source == pressSource ? pressY : 0;
	}

	public boolean isPopupTrigger()
	{
		return event instanceof MouseEvent && ((MouseEvent) event).button == RIGHT;
	}
}
