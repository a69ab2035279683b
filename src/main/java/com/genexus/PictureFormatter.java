package com.genexus;


public class PictureFormatter
{
	public static boolean isDateEmpty(String arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public static boolean isTimeInPicture(String arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}
}
