package com.genexus.uifactory;

import com.genexus.ui.IFocusableControl;


public interface IComponent extends IFocusableControl
{
	void addFocusListener(IFocusListener arg0);

	void addKeyListener(IKeyListener arg0);

	int getIBackground();

	IFont getIFont();

	int getIForeground();

	int getParentIBackground();

	boolean isFocusTraversable();

	void repaint();

	void setEnabled(boolean arg0);

	void setFocusTraversable(boolean arg0);

	void setIBackground(int arg0);

	void setIFont(IFont arg0);

	void setIForeground(int arg0);

	void setLocation(int arg0, int arg1);

	void setVisible(boolean arg0);
}
