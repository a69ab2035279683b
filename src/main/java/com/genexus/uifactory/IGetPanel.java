/*
 * Gives access to a GXPanel through its one method, getPanel.
 */
package com.genexus.uifactory;

import com.genexus.ui.GXPanel;


public interface IGetPanel
{
	GXPanel getPanel();
}
