/*
 * The date calendar: a modal work panel, built like the About panel on GXWorkpanel with UIFactory's
 * controls. execute(value) shows the month of value[0] (today's when it holds the null date) as a
 * grid of day buttons under the month's name, with "<" and ">" buttons to move between months; a
 * picked day goes into value[0] and closes the panel, and closing it any other way leaves value[0]
 * as it was.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class wcalendar extends GXWorkpanel
{
	private Date[] value;
	/**
	 * The first day of the month shown.
	 */
	private GregorianCalendar month = new GregorianCalendar();

	protected GXPanel GXPanel1;
	protected ILabel lblMonth;
	protected IGXButton bttPrevious;
	protected IGXButton bttNext;
	/**
	 * Six weeks of seven days; the buttons outside the month shown are hidden.
	 */
	protected IGXButton[] bttDays = new IGXButton[42];

	public wcalendar(int remoteHandle)
	{
		super(remoteHandle, new ModelContext(wcalendar.class));
	}

	public void execute(Date[] value)
	{
		this.value = value;
		if (value[0] != null && !value[0].equals(GXutil.nullDate()))
			month.setTime(value[0]);
		month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
		month.set(Calendar.MILLISECOND, 0);
		start();
	}

	protected String getFrmTitle()
	{
		return PrivateUtilities.removeMnemonicKey(Application.getClientMessages().getMessage("GXM_toolcalendar"));
	}

	protected int getFrmLeft()
	{
		return 0;
	}

	protected int getFrmTop()
	{
		return 0;
	}

	protected int getFrmWidth()
	{
		return 230;
	}

	protected int getFrmHeight()
	{
		return 240;
	}

	protected GXMenuBar getMenuBar()
	{
		return null;
	}

	protected boolean isModal()
	{
		return true;
	}

	protected int getBorderStyle()
	{
		return 3;
	}

	protected boolean getMaxButton()
	{
		return false;
	}

	protected boolean getMinButton()
	{
		return false;
	}

	protected boolean getAutocenter()
	{
		return true;
	}

	protected void screen()
	{
		GXPanel1 = new GXPanel(this, 0, 0, 230, 240);
		IFont font = UIFactory.getFont("MS Sans Serif", 0, 8);
		bttPrevious = UIFactory.getGXButton(GXPanel1, "<", 5, 5, 30, 23, font);
		bttNext = UIFactory.getGXButton(GXPanel1, ">", 185, 5, 30, 23, font);
		lblMonth = UIFactory.getLabel(GXPanel1, "", 2, 0x7FFFFFFF, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 40, 9, 140, 15);
		String[] names = new DateFormatSymbols().getShortWeekdays();
		IFocusableControl[] controls = new IFocusableControl[44];
		controls[0] = bttPrevious;
		controls[1] = bttNext;
		for (int i = 0; i < 42; i++)
		{
			if (i < 7)
				UIFactory.getLabel(GXPanel1, names[(month.getFirstDayOfWeek() - 1 + i) % 7 + 1], 2, 0x7FFFFFFF, UIFactory.getColor(8), font, false, 0, 5 + i * 30, 33, 30, 15);
			bttDays[i] = UIFactory.getGXButton(GXPanel1, "", 5 + i % 7 * 30, 50 + i / 7 * 25, 30, 23, font);
			controls[i + 2] = bttDays[i];
		}
		bttPrevious.addActionListener(this);
		bttNext.addActionListener(this);
		for (int i = 0; i < 42; i++)
			bttDays[i].addActionListener(this);
		focusManager.setControlList(controls);
	}

	/**
	 * The column of the month's first day, the first column being the locale's first weekday.
	 */
	private int firstColumn()
	{
		return (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
	}

	/**
	 * Shows the month: its name, and each day's number on the button of its weekday column.
	 */
	protected void GXRefresh()
	{
		lblMonth.setCaption(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
		int first = firstColumn();
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < 42; i++)
		{
			int day = i - first + 1;
			bttDays[i].setGXVisible(day >= 1 && day <= days ? 1 : 0);
			bttDays[i].setCaption(String.valueOf(day));
		}
	}

	protected void setFocusFirst()
	{
		int day = 1;
		if (value[0] != null && !value[0].equals(GXutil.nullDate()))
		{
			GregorianCalendar shown = new GregorianCalendar();
			shown.setTime(value[0]);
			day = shown.get(Calendar.DAY_OF_MONTH);
		}
		setFocus(bttDays[firstColumn() + day - 1], true);
	}

	protected void actionEventDispatch(Object eventSource)
	{
		if (bttPrevious.isEventSource(eventSource) || bttNext.isEventSource(eventSource))
		{
			month.add(Calendar.MONTH, bttNext.isEventSource(eventSource) ? 1 : -1);
			GXRefresh();
			return;
		}
		int first = firstColumn();
		for (int i = 0; i < 42; i++)
			if (bttDays[i].isEventSource(eventSource))
			{
				GregorianCalendar picked = (GregorianCalendar) month.clone();
				picked.set(Calendar.DAY_OF_MONTH, i - first + 1);
				value[0] = picked.getTime();
				cleanup();
				return;
			}
	}

	public boolean keyEventDispatch(Object eventSource, int keyCode)
	{
		return triggerEventEnter(eventSource, keyCode);
	}
}
