package com.genexus.ui;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;


public interface IGXEditPicture
{
	void formatOnFocusGained();

	void formatOnFocusLost();

	void formatOnValueChange();

	byte getByteValue() throws ParseException;

	Date getDateValue() throws ParseException;

	BigDecimal getDecimalValue();

	double getDoubleValue() throws ParseException;

	float getFloatValue() throws ParseException;

	int getIntValue() throws ParseException;

	long getLongValue() throws ParseException;

	String getPicture();

	short getShortValue() throws ParseException;

	String getStringValue() throws ParseException;

	String getValueString(double arg0);

	String getValueString(String arg0);

	String getValueString(BigDecimal arg0);

	String getValueString(Date arg0);

	String getValueString(long arg0);

	void setFixedLength(boolean arg0);
}
