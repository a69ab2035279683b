/*
 * Stand-in for com.ms.wfc.ui.KeyEventHandler (Microsoft's Java VM, WFC): binds an event to a method by name, as
 * com.ms.wfc.core.EventHandler does.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class KeyEventHandler extends EventHandler
{
	public KeyEventHandler(Object target, String method)
	{
		super(target, method);
	}
}
