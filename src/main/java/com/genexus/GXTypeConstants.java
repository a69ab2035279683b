package com.genexus;


/**
 * Codes of the data types a control edits. Date and date-time values are java.util.Date objects;
 * long text is the one character type the code asks about.
 */
public class GXTypeConstants
{
	public static final int DATE = 1;

	public static final int DATETIME = 2;

	public static final int LONGVARCHAR = 3;

	public static boolean isCharacter(int type)
	{
		return type == LONGVARCHAR;
	}

	public static boolean isJavaDate(int type)
	{
		return type == DATE || type == DATETIME;
	}
}
