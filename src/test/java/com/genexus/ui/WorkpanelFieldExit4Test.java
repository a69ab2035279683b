/*
 * Runs the focus panel with FIELD_EXIT set to 4 and checks that Enter moves the focus manager on
 * while Down does not.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.genexus.TestSettings;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * FIELD_EXIT 4: Enter moves on, Down does not.
 */
class WorkpanelFieldExit4Test
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("FIELD_EXIT=4");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void enterMovesOn() throws Exception
	{
		WorkpanelFocusPanel p = new WorkpanelFocusPanel();
		p.start();
		try
		{
			FocusManager fm = p.getFocusManager();
			// Enter skips the disabled, hidden and non-tab-stop fields 1 to 3 and lands on field
			// 4.
			p.press(p.fields[0], KeyEvent.VK_ENTER, 0);
			assertSame(p.fields[4], fm.getCurrent());
			// Down leaves field 4 current.
			p.press(p.fields[4], KeyEvent.VK_DOWN, 0);
			assertSame(p.fields[4], fm.getCurrent());
		}
		finally
		{
			p.close();
		}
	}
}
