package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.KeyPressEventHandler;


public class WFCComponent extends Control
{
	public WFCComponent()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addFocusListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addKeyListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addMouseListener(IMouseListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addMouseMoveListener(IMouseMoveListener arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnEnter(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnKeyPress(KeyPressEventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean canFocus()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Graphics createGraphics()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Point getClientSize()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getIBackground()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public IFont getIFont()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getIForeground()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public WFCKeyListener getKeyListener()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getMouseCursor()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getParentIBackground()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean isEnabled()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean isEventSource(Object arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean isFocusTraversable()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean isVisible()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void repaint()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void requestFocus()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void sendToBack()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setFocusTraversable(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setIBackground(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setIFont(IFont arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setIForeground(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setMouseCursor(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
