/*
 * Stand-in for com.ms.wfc.ui.KeyPressEvent, outside code that this project runs on.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class KeyPressEvent extends Event
{
	public char keyChar;
}
