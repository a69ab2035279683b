package com.genexus.ui;

import java.util.Date;


public class wcalendar
{
	public wcalendar(int arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public void execute(Date[] arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}
}
