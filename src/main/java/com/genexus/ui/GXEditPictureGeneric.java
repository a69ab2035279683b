/*
 * Base for picture handlers that format and parse an edit control's text. The static
 * getEditPicture factory normalises the picture and chooses a fixed, free or numeric subclass, and
 * each subclass supplies getText for the typed getters here. Shared helpers decide when typing has
 * filled the field using the fixedLength and insertMode state, align numbers on the decimal point,
 * and clear fully selected text on typing.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.DecimalUtil;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.RunnableThrows;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

abstract class GXEditPictureGeneric
{
	/**
	 * Checked before the numeric set, so "999" gets the free handler and only pictures with ',' or
	 * '.', such as "ZZZ9.99", reach the numeric one.
	 */
	private static char[] freePictureChars  = new char[] { '!', 'X', '#', '9', 'Z' };
	protected static char[] numericPictureChars = new char[] { '9', '#', ',', '.', 'Z'};

	protected String          picture;
	protected ITextArea       editBox;
	protected int            gxType;
	protected char           decimalSeparator  = '.';
	protected boolean        multiLine;
	/**
	 * Lets outOfBounds stop typing at the picture length; false for LONGVARCHAR or after
	 * setFixedLength(false).
	 */
	private boolean      fixedLength       = true;
	private boolean      insertMode        = true;

	protected abstract String getText();

	public GXEditPictureGeneric(ITextArea edit, String picture, int gxType, boolean multiLine)
	{
		this.editBox  = edit;
		this.picture  = picture;
		this.gxType   = gxType;
		this.multiLine    = multiLine;
		if( gxType==GXTypeConstants.LONGVARCHAR )
			fixedLength=false;
	}

	/**
	 * A picture starting with "@", or a two-character one not starting with "Z", becomes its
	 * second character repeated, e.g. "@!" with length 5 gives "!!!!!". Date types with time get "
	 * AM" when the time format starts with "hh". Java date types always get a fixed handler;
	 * otherwise free, numeric (non-character types only) and fixed are tried in order.
	 */
	static
	IGXEditPicture getEditPicture(ITextArea editBox, String picture, int gxType, int length, boolean multiLine, boolean hasSign)
		throws InvalidPictureValue
	{
		if (picture.startsWith("@") || ((picture.trim().length() == 2) && !picture.startsWith("Z")))
			picture = GXutil.replicate(picture.charAt(1), length);
		if ((gxType == GXTypeConstants.DATE || gxType == GXTypeConstants.DATETIME) && PictureFormatter.isTimeInPicture(picture))
        {
			if (Application.getClientLocalUtil().getTimeFormat().substring(0,2).equals("hh"))
				picture += " AM";
		}
		if (GXTypeConstants.isJavaDate(gxType)) //No soporta editPictureFree
		{
			return new GXEditPictureFixed(editBox, picture, gxType);
		}
		else if (isFreePicture(picture))
			return new GXEditPictureFree(editBox, picture, gxType, multiLine, length);

		else if (isNumericPicture(picture) && !GXTypeConstants.isCharacter(gxType))

			return new GXEditPictureNumeric(editBox, picture, hasSign);

		else return new GXEditPictureFixed(editBox, picture, gxType);
	}

	public void setFixedLength(boolean val)
	{
		this.fixedLength = val;
	}

	/**
	 * Empty input passes, so an empty picture counts as free.
	 */
	private static boolean allCharsInList(String s, char[] charList)
	{
		for (int st = s.length()-1; st >= 0; st--)
		{
			boolean allowed = false;
			for (int i = charList.length -1; i >= 0; i--)
			{
				if (s.charAt(st) == charList[i])
				{
					allowed = true;
					break;
				}
			}
			if (!allowed)
				return false;
		}
		return true;
	}

	protected static boolean isNumericPicture(String s)
	{
		return allCharsInList(s, numericPictureChars) && s.trim().length() > 0;
	}

	private static boolean isFreePicture(String s)
	{
		return allCharsInList(s, freePictureChars);
	}

	public String getPicture ()
	{
		return picture;
	}

	protected boolean getInsertMode()
	{
		return insertMode;
	}

	protected void toggleInsertMode()
	{
		insertMode = !insertMode;
	}

	/**
	 * Clears the text only when all of it is selected, so the first keystroke replaces it; any
	 * exception is ignored.
	 */
	protected static void clearTextOnType(ITextArea edit)
	{
		try
		{
			String selText = edit.getSelectedText();
			if (selText.length() == edit.getText().length()) {
				edit.setText("");
			}
		}
		catch (Exception exc) {}
	}

	protected static boolean in(String ref, char ch)
	{
		return ref.indexOf(ch) != -1;
	}

	/**
	 * A zero key char also counts, covering keys that produce no character.
	 */
	protected static boolean isSpecialKey(int keyCode, char keyChar)
	{
		return    UIFactory.getKeyCodes().isBackSpace(keyCode)
			|| UIFactory.getKeyCodes().isEnter(keyCode)
			|| UIFactory.getKeyCodes().isTab(keyCode)
			|| UIFactory.getKeyCodes().isDelete(keyCode)
			|| UIFactory.getKeyCodes().isEscape(keyCode)
			|| keyChar == '\0';
	}

	/**
	 * Defaults to true, blocking input, if the privileged call throws. Pictures with '/' or '-'
	 * compare only the caret. In insert mode with no selection, the field is also full when the
	 * trimmed text reaches length and the character at length-1 is not blank, e.g. length 4, text
	 * "abcd", caret 1.
	 */
	protected boolean outOfBounds(final int length)
	{
		Boolean aux = new Boolean(true);
		try
		{
			aux = (Boolean) NativeFunctions.getInstance().executeWithPermissions(new RunnableThrows() {
				public Object run()
				{
					if (!fixedLength)
						return new Boolean(false);
					else if (in(picture, '/') || in(picture, '-'))
					{
						return new Boolean(editBox.getCaretPosition() >= length);
					}
					else if (insertMode && editBox.getSelectionEnd() <= editBox.getSelectionStart())
					{
						String auxText = editBox.getText();
						return new Boolean(
							(auxText.trim().length() >= length && auxText.charAt(length - 1) != ' ') ||
							editBox.getCaretPosition() >= length);
					}
					else
						return new Boolean(editBox.getCaretPosition() >= length);
				}
			}, 7);
		}
		catch (Exception ex) { }
		return aux.booleanValue();
	}

	protected String alignLeft(String aux)
	{
		return GXutil.ltrim(aux);
	}

	/**
	 * Lines the number's separator up with the picture's '.'. For picture "ZZ9.99", text "5.1" and
	 * pad '0', the separator is at 1 and the dot at 3, so two spaces give "  5.1", and padding
	 * gives "  5.10". Empty text becomes "0", and integer pictures right-align.
	 */
	protected String alignAndPad(String aux, char padChar)
	{
		aux = aux.trim();
		if (aux.equals(""))
			aux = "0";
		int pictureIndex = picture.indexOf('.');
		if (pictureIndex == -1) //Numeros enteros
			return alignRight(aux);

		int auxIndex = aux.indexOf(decimalSeparator);
		StringBuffer sAux = new StringBuffer(aux);
		if (!in(aux, decimalSeparator))
        {
			sAux.append(decimalSeparator);
			auxIndex = sAux.length() - 1;
		}

		int idx = 0;
		while (auxIndex++ < pictureIndex) sAux.insert(idx, ' ');

		while (sAux.length() < picture.length()) sAux.append(padChar);
		return sAux.toString();
	}

	/**
	 * Left-pads with spaces to the picture width.
	 */
	protected String alignRight(String aux)
	{
		return GXutil.padl(aux, picture.length(), " ");
	}

	/**
	 * Always throws in the base; GXEdit.getDateValue turns this into InternalError.
	 */
	public Date getDateValue() throws ParseException
	{
		throw new ParseException("Can't get a Date value from free picture field", 0);
	}

	/**
	 * Parses the subclass's raw text with wrapper constructors, so the integer getters reject
	 * surrounding spaces; GXEdit maps such failures to 0.
	 */
	public String getStringValue() throws ParseException	{ return getText(); }
	public byte   getByteValue()   throws ParseException	{ return (new Byte(getText())).byteValue(); }
	public short  getShortValue()  throws ParseException	{ return (new Short(getText())).shortValue(); }
	public int    getIntValue()    throws ParseException	{ return (new Integer(getText())).intValue(); }
	public long   getLongValue()   throws ParseException	{ return (new Long(getText())).longValue(); }
	public float  getFloatValue()  throws ParseException	{ return (new Float(getText())).floatValue(); }
	public double getDoubleValue() throws ParseException	{ return (new Double(getText())).doubleValue(); }

	/**
	 * Parses the trimmed text and returns DecimalUtil.ZERO for blank or unparsable text, so it
	 * never throws.
	 */
	public BigDecimal getDecimalValue()
	{
		if (getText().trim().length() > 0)
		{
			try
			{
				return new BigDecimal(getText().trim());
			}
			catch (Exception ex) { }
		}
		return DecimalUtil.ZERO;
	}

	/**
	 * Disposes the control this handler was given; GXEdit.dispose relies on this to release
	 * editBox.
	 */
	public void dispose()
	{
		if (editBox != null)
			editBox.dispose();
	}
}
