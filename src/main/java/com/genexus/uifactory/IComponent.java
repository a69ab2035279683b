/*
 * A focusable control as the toolkit exposes it: focus and key listeners, int colours including
 * the parent's background, its font, focus traversal, enabled and visible state, location and
 * repaint.
 */
package com.genexus.uifactory;

import com.genexus.ui.IFocusableControl;


public interface IComponent extends IFocusableControl
{
	void addFocusListener(IFocusListener listener);

	void addKeyListener(IKeyListener listener);

	int getIBackground();

	IFont getIFont();

	int getIForeground();

	int getParentIBackground();

	boolean isFocusTraversable();

	void repaint();

	void setEnabled(boolean enabled);

	void setFocusTraversable(boolean focusTraversable);

	void setIBackground(int color);

	void setIFont(IFont font);

	void setIForeground(int color);

	void setLocation(int x, int y);

	void setVisible(boolean visible);
}
