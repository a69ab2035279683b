package com.genexus;


public class GXTypeConstants
{
	public static final int DATE = 0;

	public static final int DATETIME = 0;

	public static final int LONGVARCHAR = 0;

	public static boolean isCharacter(int arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isJavaDate(int arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
