/*
 * The client's local date rules: the order of day, month and year in a date text and the time
 * format, both taken from the settings. dateOk1 reads a date text under an edit picture and format
 * writes one, so the picture handlers show and read dates through this one object.
 *
 * A date picture is made of digit groups ('9') between separators: the groups before the first one
 * followed by ':' are the date in the settings' order (a 2-digit year group means 1940-2039), the
 * rest are hours, minutes and seconds, and a picture ending in " AM" shows a 12-hour clock with
 * AM or PM in its last two places.
 */
package com.genexus;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

public class LocalUtil
{
	private String dateOrder;
	private String timeFormat;

	/**
	 * dateOrder is "DMY", "MDY" or "YMD"; timeFormat starts with "hh" for a 12-hour clock and
	 * with "HH" for a 24-hour one.
	 */
	public LocalUtil(String dateOrder, String timeFormat)
	{
		this.dateOrder = dateOrder.toUpperCase();
		this.timeFormat = timeFormat;
	}

	public String getTimeFormat()
	{
		return timeFormat;
	}

	/**
	 * The date the text means under the picture, or null when a date group is blank or no number,
	 * or the fields make no real date (e.g. 31/02) or time. Blank time groups read as 0.
	 */
	public Date dateOk1(String text, String picture)
	{
		int[] f = new int[] { 0, 0, 0, 0, 0, 0 };
		int[][] groups = groups(picture);
		for (int g = 0; g < groups.length; g++)
		{
			int start = groups[g][0], end = groups[g][1], field = groups[g][2];
			String part = text.substring(Math.min(start, text.length()), Math.min(end, text.length())).trim();
			if (part.length() == 0 && field >= 0 && field < 3)
				return null;
			for (int k = 0; k < part.length(); k++)
				if (!Character.isDigit(part.charAt(k)))
					return null;
			int value = part.length() == 0 ? 0 : Integer.parseInt(part);
			if (field == 0 && end - start <= 2)
				value += value < 40 ? 2000 : 1900;
			if (field >= 0)
				f[field] = value;
		}
		if (picture.endsWith(" AM"))
		{
			String mark = text.length() >= picture.length() ? text.substring(picture.length() - 2, picture.length()).toUpperCase() : "";
			if (f[3] > 12 || !(mark.equals("AM") || mark.equals("PM")))
				return null;
			f[3] = f[3] % 12 + (mark.equals("PM") ? 12 : 0);
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setLenient(false);
		cal.clear();
		cal.set(f[0], f[1] - 1, f[2], f[3], f[4], f[5]);
		try
		{
			return cal.getTime();
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	/**
	 * The text the picture gives for the value: digit groups filled in the settings' order, the
	 * separators kept; the null date gives the blank mask (with its "AM").
	 */
	public String format(Date value, String picture)
	{
		StringBuffer out = new StringBuffer(picture);
		boolean empty = value == null || value.equals(GXutil.nullDate());
		GregorianCalendar cal = new GregorianCalendar();
		if (!empty)
			cal.setTime(value);
		boolean twelve = picture.endsWith(" AM");
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int[] f = new int[] { cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
			twelve ? (hour + 11) % 12 + 1 : hour, cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND) };
		int[][] groups = groups(picture);
		for (int g = 0; g < groups.length; g++)
		{
			int start = groups[g][0], end = groups[g][1], field = groups[g][2];
			String digits = field == -1 ? "" : "000000" + f[field];
			for (int k = end - 1; k >= start; k--)
				out.setCharAt(k, empty || field == -1 ? ' ' : digits.charAt(digits.length() - end + k));
		}
		if (twelve && !empty)
			out.replace(picture.length() - 2, picture.length(), hour < 12 ? "AM" : "PM");
		return out.toString();
	}

	/**
	 * The picture's digit groups as {start, end, field}: field 0, 1, 2 for year, month and day as
	 * the date order places them, 3, 4, 5 for hours, minutes and seconds (the groups from the first
	 * one followed by ':'), -1 for any other.
	 */
	private int[][] groups(String picture)
	{
		Vector list = new Vector();
		for (int i = 0; i < picture.length(); i++)
			if (picture.charAt(i) == '9')
			{
				int start = i;
				while (i < picture.length() && picture.charAt(i) == '9')
					i++;
				list.addElement(new int[] { start, i, i < picture.length() && picture.charAt(i) == ':' ? 3 : -1 });
			}
		int[][] groups = new int[list.size()][];
		list.copyInto(groups);
		int time = groups.length;
		for (int g = groups.length - 1; g >= 0; g--)
			if (groups[g][2] == 3)
				time = g;
		for (int g = 0; g < groups.length; g++)
			groups[g][2] = g < time ? (g < 3 ? "YMD".indexOf(dateOrder.charAt(g)) : -1) : (g - time < 3 ? 3 + g - time : -1);
		return groups;
	}
}
