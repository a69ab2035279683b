/*
 * Stand-in for com.ms.wfc.ui.KeyPressEventHandler (Microsoft's Java VM, WFC): binds an event to a method by name, as
 * com.ms.wfc.core.EventHandler does.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class KeyPressEventHandler extends EventHandler
{
	public KeyPressEventHandler(Object target, String method)
	{
		super(target, method);
	}
}
