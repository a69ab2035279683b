/*
 * Stand-in for com.ms.wfc.ui.Edit, outside code that this project runs on.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;
import com.ms.win32.MSG;


public class Edit extends Control
{
	public Edit()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnDestroyHandle(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void addOnTextChanged(EventHandler arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void copy()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void cut()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getFocused()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Font getFont()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Color getForeColor()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getHandle()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getLeft()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public boolean getReadOnly()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public String getSelectedText()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getSelectionEnd()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getSelectionStart()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public String getText()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getTop()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void paste()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	protected boolean processCmdKey(MSG arg0, int arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void selectAll()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void sendMessage(int arg0, char arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setAnchor(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setAutoSize(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setBackColor(com.ms.wfc.ui.Color arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setBorderStyle(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setForeColor(com.ms.wfc.ui.Color arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setHideSelection(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setMaxLength(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setMultiline(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setPasswordChar(char arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setReadOnly(boolean arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setScrollBars(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setSelectedText(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setSelectionEnd(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setSelectionStart(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setText(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setTextAlign(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
