/*
 * Runs the focus panel with FIELD_EXIT set to 2 and checks which keys move the focus manager's
 * current control. The setting is applied before the test and cleared after all tests.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.genexus.TestSettings;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * FIELD_EXIT 2: keypad + and Down move on, Enter does not.
 */
class WorkpanelFieldExit2Test
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("FIELD_EXIT=2");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void keypadPlusAndDownMoveOn() throws Exception
	{
		WorkpanelFocusPanel p = new WorkpanelFocusPanel();
		p.start();
		try
		{
			FocusManager fm = p.getFocusManager();
			// Fields 1 to 3 are disabled, hidden or out of the tab order, so moving on from field
			// 0 lands on field 4.
			p.press(p.fields[0], KeyEvent.VK_ADD, 0);
			assertSame(p.fields[4], fm.getCurrent());
			// With this setting Enter leaves the current control where it is.
			p.press(p.fields[4], KeyEvent.VK_ENTER, 0);
			assertSame(p.fields[4], fm.getCurrent());
			// Down moves on from the last field to the button.
			p.press(p.fields[4], KeyEvent.VK_DOWN, 0);
			assertSame(p.button, fm.getCurrent());
		}
		finally
		{
			p.close();
		}
	}
}
