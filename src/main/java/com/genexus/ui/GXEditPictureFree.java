/*
 * Picture handler for the free pictures, made only of '!', 'X', '#', '9' and 'Z'. Each place of
 * the text takes what its picture character allows ('!' any character, upper-cased; 'X' any; '9',
 * '#' and 'Z' a digit), the last picture character serving the places beyond it, and typing stops
 * at the picture's length while the length is fixed. A picture of digit places only on a number
 * type shows numbers right-aligned as the picture formats them (a leading 'Z' place blank) and
 * left-aligned while the field has the focus.
 */
package com.genexus.ui;

import com.genexus.GXTypeConstants;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ITextArea;

import java.math.BigDecimal;
import java.util.Date;

public class GXEditPictureFree extends GXEditPictureGeneric implements IGXEditPicture, IKeyListener
{
	/**
	 * True for a number type with a picture of digit places only.
	 */
	private boolean number;

	/**
	 * The length is the field's; the picture, already expanded to it, is what bounds the typing.
	 */
	public GXEditPictureFree(ITextArea edit, String picture, int gxType, boolean multiLine, int length)
	{
		super(edit, picture, gxType, multiLine);
		number = !GXTypeConstants.isCharacter(gxType) && isNumericPicture(picture);
		edit.addKeyListener(this);
	}

	public void formatOnFocusGained()
	{
		if (number)
			setText(alignLeft(editBox.getText()));
	}

	public void formatOnFocusLost()
	{
		setText(getValueString(editBox.getText()));
	}

	public void formatOnValueChange()
	{
		formatOnFocusLost();
	}

	/**
	 * Sets the text only when it changes, so the caret and the text listeners are left alone
	 * otherwise.
	 */
	private void setText(String text)
	{
		if (!text.equals(editBox.getText()))
			editBox.setText(text);
	}

	/**
	 * Numbers lose their alignment blanks so that the typed getters can parse them.
	 */
	protected String getText()
	{
		return number ? editBox.getText().trim() : editBox.getText();
	}

	public String getValueString(double value)
	{
		return getValueString(BigDecimal.valueOf(value));
	}

	public String getValueString(long value)
	{
		return getValueString(BigDecimal.valueOf(value));
	}

	public String getValueString(BigDecimal value)
	{
		if (number)
			return alignRight(GXEditPictureNumeric.getFormat(picture).format(value));
		return getValueString(value.stripTrailingZeros().toPlainString());
	}

	public String getValueString(Date value)
	{
		return getValueString(value.toString());
	}

	/**
	 * A number field shows the number the text means (a text that is none stays as it is); other
	 * fields upper-case the places of '!'.
	 */
	public String getValueString(String value)
	{
		if (number)
		{
			try
			{
				return getValueString(new BigDecimal(value.trim()));
			}
			catch (NumberFormatException e)
			{
				return value;
			}
		}
		StringBuffer text = new StringBuffer(value);
		for (int i = 0; i < text.length() && picture.length() > 0; i++)
			if (picture.charAt(Math.min(i, picture.length() - 1)) == '!')
				text.setCharAt(i, Character.toUpperCase(text.charAt(i)));
		return text.toString();
	}

	/**
	 * A typed character that its place takes as it is goes on to the edit box, which tells its
	 * text-changed listeners; one that '!' upper-cases is put in by hand in place of the selection;
	 * any other is consumed.
	 */
	public void keyTyped(IKeyEvent e)
	{
		char ch = e.getKeyChar();
		if (isSpecialKey(e.getKeyCode(), ch) || Character.isISOControl(ch))
			return;
		clearTextOnType(editBox);
		int start = Math.min(editBox.getSelectionStart(), editBox.getSelectionEnd());
		int end = Math.max(editBox.getSelectionStart(), editBox.getSelectionEnd());
		char place = picture.length() == 0 ? ' ' : picture.charAt(Math.min(start, picture.length() - 1));
		if (place == '!')
			ch = Character.toUpperCase(ch);
		if (outOfBounds(picture.length()) || picture.length() == 0 || (place != '!' && place != 'X' && !Character.isDigit(ch)))
		{
			e.consume();
			return;
		}
		if (ch == e.getKeyChar())
			return;
		e.consume();
		String text = editBox.getText();
		editBox.setText(text.substring(0, start) + ch + text.substring(end));
		editBox.setCaretPosition(start + 1);
	}

	public void keyPressed(IKeyEvent e)
	{
	}

	public void keyReleased(IKeyEvent e)
	{
	}
}
