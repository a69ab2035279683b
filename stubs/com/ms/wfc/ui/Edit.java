/*
 * Stand-in for com.ms.wfc.ui.Edit (Microsoft's Java VM, WFC): a text box. It keeps its text, the
 * selection (start and end, kept within the text), the length limit, password character, read-only
 * flag, alignment, border and scroll bar settings. sendMessage takes the two messages of a typed key:
 * WM_KEYDOWN (0x100) raises keyDown, WM_CHAR (0x102) raises keyPress and then, unless a handler has
 * handled it, types the character over the selection (not when read-only, disabled, or full). copy,
 * cut and paste use this system's clipboard.
 */
package com.ms.wfc.ui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;


public class Edit extends Control
{
	private int selectionStart, selectionEnd, maxLength, textAlign, borderStyle, scrollBars, anchor;
	private char passwordChar;
	private boolean readOnly, multiline, hideSelection, autoSize = true;

	public void setText(String text)
	{
		selectionStart = selectionEnd = 0;
		super.setText(text);
	}

	public void sendMessage(int message, char wParam, int lParam)
	{
		if (message == 0x100)
			fireEvent("keyDown", new KeyEvent(wParam));
		if (message == 0x102)
		{
			KeyPressEvent e = new KeyPressEvent(wParam);
			fireEvent("keyPress", e);
			if (!e.handled && !readOnly && getEnabled() && wParam >= ' '
				&& (maxLength == 0 || getText().length() - getSelectedText().length() < maxLength))
				setSelectedText(String.valueOf(wParam));
		}
	}

	public void copy()
	{
		if (selectionEnd > selectionStart)
			clipboard().setContents(new StringSelection(getSelectedText()), null);
	}

	public void cut()
	{
		if (!readOnly)
		{
			copy();
			setSelectedText("");
		}
	}

	public void paste()
	{
		try
		{
			if (!readOnly)
				setSelectedText((String) clipboard().getData(DataFlavor.stringFlavor));
		}
		catch (Exception e)
		{
			// nothing to paste
		}
	}

	private static Clipboard clipboard()
	{
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	public void selectAll()
	{
		selectionStart = 0;
		selectionEnd = getText().length();
	}

	public String getSelectedText()
	{
		return getText().substring(selectionStart, selectionEnd);
	}

	/**
	 * Puts the text in place of the selection and the caret after it.
	 */
	public void setSelectedText(String text)
	{
		String old = getText();
		int caret = selectionStart + text.length();
		super.setText(old.substring(0, selectionStart) + text + old.substring(selectionEnd));
		selectionStart = selectionEnd = caret;
	}

	public int getSelectionStart()
	{
		return selectionStart;
	}

	public void setSelectionStart(int start)
	{
		selectionStart = Math.max(0, Math.min(start, getText().length()));
		selectionEnd = Math.max(selectionEnd, selectionStart);
	}

	public int getSelectionEnd()
	{
		return selectionEnd;
	}

	public void setSelectionEnd(int end)
	{
		selectionEnd = Math.max(0, Math.min(end, getText().length()));
		selectionStart = Math.min(selectionStart, selectionEnd);
	}

	public void setHideSelection(boolean hideSelection)
	{
		this.hideSelection = hideSelection;
	}

	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
	}

	public void setPasswordChar(char passwordChar)
	{
		this.passwordChar = passwordChar;
	}

	public boolean getReadOnly()
	{
		return readOnly;
	}

	public void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	public void setMultiline(boolean multiline)
	{
		this.multiline = multiline;
	}

	/**
	 * 0 none, 1 horizontal, 2 vertical, 3 both.
	 */
	public void setScrollBars(int scrollBars)
	{
		this.scrollBars = scrollBars;
	}

	/**
	 * 0 left, 1 right, 2 centre.
	 */
	public void setTextAlign(int textAlign)
	{
		this.textAlign = textAlign;
	}

	/**
	 * 0 none, 1 single line, 2 sunken 3D.
	 */
	public void setBorderStyle(int borderStyle)
	{
		this.borderStyle = borderStyle;
	}

	public void setAnchor(int anchor)
	{
		this.anchor = anchor;
	}

	public void setAutoSize(boolean autoSize)
	{
		this.autoSize = autoSize;
	}
}
