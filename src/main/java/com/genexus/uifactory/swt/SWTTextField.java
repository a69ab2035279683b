/*
 * A single-line SWT Text on a GXPanel, which can also mask its text (IPasswordField). Alignment
 * (0 left, 1 right, 2 centred) and border (0 none, else a border) are styles of an SWT Text, so
 * changing them makes the Text again with the same text, place, font, colours and state. Enter
 * (SWT's default selection) reaches the action listeners, each change of the text the
 * text-changed listeners, with the field as the source.
 */
package com.genexus.uifactory.swt;

import com.genexus.internet.StringCollection;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.ITextChangedListener;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SWTTextField extends SWTComponentBase implements IPasswordField, ModifyListener
{
	private static final int ALIGNMENTS = SWT.LEFT | SWT.RIGHT | SWT.CENTER;

	Text text;
	private int style;
	private int length;
	private byte isPassword;
	private Vector actionListeners = new Vector();
	private Vector textChangedListeners = new Vector();

	public SWTTextField(GXPanel panel, int x, int y, int width, int height, int length, int border)
	{
		this(panel, x, y, width, height, length, SWT.SINGLE | (border != 0 ? SWT.BORDER : 0), "");
	}

	SWTTextField(GXPanel panel, int x, int y, int width, int height, int length, int style, String initial)
	{
		super(panel, x, y, width, height);
		this.length = length;
		this.style = style;
		initializeBase(create(initial));
	}

	private Text create(String initial)
	{
		text = new Text((Composite) panel.getIPanel().getUIPeer(), style);
		if (length > 0 && (style & SWT.SINGLE) != 0)
			text.setTextLimit(length);
		text.setText(initial);
		text.addModifyListener(this);
		text.addSelectionListener(new SelectionAdapter()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				Object[] all = actionListeners.toArray();
				for (int i = 0; i < all.length; i++)
					((IActionListener) all[i]).actionPerformed(new SWTActionEvent(SWTTextField.this, e));
			}
		});
		return text;
	}

	/**
	 * Makes the Text again with other style bits, in the old one's place.
	 */
	private void restyle(int newStyle)
	{
		if (newStyle == style)
			return;
		style = newStyle;
		Text old = text;
		create(old.getText());
		text.setBounds(old.getBounds());
		text.moveAbove(old);
		if (getIFont() != null)
			text.setFont((Font) getIFont().getUIPeer());
		text.setBackground(getBackground());
		text.setForeground(foreground());
		text.setEchoChar(old.getEchoChar());
		text.setEnabled(old.getEnabled());
		text.setVisible(old.getVisible());
		text.setToolTipText(old.getToolTipText());
		reinitializeBase(text);
		setMouseCursor(getMouseCursor());
		old.removeDisposeListener(this);
		old.dispose();
	}

	public void setAlignment(int alignment)
	{
		restyle((style & ~ALIGNMENTS) | (alignment == 1 ? SWT.RIGHT : alignment == 2 ? SWT.CENTER : SWT.LEFT));
	}

	public void setBorderType(int type)
	{
		restyle(type == 0 ? style & ~SWT.BORDER : style | SWT.BORDER);
	}

	public void setText(String value)
	{
		text.setText(value);
	}

	public String getText()
	{
		return text.getText();
	}

	public void modifyText(ModifyEvent e)
	{
		Object[] all = textChangedListeners.toArray();
		for (int i = 0; i < all.length; i++)
			((ITextChangedListener) all[i]).onTextChanged(this);
	}

	public void addActionListener(IActionListener listener)
	{
		actionListeners.addElement(listener);
	}

	public void addTextChangedListener(ITextChangedListener listener)
	{
		textChangedListeners.addElement(listener);
	}

	public int getCaretPosition()
	{
		return text.getCaretPosition();
	}

	public void setCaretPosition(int position)
	{
		text.setSelection(position);
	}

	public String getSelectedText()
	{
		return text.getSelectionText();
	}

	public int getSelectionStart()
	{
		return text.getSelection().x;
	}

	public int getSelectionEnd()
	{
		return text.getSelection().y;
	}

	public void deselectAll()
	{
		text.clearSelection();
	}

	/**
	 * Selects all the text with the caret at its start, so a long value shows its beginning.
	 */
	public void selectAllLeft()
	{
		text.setSelection(text.getCharCount(), 0);
	}

	public boolean isFocusOwner()
	{
		return text.isFocusControl();
	}

	public void setIsPassword(int isPassword)
	{
		this.isPassword = (byte) isPassword;
		setEchoChar(isPassword == 1 ? '*' : '\0');
	}

	public byte getIsPassword()
	{
		return isPassword;
	}

	public void setEchoChar(char echoChar)
	{
		text.setEchoChar(echoChar);
	}

	// Nothing to do in SWT: the panel sizes the field, and there is no IME mode, suggestion list or
	// context menu of the field's own.

	public void setColumns(int columns)
	{
	}

	public void setGXWidth(int width)
	{
	}

	public void setScrollbars(int x, int y, int width, int height)
	{
	}

	public void setIMEMode(int mode)
	{
	}

	public void suggestListBoxSetValue(StringCollection values)
	{
	}

	public void cancelContextMenu()
	{
	}

	public void dispose()
	{
	}
}
