/*
 * Stand-in for com.ms.wfc.ui.MenuItem, outside code that this project runs on.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class MenuItem extends Menu
{
	public MenuItem()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public MenuItem(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnClick(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void dispose()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getChecked()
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

	public void setChecked(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setEnabled(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setShortcut(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setShowShortcut(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setText(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setVisible(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
