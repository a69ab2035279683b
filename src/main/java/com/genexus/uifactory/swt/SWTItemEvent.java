/*
 * Tells an item listener that the selection of an SWT list changed; the list is the source.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IItemEvent;

public class SWTItemEvent implements IItemEvent
{
	private Object source;

	public SWTItemEvent(SWTList source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
