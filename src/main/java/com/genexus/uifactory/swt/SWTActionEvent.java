/*
 * An action from an SWT menu item, toolbar button or button: the source is the wrapper that
 * reports it.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IActionEvent;

import org.eclipse.swt.events.SelectionEvent;

public class SWTActionEvent implements IActionEvent
{
	private Object source;

	public SWTActionEvent(Object source, SelectionEvent event)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
