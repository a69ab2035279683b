package com.genexus;

import java.awt.Component;
import java.awt.Frame;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;


public class GXutil
{
	private static final long NULL_DATE = new GregorianCalendar(1, Calendar.JANUARY, 1).getTimeInMillis();

	/**
	 * The nearest Frame among the component and its parents, or null when none is a Frame.
	 */
	public static Frame getFrame(Component component)
	{
		while (component != null && !(component instanceof Frame))
			component = component.getParent();
		return (Frame) component;
	}

	/**
	 * The first length characters, or all of them when the string is shorter.
	 */
	public static String left(String s, int length)
	{
		return s.substring(0, Math.max(0, Math.min(length, s.length())));
	}

	public static String ltrim(String s)
	{
		int start = 0;
		while (start < s.length() && s.charAt(start) <= ' ')
			start++;
		return s.substring(start);
	}

	/**
	 * Shows the text in a message dialog of the current UI mode (an SWT message box in the SWT
	 * mode, a Swing one in the others) and returns once it is closed. The owner is the object that
	 * reports, not a window, so the dialog has no parent.
	 */
	public static void msg(Object owner, final String text)
	{
		if (com.genexus.uifactory.UIFactory.isSWT())
		{
			final org.eclipse.swt.widgets.Display display = com.genexus.uifactory.swt.SWTUIFactory.getDisplay();
			display.syncExec(new Runnable()
			{
				public void run()
				{
					org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell(display);
					org.eclipse.swt.widgets.MessageBox box = new org.eclipse.swt.widgets.MessageBox(shell, org.eclipse.swt.SWT.OK);
					box.setMessage(text);
					box.open();
					shell.dispose();
				}
			});
		}
		else
			javax.swing.JOptionPane.showMessageDialog(null, text);
	}

	/**
	 * The "no date" value: 1 January of year 1, 00:00 local time, a new Date on each call.
	 */
	public static Date nullDate()
	{
		return new Date(NULL_DATE);
	}

	/**
	 * Puts the fill in front until the string is length characters long: ("5", 3, " ") gives
	 * "  5". A longer string is returned as it is.
	 */
	public static String padl(String s, int length, String fill)
	{
		return left(replicate(fill, length - s.length()), length - s.length()) + s;
	}

	public static String replicate(char c, int count)
	{
		return replicate(String.valueOf(c), count);
	}

	/**
	 * The string count times over; a count of zero or less gives "".
	 */
	public static String replicate(String s, int count)
	{
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < count; i++)
			result.append(s);
		return result.toString();
	}
}
