/*
 * Questions about edit pictures and the texts they give that GXEdit and the picture handlers ask
 * before they parse a date.
 */
package com.genexus;

public class PictureFormatter
{
	/**
	 * A date text is empty when it holds no digit, so the blank mask "  /  /  " and "" both are.
	 */
	public static boolean isDateEmpty(String text)
	{
		for (int i = 0; i < text.length(); i++)
			if (Character.isDigit(text.charAt(i)))
				return false;
		return true;
	}

	/**
	 * Only a time part separates its groups with ':', e.g. "99/99/99 99:99".
	 */
	public static boolean isTimeInPicture(String picture)
	{
		return picture.indexOf(':') != -1;
	}
}
