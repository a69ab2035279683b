/*
 * The grid control behind a subfile: it takes move listeners, reports whether it can take the
 * focus, its width and its cursor, and paints itself whole or within a clip rectangle.
 */
package com.genexus.uifactory;


public interface ISubfile extends IComponent
{
	void addMouseMoveListener(IMouseMoveListener listener);

	boolean canGetFocus();

	boolean canGetFocusVisible();

	void drawButtonBorder(java.awt.Rectangle rect, boolean pressed);

	int getMouseCursor();

	int getWidth();

	void paint();

	void paintClipped(java.awt.Rectangle clip);

	void setBounds(int x, int y, int width, int height);

	void setMouseCursor(int cursor);

	void validate();
}
