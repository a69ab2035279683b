/*
 * Edit-picture formatting of a control's value: format hooks named for focus gain, focus loss and
 * value change, typed getters of which all but getDecimalValue may throw ParseException, and
 * getValueString overloads turning a double, long, String, BigDecimal or Date into text.
 */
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

	String getValueString(double value);

	String getValueString(String value);

	String getValueString(BigDecimal value);

	String getValueString(Date value);

	String getValueString(long value);

	void setFixedLength(boolean fixedLength);
}
