/*
 * Multi-line edit built on WFCTextField. It turns Tab and Shift+Tab into key events for the key
 * listener instead of letting the edit handle them. Enabled state is mapped onto read-only. It can
 * also replace a typed lowercase letter with its uppercase form by sending key messages to itself.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IKeyEvent;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.KeyEvent;
import com.ms.win32.MSG;

public class WFCTextArea extends WFCTextField
{
	private int rows;
	private static String lineSep = System.getProperty("line.separator");

	public void setText(String text)
	{
			super.setText(text);
	}
	
	public WFCTextArea(String text, int rows, int cols, int scrollbar, GXPanel iPanel)
	{
		super(iPanel, rows);
		this.rows = rows;
		setMultiline(true);

		if (scrollbar == 1) setScrollBars(2); // vertical
		setAutoSize(false);
		setText(text);
	}			

	/**
	 * Returning true after notifying the listener stops the edit from handling Tab itself.
	 */
	protected boolean processCmdKey(MSG msg,int keyData)
	{
		// Tab and Shift+Tab
		if(keyData == 9 || keyData == 65545)
		{
			super.KeyListener.keyPressed(this, new KeyEvent(keyData));
			return true;
		}
		return super.processCmdKey(msg,keyData);
	}

	/**
	 * Counts line separators, not lines: with rows=3, the text "a", "b", "c" joined by two
	 * separators stays without scrollbars, while a fourth line adds the vertical bar.
	 */
	private void setAutoScroll()
	{
		String t = getText();
		int countLines = 0;
		int len = t.length();
		int sepLen = lineSep.length();

		for(int i = 0; i < len; i++)
		{
			if(t.regionMatches(i, lineSep, 0, sepLen))
				countLines++;
		}

		if(countLines >= rows)
		{
			setScrollBars(2); // vertical
		}
		else
		{
			setScrollBars(0); // none
		}
	}

	/**
	 * Sends uppercase KEYDOWN and CHAR messages and consumes the original event, so only the
	 * uppercase letter reaches the edit; other characters pass unchanged.
	 */
	public void toUpperCase(IKeyEvent e)
	{
		final int WM_CHAR 	= 0x0102;
		final int WM_KEYDOWN 	= 0x0100;
		final int WPF_SETMINPOSITION = 0x0001;

		int flags = 0;
		flags = flags | 0x80000000; // Ponemos el MSB en 1
		flags = flags | WPF_SETMINPOSITION;

		if (Character.isLowerCase(e.getKeyChar()))
		{
			sendMessage(WM_KEYDOWN, 	new Character( Character.toUpperCase(e.getKeyChar())).charValue(), flags);
			sendMessage(WM_CHAR, 	new Character( Character.toUpperCase(e.getKeyChar())).charValue(), flags);

			e.consume();
		}
	}

	/**
	 * Disabling only makes the text read-only, so the content stays visible and selectable.
	 */
	public void setEnabled(boolean enabled)
	{
		setReadOnly(!enabled);
	}
	public boolean getEnabled() {return !getReadOnly();}
	public void setScrollbars(int min,int max,int x, int y) {}
	public String getText()
	{
		return super.getText();
	}
	public Object getUIPeer()
	{
		return this;
	}

	public boolean isEnabled()
	{
		return getEnabled();
	}

	public void setBorderType(int type)
	{
		switch(type)
		{
		case 0: // NO_BORDER
			setBorderStyle(0);
			break;
		case 1: // SIMPLE_BORDER
			setBorderStyle(1);
			break;
		case 2: // SUNKEN_BORDER
			setBorderStyle(2);
			break;
		default:
			break;
		}

	}

}
