package com.genexus.uifactory;


public interface ISubfile extends IComponent
{
	void addMouseMoveListener(IMouseMoveListener arg0);

	boolean canGetFocus();

	boolean canGetFocusVisible();

	void drawButtonBorder(java.awt.Rectangle arg0, boolean arg1);

	int getMouseCursor();

	int getWidth();

	void paint();

	void paintClipped(java.awt.Rectangle arg0);

	void setBounds(int arg0, int arg1, int arg2, int arg3);

	void setMouseCursor(int arg0);

	void validate();
}
