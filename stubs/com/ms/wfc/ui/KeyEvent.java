/*
 * Stand-in for com.ms.wfc.ui.KeyEvent (Microsoft's Java VM, WFC): a key going down or up. keyData is
 * the Windows virtual key code plus the modifier bits (Shift 0x10000, Control 0x20000, Alt 0x40000);
 * a handler that sets handled keeps the control from acting on the key itself.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class KeyEvent extends Event
{
	public KeyEvent(int keyData)
	{
		this.keyData = keyData;
	}

	public int keyData;

	public boolean handled;
}
