/*
 * Stand-in for com.ms.wfc.ui.ToolBarButton (Microsoft's Java VM, WFC): a button of a ToolBar, with
 * its text, tooltip, enabled and visible flags.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;


public class ToolBarButton extends Component
{
	private String text = "", toolTipText = "";
	private boolean enabled = true, visible = true;

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setToolTipText(String toolTipText)
	{
		this.toolTipText = toolTipText;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
