/*
 * Stand-in for com.ms.wfc.ui.MouseEventHandler (Microsoft's Java VM, WFC): binds an event to a method by name, as
 * com.ms.wfc.core.EventHandler does.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class MouseEventHandler extends EventHandler
{
	public MouseEventHandler(Object target, String method)
	{
		super(target, method);
	}
}
