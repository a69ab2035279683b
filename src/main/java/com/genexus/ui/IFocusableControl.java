package com.genexus.ui;

import com.genexus.uifactory.IMouseListener;


public interface IFocusableControl
{
	void addMouseListener(IMouseListener arg0);

	Object getUIPeer();

	boolean isEnabled();

	boolean isEventSource(Object arg0);

	boolean isVisible();

	void requestFocus();
}
