package com.genexus.ui;

import java.util.Date;


public class GXComboBox
{
	public Date getDateValue(int arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}
}
