/*
 * Stand-in for com.ms.wfc.ui.Control, outside code that this project runs on.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class Control
{
	public void add(com.ms.wfc.ui.Control arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnClick(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnDoubleClick(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnGotFocus(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnKeyDown(KeyEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnLostFocus(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnMouseDown(MouseEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnMouseEnter(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnMouseLeave(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnMouseMove(MouseEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnMouseUp(MouseEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnMouseWheel(MouseEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void bringToFront()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void dispose()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void focus()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Color getBackColor()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Rectangle getBounds()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Brush getBrush()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Rectangle getClientRect()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public ContextMenu getContextMenu()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getEnabled()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Form getForm()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getHeight()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Point getLocation()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Control getParent()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getVisible()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getWidth()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void invalidate()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setBounds(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setContextMenu(ContextMenu arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setEnabled(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setFont(com.ms.wfc.ui.Font arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setLocation(int arg0, int arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setTabStop(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setVisible(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void update()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
