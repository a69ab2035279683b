/*
 * A mouse event as the listeners see it: position, click count, popup trigger, wheel delta and
 * consume.
 */
package com.genexus.uifactory;


public interface IMouseEvent
{
	void consume();

	int getClickCount();

	Object getSource();

	int getWheelDelta();

	int getX();

	int getY();

	boolean isPopupTrigger();
}
