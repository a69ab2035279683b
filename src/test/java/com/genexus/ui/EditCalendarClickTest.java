/*
 * With DMY dates and USE_VB_CALENDAR on, a click on the test panel's date field opens the
 * wcalendar panel. The tests move between months, pick a day, and close the calendar without
 * picking. The helpers find the calendar through GXWorkpanel.lastCaller and wait on its window.
 */
package com.genexus.ui;

import static com.genexus.ui.EditTestPanel.day;
import static com.genexus.ui.EditTestPanel.peer;
import static com.genexus.ui.EditTest.await;
import static com.genexus.ui.EditTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.genexus.GXutil;
import com.genexus.TestSettings;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** USE_VB_CALENDAR: a click on a date field opens the calendar on its date; a picked day becomes its value. */
class EditCalendarClickTest
{
	private static EditTestPanel p;
	private static SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy");

	@BeforeAll
	static void open() throws Exception
	{
		TestSettings.use("DATE_FMT=DMY", "USE_VB_CALENDAR=1");
		p = new EditTestPanel();
		p.start();
	}

	@AfterAll
	static void close() throws Exception
	{
		p.close();
		TestSettings.clear();
	}

	/** The calendar that is open, once its window shows. */
	static wcalendar calendar() throws Exception
	{
		// Waits until the last caller is a wcalendar whose window is showing, then returns that
		// calendar.
		return await(() -> GXWorkpanel.lastCaller() instanceof wcalendar && ((Window) GXWorkpanel.lastCaller().getFrame().getUIPeer()).isShowing()
			? (wcalendar) GXWorkpanel.lastCaller() : null);
	}

	static String shown(wcalendar c)
	{
		return ((JLabel) c.lblMonth).getText();
	}

	/** Picks the day in the open calendar and waits until it has closed. */
	static void pickDay(int day) throws Exception
	{
		wcalendar c = calendar();
		// Tries all 42 day buttons and clicks only a visible one whose text is the day number.
		for (int i = 0; i < 42; i++)
		{
			AbstractButton b = (AbstractButton) c.bttDays[i].getUIPeer();
			if (b.isVisible() && b.getText().equals(String.valueOf(day)))
				EventQueue.invokeLater(b::doClick);
		}
		await(() -> !((Window) c.getFrame().getUIPeer()).isShowing());
	}

	private static wcalendar clickField() throws Exception
	{
		Component f = peer(p.date);
		// Posted with invokeLater and not awaited; calendar() then polls until the window appears.
		EventQueue.invokeLater(() -> f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		return calendar();
	}

	@Test
	void clickOpensTheCalendarThatMovesBetweenMonthsAndPicksADay() throws Exception
	{
		run(() -> p.date.setValue(day(2024, 3, 10)));
		wcalendar c = clickField();
		// The calendar opens on the month of the field's date, 10 March 2024.
		assertEquals(month.format(day(2024, 3, 1)), shown(c));
		run(((AbstractButton) c.bttNext.getUIPeer())::doClick);
		assertEquals(month.format(day(2024, 4, 1)), shown(c));
		run(((AbstractButton) c.bttPrevious.getUIPeer())::doClick);
		run(((AbstractButton) c.bttPrevious.getUIPeer())::doClick);
		// One step forward to April and then two steps back land on February.
		assertEquals(month.format(day(2024, 2, 1)), shown(c));
		pickDay(29);
		// 2024 is a leap year, so day 29 exists in February, and DMY shows it as 29/02/24.
		await(() -> p.date.getText().equals("29/02/24"));
		assertEquals(day(2024, 2, 29), p.dateObj.getValue());
	}

	@Test
	void closingWithoutAPickKeepsTheValueAndTheNullDateShowsToday() throws Exception
	{
		run(() -> p.date.setValue(GXutil.nullDate()));
		wcalendar c = clickField();
		// A null date opens the calendar on the current month.
		assertEquals(month.format(new Date()), shown(c));
		Window w = (Window) c.getFrame().getUIPeer();
		EventQueue.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		await(() -> !w.isShowing());
		// Closing the window without a pick leaves the field at the null date.
		assertEquals(GXutil.nullDate(), p.dateObj.getValue());
	}
}
