/*
 * Stand-in for com.ms.wfc.ui.ToolTip (Microsoft's Java VM, WFC): the tip texts that a form shows over
 * its controls.
 */
package com.ms.wfc.ui;

import java.util.Hashtable;


public class ToolTip
{
	private Hashtable tips = new Hashtable();

	public void setToolTip(Control control, String text)
	{
		tips.put(control, text);
	}
}
