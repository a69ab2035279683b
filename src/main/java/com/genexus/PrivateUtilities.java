package com.genexus;

import java.lang.reflect.Field;


public class PrivateUtilities
{
	/**
	 * The character after the first '&', or ' ' when the caption has none: "&Ok" gives 'O'.
	 */
	public static char getMnemonic(String caption)
	{
		int pos = caption.indexOf('&');
		if (pos == -1 || pos == caption.length() - 1)
			return ' ';
		return caption.charAt(pos + 1);
	}

	public static void printTrace()
	{
		Thread.dumpStack();
	}

	/**
	 * Drops the first '&': "&Ok" gives "Ok".
	 */
	public static String removeMnemonicKey(String caption)
	{
		int pos = caption.indexOf('&');
		if (pos == -1)
			return caption;
		return caption.substring(0, pos) + caption.substring(pos + 1);
	}

	/**
	 * Sets the named field, private ones too, declared on the object's class or a superclass. An
	 * object without such a field is left as it is.
	 */
	public static void setFieldValue(Object object, String fieldName, Object value)
	{
		for (Class c = object.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field field = c.getDeclaredField(fieldName);
				field.setAccessible(true);
				field.set(object, value);
				return;
			}
			catch (Exception e)
			{
			}
		}
	}
}
