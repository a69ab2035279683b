/*
 * Checks how picture strings shape typing and formatting in an edit handler, with month-first
 * dates and 12-hour times set for the whole class. Each test calls edit to build a fresh Field and
 * handler and store them in fields that type then drives, so keys always reach the most recently
 * built pair. Keys go straight into the field's event processing on the event thread, and results
 * are read back as text or as typed values. The last test calls the date parser and formatter
 * directly with explicit date orders.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.LocalUtil;
import com.genexus.PictureFormatter;
import com.genexus.TestSettings;
import com.genexus.uifactory.jfc.JFCTextField;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The picture rules, on a JFC text field joined to its handler as GXEdit joins them (month first, 12 hours). */
class EditPictureRulesTest
{
	/**
	 * Set by edit and read by type, so a later edit call redirects all following keys to its new
	 * field.
	 */
	private Field field;
	private IGXEditPicture edit;

	/** Key events sent to a field that is not shown are dropped; process hands them on as to a shown one. */
	static class Field extends JFCTextField
	{
		Field()
		{
			super(10);
		}

		void process(KeyEvent e)
		{
			processEvent(e);
		}
	}

	@BeforeAll
	static void settings() throws Exception
	{
		// Runs once before all tests; the hh pattern is what gives DATETIME pictures the AM/PM
		// part asserted in fixedMasksSkipSeparators.
		TestSettings.use("DATE_FMT=MDY", "TIME_FMT=hh:mm:ss");
	}

	@AfterAll
	static void clear()
	{
		// Drops the forced settings so other test classes start from their own.
		TestSettings.clear();
	}

	/**
	 * Builds a new field, joins a handler for the picture to it, then sets the starting text.
	 * Every call here passes empty text. hasSign decides whether a typed minus is kept, as
	 * numericSeparatorsAndSigns shows.
	 */
	private IGXEditPicture edit(String picture, int type, int length, boolean hasSign, String text) throws Exception
	{
		field = new Field();
		edit = GXEditPictureGeneric.getEditPicture(field, picture, type, length, false, hasSign);
		field.setText(text);
		return edit;
	}

	/** Types the keys at the caret on the event thread; '\b' presses Backspace and '\u007f' Delete. */
	private String type(int caret, String keys) throws Exception
	{
		// invokeAndWait blocks until all keys are processed, so the getText below sees their
		// result.
		EventQueue.invokeAndWait(() ->
		{
			field.setCaretPosition(caret);
			for (char ch : keys.toCharArray())
				field.process(ch == '\b' || ch == '\u007f' ? new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, ch, ch)
					: new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
		});
		return field.getText();
	}

	private static Date date(int y, int m, int d, int h, int min)
	{
		// Calendar months count from zero, hence m - 1; seconds stay zero, as in parsed dates.
		return new GregorianCalendar(y, m - 1, d, h, min).getTime();
	}

	@Test
	void freePictureCharacters() throws Exception
	{
		// Typing 'aa1 2x3' into !X9Z# is expected to give 'Aa123': ! raises the first letter, X
		// keeps the second, and the space and 'x' are skipped at digit positions.
		edit("!X9Z#", 0, 5, true, "");
		assertEquals("Aa123", type(0, "aa1 2x3"));
		// A digit typed past the end of a full picture is dropped.
		assertEquals("Aa123", type(5, "4"));
		// 9 pads with zeros and Z with blanks, so 0 in ZZZ9 shows only its last digit; # before
		// 999 gives a blank lead.
		assertEquals("0042", edit("9999", 0, 4, true, "").getValueString(42));
		assertEquals("  42", edit("ZZZ9", 0, 4, true, "").getValueString(42));
		assertEquals("   0", edit.getValueString(0));
		assertEquals(" 042", edit("#999", 0, 4, true, "").getValueString(42));
		// LONGVARCHAR is expected to ignore the length of 3: all six letters stay.
		edit("XXX", GXTypeConstants.LONGVARCHAR, 3, true, "");
		assertEquals("abcdef", type(0, "abcdef"));
	}

	@Test
	void numericSeparatorsAndSigns() throws Exception
	{
		// hasSign is false here, so the minus typed at the later call is dropped, while
		// getValueString still writes -1,234.50.
		edit("ZZ,ZZ9.99", 0, 9, false, "");
		assertEquals(" 1,234.50", edit.getValueString(1234.5));
		assertEquals("     0.50", edit.getValueString(new BigDecimal("0.5")));
		// 2.345 is expected to become 2.35 at two decimals.
		assertEquals("     2.35", edit.getValueString(2.345));
		assertEquals("-1,234.50", edit.getValueString(-1234.5));
		// While typing, the picture's comma is not inserted and a third decimal is refused:
		// '12345.678' stays '12345.67'.
		assertEquals("12345.67", type(0, "12345.678"));
		assertEquals("000,005", edit("999,999", 0, 7, false, "").getValueString(5));
		edit("ZZ,ZZ9.99", 0, 9, false, "");
		// A second point, a comma and 'x' are each refused, leaving 1.23.
		assertEquals("1.23", type(0, "1.2,x.3"));
		edit("ZZ,ZZ9.99", 0, 9, false, "");
		assertEquals("5", type(0, "-5"));
		edit("ZZ,ZZ9.99", 0, 9, true, "");
		// With hasSign, a second minus after the number is refused and the value reads -5.0.
		assertEquals("-5", type(0, "-5-"));
		assertEquals(-5.0, edit.getDoubleValue());
	}

	@Test
	void fixedMasksSkipSeparators() throws Exception
	{
		// The null date shows as the mask with blanks in place of digits.
		assertEquals("  /  /  ", edit("99/99/99", GXTypeConstants.DATE, 8, true, "").getValueString(GXutil.nullDate()));
		// Letters are refused and the fixed slashes are skipped, so '1a2319x9' fills 12/31/99.
		assertEquals("12/31/99", type(0, "1a2319x9"));
		assertEquals(date(1999, 12, 31, 0, 0), edit.getDateValue());
		// Backspace at caret 5 blanks the digit before it and keeps the mask.
		assertEquals("12/3 /99", type(5, "\b"));
		// Two Deletes at caret 2 blank both day digits past the slash; with a blank day the date
		// then reads as null.
		assertEquals("12/  /99", type(2, "\u007f\u007f"));
		assertEquals(GXutil.nullDate(), edit.getDateValue());

		edit("(999) 999-9999", 0, 14, true, "");
		// getValueString lays the raw digits into the mask; getStringValue gives them back without
		// the literals.
		field.setText(edit.getValueString("5551234567"));
		assertEquals("(555) 123-4567", field.getText());
		assertEquals("5551234567", edit.getStringValue());
		// Caret 5 is the blank after ')'; typing overwrites 123 from the next digit slot, and 'z'
		// is refused, so 98z7 gives 987.
		assertEquals("(555) 987-4567", type(5, "98z7"));
		// A digit typed at the end of a full mask changes nothing.
		assertEquals("(555) 987-4567", type(14, "1"));
		edit("!!-XX", 0, 5, true, "");
		// Upper case at the ! slots, the dash skipped, then characters as typed.
		assertEquals("AB-c1", type(0, "abc1"));

		edit("99/99/99 99:99", GXTypeConstants.DATETIME, 14, true, "");
		// The 12-hour time format makes the handler append ' AM' to the DATETIME picture.
		assertEquals("99/99/99 99:99 AM", edit.getPicture());
		assertEquals("  /  /     :   AM", edit.getValueString(GXutil.nullDate()));
		field.setText(edit.getValueString(date(1999, 12, 31, 13, 5)));
		assertEquals("12/31/99 01:05 PM", field.getText());
		// Caret 15 is in the AM/PM part: 'x' is refused and 'a' turns PM to AM, moving the value
		// from 13:05 to 01:05.
		assertEquals("12/31/99 01:05 AM", type(15, "xa"));
		assertEquals(date(1999, 12, 31, 1, 5), edit.getDateValue());
	}

	@Test
	void badDatesAndDateOrders()
	{
		// The date order and an HH time pattern are given directly to this parser.
		LocalUtil mdy = new LocalUtil("MDY", "HH:mm:ss");
		// Each text must give null: February 31, month 13, February 29 of 2001, a letter, a blank
		// month.
		for (String bad : new String[] { "02/31/99", "13/01/99", "02/29/01", "a1/01/99", "  /01/99" })
			assertNull(mdy.dateOk1(bad, "99/99/99"), bad);
		assertEquals(date(2000, 2, 29, 0, 0), mdy.dateOk1("02/29/00", "99/99/99"));
		// Two-digit years 39 and 40 fall on either side of the century switch: 2039 and 1940.
		assertEquals(date(2039, 1, 1, 0, 0), mdy.dateOk1("01/01/39", "99/99/99"));
		assertEquals(date(1940, 1, 1, 0, 0), mdy.dateOk1("01/01/40", "99/99/99"));
		assertNull(mdy.dateOk1("12/31/1999 25:00", "99/99/9999 99:99"));
		assertEquals(date(1999, 12, 31, 23, 59), mdy.dateOk1("12/31/1999 23:59", "99/99/9999 99:99"));
		// 12:30 AM reads as 00:30 and 01:00 PM as 13:00; hour 13 with PM and a blank AM/PM part
		// are both refused.
		assertEquals(date(1999, 12, 31, 0, 30), mdy.dateOk1("12/31/1999 12:30 AM", "99/99/9999 99:99 AM"));
		assertEquals(date(1999, 12, 31, 13, 0), mdy.dateOk1("12/31/1999 01:00 PM", "99/99/9999 99:99 AM"));
		assertNull(mdy.dateOk1("12/31/1999 13:00 PM", "99/99/9999 99:99 AM"));
		assertNull(mdy.dateOk1("12/31/1999 01:00   ", "99/99/9999 99:99 AM"));

		// Day-first and year-first orders read the same date from other positions; year-first
		// writes 1999-12-31 into 99/99/99 as 99/12/31.
		assertEquals(date(1999, 12, 31, 0, 0), new LocalUtil("DMY", "HH:mm:ss").dateOk1("31/12/99", "99/99/99"));
		assertEquals("31/12/1999 08:05", new LocalUtil("DMY", "HH:mm:ss").format(date(1999, 12, 31, 8, 5), "99/99/9999 99:99"));
		assertEquals(date(1999, 12, 31, 0, 0), new LocalUtil("YMD", "HH:mm:ss").dateOk1("1999-12-31", "9999-99-99"));
		assertEquals("99/12/31", new LocalUtil("YMD", "HH:mm:ss").format(date(1999, 12, 31, 0, 0), "99/99/99"));

		// An all-blank mask and an empty string both count as an empty date; one digit makes it
		// non-empty.
		assertTrue(PictureFormatter.isDateEmpty("  /  /  ") && PictureFormatter.isDateEmpty(""));
		assertFalse(PictureFormatter.isDateEmpty("1 /  /  "));
		assertTrue(PictureFormatter.isTimeInPicture("99/99/99 99:99"));
		assertFalse(PictureFormatter.isTimeInPicture("99/99/99"));
	}
}
