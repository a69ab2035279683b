/*
 * Stand-in for com.ms.wfc.ui.KeyPressEvent (Microsoft's Java VM, WFC): a character typed; a handler
 * that sets handled keeps the control from taking it.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class KeyPressEvent extends Event
{
	public KeyPressEvent(char keyChar)
	{
		this.keyChar = keyChar;
	}

	public char keyChar;

	public boolean handled;
}
