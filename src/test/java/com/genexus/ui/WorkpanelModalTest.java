/*
 * Starts one ordinary focus panel, then starts a modal main-program panel on its own thread. It
 * checks that this start blocks while the main panel shows, and that closing the main panel
 * releases start and disposes the other panel.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.genexus.TestSettings;

import java.awt.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A modal work panel's start returns only after it closes; closing a main program closes the
 * other open panels.
 */
class WorkpanelModalTest
{
	@BeforeAll
	static void settings()
	{
		// Runs with the shipped settings, whatever an earlier test class left.
		TestSettings.clear();
	}

	@Test
	void modalStartWaitsAndTheMainProgramTakesTheOthers() throws Exception
	{
		WorkpanelFocusPanel other = new WorkpanelFocusPanel();
		other.start();
		WorkpanelFocusPanel main = new WorkpanelFocusPanel()
		{
			protected boolean isModal()
			{
				return true;
			}

			protected boolean isMainProgram()
			{
				return true;
			}
		};
		// start is run on its own thread because a modal start does not return until its panel
		// closes.
		Thread run = new Thread(main::start);
		run.start();
		// Polls for up to 100 × 100 ms = 10 s for the main frame to exist and show.
		for (int i = 0; i < 100 && !(main.getFrame() != null && ((Window) main.getFrame().getUIPeer()).isShowing()); i++)
			Thread.sleep(100);
		assertTrue(((Window) main.getFrame().getUIPeer()).isShowing());
		Thread.sleep(300);
		// After 300 ms more, start is still blocked.
		assertTrue(run.isAlive());
		main.close();
		// Waits up to 10 s for start to return after close.
		run.join(10000);
		assertFalse(run.isAlive());
		assertFalse(((Window) other.getFrame().getUIPeer()).isDisplayable());
		// No caller remains once the main program has closed.
		assertNull(GXWorkpanel.lastCaller());
	}
}
