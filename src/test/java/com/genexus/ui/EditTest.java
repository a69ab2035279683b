/*
 * Drives one shared EditTestPanel, built with day-first dates and the calendar and calculator
 * options on, through its edit fields and their GUIObjects. Every Swing step goes through run,
 * which waits on the event thread. await polls a condition there for dialogs and calendar picks
 * that finish later. Tests share the panel's state, so a test resets the values it reads before
 * typing. The panel is cleaned up and the settings cleared after all tests.
 */
package com.genexus.ui;

import static com.genexus.ui.EditTestPanel.day;
import static com.genexus.ui.EditTestPanel.peer;
import static com.genexus.ui.EditTestPanel.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.TestSettings;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IPopupMenuable;
import com.genexus.uifactory.jfc.JFCPopupMenu;
import com.genexus.uifactory.jfc.JFCTextArea;
import com.genexus.uifactory.jfc.JFCTextField;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Edit pictures, typed values and the date calendar, in a JFC work panel (dates day first). */
class EditTest
{
	/**
	 * Opened once in open and closed in close; every test reads and changes the same fields.
	 */
	private static EditTestPanel p;

	@BeforeAll
	static void open() throws Exception
	{
		TestSettings.use("DATE_FMT=DMY", "USE_CALENDAR=1", "USE_CALCULATOR=1");
		p = new EditTestPanel();
		p.start();
	}

	@AfterAll
	static void close() throws Exception
	{
		p.close();
		TestSettings.clear();
	}

	static void run(Runnable r) throws Exception
	{
		// invokeAndWait rethrows an exception from the Runnable wrapped, so a failed step on the
		// event thread fails the test.
		EventQueue.invokeAndWait(r);
	}

	/** Waits up to 10 s for a non-null, non-false answer, asked on the event thread. */
	static <T> T await(Callable<T> found) throws Exception
	{
		// A one-slot array lets the lambda hand its result out of the event thread.
		Object[] t = new Object[1];
		// 200 tries with a 50 ms sleep after each make the 10 s limit.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
		{
			// Checked exceptions are wrapped to fit Runnable.
			run(() -> { try { t[0] = found.call(); } catch (Exception e) { throw new RuntimeException(e); } });
			// A Boolean answer counts only when true; any other non-null value is returned as
			// found.
			if (t[0] != null && !Boolean.FALSE.equals(t[0]))
				return (T) t[0];
		}
		throw new AssertionError("waited 10 s in vain");
	}

	static void selectAll(GXComponent control) throws Exception
	{
		// With all text selected, the next typed keys replace it instead of adding to it.
		run(((JTextComponent) peer(control))::selectAll);
	}

	/** Presses the key on the date field; answers the text of the message dialog it shows, once closed. */
	static String pressForMessage(int keyCode) throws Exception
	{
		Component c = peer(p.date);
		CountDownLatch done = new CountDownLatch(1);
		// invokeLater, not invokeAndWait: the key shows a dialog and the handler returns only
		// after it closes, so the test thread must stay free to find and close it.
		EventQueue.invokeLater(() ->
		{
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
			// Reached only after the dialog is disposed and the key handler returns.
			done.countDown();
		});
		JOptionPane pane = await(() ->
		{
			// A showing JDialog whose first content component is a JOptionPane is taken as the
			// message dialog.
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			return null;
		});
		// Disposing the dialog lets the blocked key handler finish and count down.
		run(((Window) pane.getTopLevelAncestor())::dispose);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return (String) pane.getMessage();
	}

	static JFCPopupMenu popup(GUIObject object)
	{
		// The popup is cast to the JFC menu to look items up by tag.
		return (JFCPopupMenu) ((IPopupMenuable) object.getIComponent()).getPopupMenu();
	}

	@Test
	void freePicturesFilterTypingAndGiveTypedValues() throws Exception
	{
		// Cleared first since other tests leave values in these shared fields.
		run(() -> { p.name.setValue(""); p.any.setValue(""); p.digits.setValue(""); });
		type(peer(p.name), "hello world");
		type(peer(p.any), "a-1 ?");
		type(peer(p.digits), "12ab34");
		// '@!' upper-cases and stops at length 5, the X picture keeps every character, and 9999
		// drops letters.
		assertEquals(List.of("HELLO", "a-1 ?", "1234"), List.of(p.name.getText(), p.any.getText(), p.digits.getText()));

		run(() -> { p.name.setValue("abc"); p.digits.setValue(42L); p.any.setValue("no number"); });
		assertEquals("ABC", p.name.getStringValue());
		// The string value is the shown text, 0042, while the int and long getters give 42.
		assertEquals("0042", p.digits.getStringValue());
		assertEquals(42, p.digits.getIntValue());
		assertEquals(42L, p.digits.getLongValue());
		// Text that is not a number reads as 0 through both getters.
		assertEquals(0, p.any.getIntValue() + p.any.getLongValue());
	}

	@Test
	void numericPicturesFormatEditAndSign() throws Exception
	{
		run(() -> p.amount.setValue(1234.5));
		assertEquals(" 1,234.50", p.amount.getText());
		assertEquals(1234.5, p.amount.getDoubleValue());
		assertEquals(0, new BigDecimal("1234.5").compareTo(p.amount.getDecimalValue()));
		Component c = peer(p.amount);
		// Gaining focus is expected to show the value without group separator and padding for
		// editing; losing it restores the picture.
		run(() -> p.amount.focusGained(null));
		assertEquals("1234.50", p.amount.getText());
		run(p.amount::onFocusLost);
		assertEquals(" 1,234.50", p.amount.getText());

		selectAll(p.amount);
		// amount has hasSign false, so the typed minus is dropped and '7.5' remains.
		type(c, "-7.5");
		assertEquals("7.5", p.amount.getText());
		run(() -> p.small.setValue(new BigDecimal("-12.5")));
		assertEquals(" -12.50", p.small.getText());
		selectAll(p.small);
		// small has hasSign true, so the minus stays; the third decimal is refused, giving -3.25.
		type(peer(p.small), "-3.254");
		assertEquals(-3.25, p.small.getDoubleValue());
	}

	@Test
	void datePicturesShowReadAndRejectBadDates() throws Exception
	{
		// Adds 08:05 in milliseconds: (8 * 60 + 5) minutes times 60000.
		Date stamp = new Date(day(1999, 12, 31).getTime() + (8 * 60 + 5) * 60000L);
		run(() -> { p.date.setValue(day(1999, 12, 31)); p.longDate.setValue(day(1999, 12, 31)); p.stamp.setValue(stamp); });
		assertEquals("31/12/99", p.date.getText());
		assertEquals("31/12/1999", p.longDate.getText());
		assertEquals("31/12/1999 08:05", p.stamp.getText());
		assertEquals(List.of(day(1999, 12, 31), day(1999, 12, 31), stamp), List.of(p.date.getDateValue(), p.longDate.getDateValue(), p.stamp.getDateValue()));
		run(() -> p.date.setValue(GXutil.nullDate()));
		assertEquals("  /  /  ", p.date.getText());
		assertEquals(GXutil.nullDate(), p.date.getDateValue());
		// The null date counts as a valid value.
		assertTrue(p.date.isValid());

		// Focus is put on the date object so the key checks below can see where it stays.
		run(() -> p.setFocus(p.dateObj, true));
		selectAll(p.date);
		type(peer(p.date), "310299");
		// An impossible date is kept as typed but fails the validity check.
		assertEquals("31/02/99", p.date.getText());
		assertFalse(p.date.isValid());
		String invalid = Application.getClientMessages().getMessage("GXM_invaliddate");
		// Both Enter and Tab must show the invalid-date message and leave focus on the date
		// object.
		for (int key : new int[] { KeyEvent.VK_ENTER, KeyEvent.VK_TAB })
		{
			assertEquals(invalid, pressForMessage(key));
			assertSame(p.dateObj, p.getFocusManager().getCurrent());
		}
	}

	@Test
	void guiObjectOverAnEdit() throws Exception
	{
		GUIObject o = p.nameObj;
		JFCTextField field = (JFCTextField) o.getIComponent();
		// The conditional background 0xFFFF00 overrides the base 0xFF0000 while on, and the base
		// returns when it is turned off; the mask drops alpha bits.
		run(() -> { o.setValue("xyz"); o.setIBackground(0xFF0000); o.setICondBackground(true, 0xFFFF00); });
		assertEquals("XYZ", o.getCaption());
		assertEquals(0xFFFF00, o.getIBackground() & 0xFFFFFF);
		run(() -> o.setICondBackground(false, 0xFFFF00));
		assertEquals(0xFF0000, o.getIBackground() & 0xFFFFFF);

		run(() ->
		{
			o.setFontBold(1);
			o.setFontItalic(1);
			o.setFontSize(16);
			o.setFontName("Serif");
			o.setLeft(20);
			o.setTop(7);
			o.setWidth(120);
			o.setHeight(22);
			o.setTooltip("The name");
		});
		// Bold and italic set to 1 each read back as 1, so their sum is 2.
		assertEquals(2, o.getFontBold() + o.getFontItalic());
		assertEquals("16 Serif 20", o.getFontSize() + " " + o.getFontName() + " " + o.getLeft());
		assertEquals(new Rectangle(20, 7, 120, 22), field.getBounds());
		assertEquals("The name", o.getTooltip());
		assertEquals("The name", field.getToolTipText());

		Component prompt = (Component) p.prompt.getUIPeer();
		// Hiding the object also hides its prompt button; disabling leaves the prompt shown but
		// disabled.
		run(() -> o.setVisible(0));
		assertFalse(field.isVisible() || prompt.isVisible());
		run(() -> { o.setVisible(1); o.setEnabled(false); });
		assertTrue(prompt.isVisible() && !prompt.isEnabled());
		// Enabled again so later steps work on a usable field.
		run(() -> o.setEnabled(true));

		JFCPopupMenu menu = popup(o);
		run(() -> { o.addContextSeparator(); o.setupCalculator(); });
		assertTrue(menu.getIndex("CALCULATOR") >= 0 && popup(p.stampObj).getIndex("CALENDAR") >= 0);
		// Adding a context action is expected to remove the CALCULATOR and CALENDAR items added
		// before, as the next two checks show.
		run(() -> { o.addContextAction("BROWSE", "Browse"); p.stampObj.addContextAction("BROWSE", "Browse"); });
		assertEquals(-1, menu.getIndex("CALCULATOR"));
		assertEquals(-1, popup(p.stampObj).getIndex("CALENDAR"));

		List<String> heard = new ArrayList<>();
		JPopupMenu items = (JPopupMenu) menu.getUIPeer();
		// The item count before the new items, so the separator is expected at this index.
		int before = items.getComponentCount();
		run(() ->
		{
			o.addContextSeparator();
			// The listener records whether the component it gets is the field, followed by the
			// tag.
			o.addContextAction((IComponent c, String tag) -> heard.add((c == field) + tag), "COPYNAME", "Copy name");
		});
		assertTrue(items.getComponent(before) instanceof JSeparator);
		// doClick fires the item's action at once on the event thread.
		run(((AbstractButton) menu.getItem(menu.getIndex("COPYNAME")).getUIPeer())::doClick);
		assertEquals(List.of("trueCOPYNAME"), heard);
	}

	@Test
	void guiObjectDateEmptiesItemsAndCalendarItem() throws Exception
	{
		GUIObjectDate o = p.dateObj;
		run(() -> o.setValue(day(2024, 3, 10)));
		assertFalse(o.Empty());
		// Clear leaves the object empty with the null date as value.
		run(o::Clear);
		assertTrue(o.Empty());
		assertEquals(GXutil.nullDate(), o.getValue());
		// The combo gives back the date added at index 1; the date edit's item 0 reads as the null
		// date.
		assertEquals(day(2024, 6, 30), p.comboObj.getItemValue(1));
		assertEquals(GXutil.nullDate(), o.getItemValue(0));

		run(() -> o.setValue(day(2024, 3, 10)));
		// Clicked with invokeLater so the test thread stays free to pick day 12 in the calendar
		// that opens.
		EventQueue.invokeLater(((AbstractButton) popup(o).getItem(popup(o).getIndex("CALENDAR")).getUIPeer())::doClick);
		EditCalendarClickTest.pickDay(12);
		// The field changes only after the pick, so the test waits for 12/03/24 in day-first
		// order.
		await(() -> p.date.getText().equals("12/03/24"));
		assertEquals(day(2024, 3, 12), o.getValue());
	}

	@Test
	void imeModesLostKeysAndLongText() throws Exception
	{
		List<Integer> modes = new ArrayList<>();
		// A panel-less edit whose private editBox is swapped by reflection for a field that
		// records each IME mode passed on.
		GXEdit edit = new GXEdit(10, "XXXXXXXXXX");
		Field box = GXEdit.class.getDeclaredField("editBox");
		box.setAccessible(true);
		box.set(edit, new JFCTextField(10)
		{
			public void setIMEMode(int mode)
			{
				modes.add(mode);
			}
		});
		for (String name : "Hiragana,active,full width katakana,full width ascii,half width katakana,Half Width Alphanumeric,direct input,disabled,other".split(","))
			edit.setIMEMode(name);
		// An unknown name such as 'other' gets IME_INACTIVE, as 'direct input' does.
		assertEquals(List.of(0x09, 0x09, 0x0B, 0x08, 0x03, 0x00, GXEdit.IME_INACTIVE, GXEdit.IME_DISABLED, GXEdit.IME_INACTIVE), modes);

		JTextComponent any = (JTextComponent) peer(p.any);
		// With caret 2 after only the two blanks of '  ab', Left is expected to leave the field
		// while Right, Up, Page Down and a letter stay.
		run(() -> { p.any.setCaption("  ab"); any.setCaretPosition(2); });
		assertTrue(p.any.getWillLost(KeyEvent.VK_LEFT));
		assertFalse(p.any.getWillLost(KeyEvent.VK_RIGHT) || p.any.getWillLost(KeyEvent.VK_UP) || p.any.getWillLost(KeyEvent.VK_PAGE_DOWN) || p.any.getWillLost(KeyEvent.VK_A));
		// At caret 4, the end of the text, Right leaves and Left stays.
		run(() -> any.setCaretPosition(4));
		assertTrue(p.any.getWillLost(KeyEvent.VK_RIGHT));
		assertFalse(p.any.getWillLost(KeyEvent.VK_LEFT));
		// With a selection, Up is expected to leave.
		run(() -> any.select(1, 3));
		assertTrue(p.any.getWillLost(KeyEvent.VK_UP));
		// While the peer is hidden, even a letter counts as leaving; it is shown again after.
		run(() -> { any.select(0, 0); any.setVisible(false); });
		assertTrue(p.any.getWillLost(KeyEvent.VK_A));
		run(() -> any.setVisible(true));

		// A four-row LONGVARCHAR edit is built as a text area in a scroll pane; keys go to the
		// viewport's view, and all 24 characters stay although the picture has 20.
		assertTrue(p.notes.getIComponent() instanceof JFCTextArea);
		type(((JScrollPane) peer(p.notes)).getViewport().getView(), "twenty-five characters!!");
		assertEquals("twenty-five characters!!", p.notes.getText());
	}
}
