/*
 * Picture handler for the number pictures with a decimal point '.' or thousands separator ','
 * (and '9', '#', 'Z' digit places). Without the focus the field shows the formatted number, lined
 * up on the picture's decimal point by alignAndPad; with it, the plain number left-aligned for
 * editing. Typing takes digits, one decimal point and, with hasSign, a leading minus sign, as many
 * as the picture has places for.
 */
package com.genexus.ui;

import com.genexus.DecimalUtil;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ITextArea;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class GXEditPictureNumeric extends GXEditPictureGeneric implements IGXEditPicture, IKeyListener
{
	private DecimalFormat format;
	/**
	 * What a number being typed may look like: the sign when allowed, then no more integer and
	 * decimal digits than the picture has places.
	 */
	private String typed;

	public GXEditPictureNumeric(ITextArea edit, String picture, boolean hasSign)
	{
		super(edit, picture, 0, false);
		format = getFormat(picture);
		int point = picture.indexOf('.');
		String decimals = point == -1 ? "" : picture.substring(point + 1);
		String integers = point == -1 ? picture : picture.substring(0, point);
		typed = (hasSign ? "-?" : "") + "\\d{0," + integers.replace(",", "").length() + "}"
			+ (decimals.length() > 0 ? "(\\.\\d{0," + decimals.length() + "})?" : "");
		edit.addKeyListener(this);
	}

	/**
	 * The format of a digits-only or number picture: '9' a digit always shown, 'Z' and '#' one
	 * shown only when significant, ',' and '.' the separators; halves round up.
	 */
	static DecimalFormat getFormat(String picture)
	{
		DecimalFormat format = new DecimalFormat(picture.replace('9', '0').replace('Z', '#'), new DecimalFormatSymbols(Locale.US));
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format;
	}

	public void formatOnFocusGained()
	{
		setText(editBox.getText().replace(",", "").trim());
	}

	public void formatOnFocusLost()
	{
		setText(getValueString(getDecimalValue()));
	}

	public void formatOnValueChange()
	{
		formatOnFocusLost();
	}

	private void setText(String text)
	{
		if (!text.equals(editBox.getText()))
			editBox.setText(text);
	}

	/**
	 * The number without separators and blanks; a whole number loses its zero decimals so that the
	 * integer getters can read it, e.g. " 1,234.00" gives "1234" and " 1,234.50" "1234.50".
	 */
	protected String getText()
	{
		String text = editBox.getText().replace(",", "").trim();
		try
		{
			BigDecimal value = new BigDecimal(text);
			return value.stripTrailingZeros().scale() <= 0 ? value.toBigInteger().toString() : value.toPlainString();
		}
		catch (NumberFormatException e)
		{
			return text;
		}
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
		return alignAndPad(format.format(value), ' ');
	}

	/**
	 * No date is a number: it shows as zero.
	 */
	public String getValueString(Date value)
	{
		return getValueString(DecimalUtil.ZERO);
	}

	/**
	 * Text that is no number shows as zero.
	 */
	public String getValueString(String value)
	{
		try
		{
			return getValueString(new BigDecimal(value.replace(",", "").trim()));
		}
		catch (NumberFormatException e)
		{
			return getValueString(DecimalUtil.ZERO);
		}
	}

	/**
	 * A typed character is let through only when the text it would give is still a number the
	 * picture has room for.
	 */
	public void keyTyped(IKeyEvent e)
	{
		char ch = e.getKeyChar();
		if (isSpecialKey(e.getKeyCode(), ch) || Character.isISOControl(ch))
			return;
		clearTextOnType(editBox);
		String text = editBox.getText();
		int start = Math.min(editBox.getSelectionStart(), editBox.getSelectionEnd());
		int end = Math.max(editBox.getSelectionStart(), editBox.getSelectionEnd());
		String result = (text.substring(0, start) + ch + text.substring(end)).trim();
		if (!result.matches(typed))
			e.consume();
	}

	public void keyPressed(IKeyEvent e)
	{
	}

	public void keyReleased(IKeyEvent e)
	{
	}
}
