/*
 * Receives the button, crossing and wheel events of one control; AWTMouseListener forwards each
 * AWT event to the matching method here.
 */
package com.genexus.uifactory;


public interface IMouseListener
{
	void mouseClicked(IMouseEvent e);

	void mouseEntered(IMouseEvent e);

	void mouseExited(IMouseEvent e);

	void mousePressed(IMouseEvent e);

	void mouseReleased(IMouseEvent e);

	void mouseWheel(IMouseEvent e);
}
