/*
 * Receives pointer motion, kept apart from the button and wheel events of IMouseListener.
 */
package com.genexus.uifactory;


public interface IMouseMoveListener
{
	void mouseMoved(IMouseEvent e);
}
