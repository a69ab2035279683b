package com.genexus.ui;

import com.genexus.uifactory.IFont;


public class GXColumna
{
	public GXColumna(GXColumnDefinition arg0, int arg1, GXSubfileBase arg2, int arg3)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void doAction()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getAlignment()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean getAlwaysShow()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getColumnNumber()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public byte getEnabled()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public GUIObject getGUIObject()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public GXComponent getGXComponent()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public byte getGXVisible()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getInternalWidth()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public GUIObject getPairComponent()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public String getTitle()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getTitleBackColor()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public IFont getTitleFont()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getTitleForeColor()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int getWidth()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isAccepted()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isEnabled()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isShowing()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isVisible()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void restoreWidth(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setAccept(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setEnabledFlag(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setFontBold(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setFontItalic(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setFontName(String arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setFontSize(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setFontStrikethru(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setFontUnderline(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setOriginalWidth(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setPairComponent(GUIObject arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setVisible(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setWidth(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void sort()
	{
		throw new UnsupportedOperationException("Grid");
	}
}
