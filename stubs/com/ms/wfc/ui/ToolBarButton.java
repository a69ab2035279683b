/*
 * Stand-in for com.ms.wfc.ui.ToolBarButton, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class ToolBarButton
{
	public ToolBarButton()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void dispose()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getEnabled()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public String getText()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getVisible()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setEnabled(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setText(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setToolTipText(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setVisible(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
