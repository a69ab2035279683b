/*
 * Stand-in for com.ms.wfc.ui.EraseBackgroundEvent (Microsoft's Java VM, WFC): a control's background
 * about to be erased.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;


public class EraseBackgroundEvent extends Event
{

}
