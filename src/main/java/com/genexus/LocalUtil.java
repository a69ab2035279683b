package com.genexus;

import java.util.Date;


public class LocalUtil
{
	public Date dateOk1(String arg0, String arg1)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public String getTimeFormat()
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}
}
