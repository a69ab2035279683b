package com.genexus.ui;

import com.genexus.uifactory.ITextArea;
import java.math.BigDecimal;
import java.util.Date;


public class GXEditPictureNumeric extends GXEditPictureGeneric implements IGXEditPicture
{
	public GXEditPictureNumeric(ITextArea arg0, String arg1, boolean arg2)
	{
		super(arg0, arg1, 0, arg2);
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public void formatOnFocusGained()
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public void formatOnFocusLost()
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public void formatOnValueChange()
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	protected String getText()
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public String getValueString(double arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public String getValueString(String arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public String getValueString(BigDecimal arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public String getValueString(Date arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}

	public String getValueString(long arg0)
	{
		throw new UnsupportedOperationException("Edit pictures, typed values and the date calendar");
	}
}
