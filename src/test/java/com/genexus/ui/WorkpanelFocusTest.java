/*
 * Builds the focus panel once per test and drives it through keys, mouse events and a Robot, then
 * closes it in finally. The first test checks the focus manager's current, next and previous
 * controls as the keys move. The second test checks that real keyboard focus follows
 * setFocusFirst.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.genexus.TestSettings;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * FocusManager in a work panel, FIELD_EXIT 1 (Tab, Enter and Down move on, Shift+Tab and Up go
 * back).
 */
class WorkpanelFocusTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("FIELD_EXIT=1");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void keysMoveThroughTheListAndAClickRunsTheButtonOnce() throws Exception
	{
		WorkpanelFocusPanel p = new WorkpanelFocusPanel();
		p.start();
		try
		{
			FocusManager fm = p.getFocusManager();
			// focusFirst is 0, so setFocusFirst does nothing and field 0 starts as current.
			assertSame(p.fields[0], fm.getCurrent());
			p.press(p.fields[0], KeyEvent.VK_TAB, 0);
			// Tab passes over fields 1, 2 and 3.
			assertSame(p.fields[4], fm.getCurrent());
			assertSame(p.button, fm.getNext());
			assertSame(p.fields[3], fm.getPrevious());
			p.press(p.fields[4], KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
			assertSame(p.fields[0], fm.getCurrent());
			// Going back from the first control does not wrap, so there is no previous control.
			assertSame(null, fm.getPrevious());
			p.press(p.fields[0], KeyEvent.VK_ENTER, 0);
			assertSame(p.fields[4], fm.getCurrent());
			p.press(p.fields[4], KeyEvent.VK_DOWN, 0);
			assertSame(p.button, fm.getCurrent());
			p.press(p.button, KeyEvent.VK_UP, 0);
			assertSame(p.fields[4], fm.getCurrent());

			Component b = (Component) p.button.getUIPeer();
			// The press, release and click are sent on the event thread.
			EventQueue.invokeAndWait(() ->
			{
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			});
			// Three mouse events still give exactly one button action.
			assertEquals(1, p.actions);
			assertSame(p.button, fm.getCurrent());
			p.press(p.button, KeyEvent.VK_TAB, 0);
			// Tab from the last control wraps to field 0.
			assertSame(p.fields[0], fm.getCurrent());
		}
		finally
		{
			p.close();
		}
	}

	@Test
	void theWindowOpensWithTheKeyboardFocusWhereSetFocusFirstPutIt() throws Exception
	{
		WorkpanelFocusPanel p = new WorkpanelFocusPanel();
		// Set before start so that setFocusFirst puts field 4 first.
		p.focusFirst = 4;
		p.start();
		try
		{
			Component field = (Component) p.fields[4].getUIPeer();
			Robot robot = new Robot();
			robot.waitForIdle();
			// Polls for up to 50 × 100 ms = 5 s for the window to give the field the keyboard
			// focus.
			for (int i = 0; i < 50 && !field.isFocusOwner(); i++)
				Thread.sleep(100);
			assertSame(field, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
			// A real key press reaches only the focused field 4, so field 0 stays empty.
			robot.keyPress(KeyEvent.VK_A);
			robot.keyRelease(KeyEvent.VK_A);
			robot.waitForIdle();
			assertEquals("a", p.fields[4].getText());
			assertEquals("", p.fields[0].getText());
		}
		finally
		{
			p.close();
		}
	}
}
