/*
 * A focusable control; isEventSource tells whether an event's source is this control.
 */
package com.genexus.ui;

import com.genexus.uifactory.IMouseListener;


public interface IFocusableControl
{
	void addMouseListener(IMouseListener listener);

	Object getUIPeer();

	boolean isEnabled();

	boolean isEventSource(Object source);

	boolean isVisible();

	void requestFocus();
}
