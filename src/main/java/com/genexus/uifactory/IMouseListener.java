package com.genexus.uifactory;


public interface IMouseListener
{
	void mouseClicked(IMouseEvent arg0);

	void mouseEntered(IMouseEvent arg0);

	void mouseExited(IMouseEvent arg0);

	void mousePressed(IMouseEvent arg0);

	void mouseReleased(IMouseEvent arg0);

	void mouseWheel(IMouseEvent arg0);
}
