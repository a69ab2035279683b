/*
 * Picture handler for dates and the other masks with literal characters, e.g. "99/99/99",
 * "99/99/9999 99:99 AM" or "(999) 999-9999". The text always has the picture's length: the places
 * of '9', '#', 'Z', '!' and 'X' hold the value and every other character of the picture stands as
 * it is. Typing goes over the places one by one (the handler starts in overwrite mode), the caret
 * skipping the separators, and Backspace and Delete blank places instead of removing them. A date
 * is shown and read through the client's LocalUtil; the value of any other mask is the characters
 * of its places.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.util.Date;

public class GXEditPictureFixed extends GXEditPictureGeneric implements IGXEditPicture, IKeyListener
{
	public GXEditPictureFixed(ITextArea edit, String picture, int gxType)
	{
		super(edit, picture, gxType, false);
		toggleInsertMode();
		edit.addKeyListener(this);
	}

	private boolean isPlace(int i)
	{
		return in("9#Z!X", picture.charAt(i));
	}

	/**
	 * The A of a 12-hour date picture's " AM", where A or P is typed.
	 */
	private boolean isAmPm(int i)
	{
		return GXTypeConstants.isJavaDate(gxType) && picture.endsWith(" AM") && i == picture.length() - 2;
	}

	/**
	 * The first place at or after i that typing can fill, or -1.
	 */
	private int nextPlace(int i)
	{
		for (; i < picture.length(); i++)
			if (isPlace(i) || isAmPm(i))
				return i;
		return -1;
	}

	/**
	 * The value's characters laid into the places in order (upper-cased at '!'), blanks where it
	 * runs out.
	 */
	private String mask(String value)
	{
		StringBuffer text = new StringBuffer(picture);
		for (int i = 0, k = 0; i < picture.length(); i++)
			if (isPlace(i))
			{
				char ch = k < value.length() ? value.charAt(k++) : ' ';
				text.setCharAt(i, picture.charAt(i) == '!' ? Character.toUpperCase(ch) : ch);
			}
		return text.toString();
	}

	/**
	 * Puts back the mask when the text has lost the picture's length (e.g. cleared on typing).
	 */
	private void normalize()
	{
		if (editBox.getText().length() != picture.length())
			editBox.setText(mask(getText()));
	}

	public void formatOnFocusGained()
	{
		normalize();
	}

	/**
	 * A valid date is written again in full (e.g. " 1/ 2/99" as "01/02/99"); an invalid one stays as
	 * typed for the field's validation to report.
	 */
	public void formatOnFocusLost()
	{
		normalize();
		if (GXTypeConstants.isJavaDate(gxType) && !PictureFormatter.isDateEmpty(editBox.getText()))
		{
			Date date = Application.getClientLocalUtil().dateOk1(editBox.getText(), picture);
			if (date != null && !getValueString(date).equals(editBox.getText()))
				editBox.setText(getValueString(date));
		}
	}

	public void formatOnValueChange()
	{
		normalize();
	}

	/**
	 * The characters of the places, without the literals and the outer blanks.
	 */
	protected String getText()
	{
		String text = editBox.getText();
		StringBuffer value = new StringBuffer();
		for (int i = 0; i < text.length() && i < picture.length(); i++)
			if (isPlace(i))
				value.append(text.charAt(i));
		return value.toString().trim();
	}

	/**
	 * The null date for an empty text and for one that is no real date.
	 */
	public Date getDateValue()
	{
		String text = editBox.getText();
		Date date = PictureFormatter.isDateEmpty(text) ? null : Application.getClientLocalUtil().dateOk1(text, picture);
		return date == null ? GXutil.nullDate() : date;
	}

	public String getValueString(double value)
	{
		return getValueString(BigDecimal.valueOf(value));
	}

	public String getValueString(BigDecimal value)
	{
		return getValueString(value.longValue());
	}

	/**
	 * The digits go right-aligned into the places, zero-filled.
	 */
	public String getValueString(long value)
	{
		int places = 0;
		for (int i = 0; i < picture.length(); i++)
			if (isPlace(i))
				places++;
		return mask(GXutil.padl(String.valueOf(value), places, "0"));
	}

	public String getValueString(Date value)
	{
		return Application.getClientLocalUtil().format(value, picture);
	}

	public String getValueString(String value)
	{
		return mask(value);
	}

	/**
	 * Every typed character is consumed; one its place allows replaces that place, and the caret
	 * moves on to the next place.
	 */
	public void keyTyped(IKeyEvent e)
	{
		char ch = e.getKeyChar();
		if (isSpecialKey(e.getKeyCode(), ch) || Character.isISOControl(ch))
			return;
		e.consume();
		int caret = editBox.getCaretPosition();
		clearTextOnType(editBox);
		if (editBox.getText().length() != picture.length())
		{
			normalize();
			editBox.setCaretPosition(Math.min(caret, picture.length()));
		}
		int pos = nextPlace(editBox.getCaretPosition());
		if (outOfBounds(picture.length()) || pos == -1)
			return;
		char place = picture.charAt(pos);
		if (place == '!' || isAmPm(pos))
			ch = Character.toUpperCase(ch);
		if (isAmPm(pos) ? ch != 'A' && ch != 'P' : !(place == 'X' || place == '!' || Character.isDigit(ch)))
			return;
		StringBuffer text = new StringBuffer(editBox.getText());
		text.setCharAt(pos, ch);
		editBox.setText(text.toString());
		int next = nextPlace(pos + 1);
		editBox.setCaretPosition(next == -1 ? pos + 1 : next);
	}

	/**
	 * Backspace blanks the place before the caret and Delete the one at it (or both the selected
	 * places); the literals stay.
	 */
	public void keyPressed(IKeyEvent e)
	{
		boolean back = UIFactory.getKeyCodes().isBackSpace(e.getKeyCode());
		if (!back && !UIFactory.getKeyCodes().isDelete(e.getKeyCode()))
			return;
		e.consume();
		normalize();
		int start = Math.min(editBox.getSelectionStart(), editBox.getSelectionEnd());
		int end = Math.max(editBox.getSelectionStart(), editBox.getSelectionEnd());
		if (start == end)
		{
			if (back)
				while (--start >= 0 && !isPlace(start));
			else
				start = nextPlace(start);
			if (start < 0)
				return;
			end = start + 1;
		}
		StringBuffer text = new StringBuffer(editBox.getText());
		for (int i = start; i < end; i++)
			if (isPlace(i))
				text.setCharAt(i, ' ');
		editBox.setText(text.toString());
		editBox.setCaretPosition(start);
	}

	public void keyReleased(IKeyEvent e)
	{
	}
}
