/*
 * Tells an item listener that the selection of an SWT list changed; the listeners ask it nothing.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IItemEvent;

public class SWTItemEvent implements IItemEvent
{
	public SWTItemEvent(SWTList source)
	{
	}
}
