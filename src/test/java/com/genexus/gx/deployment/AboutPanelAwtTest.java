/*
 * Runs the About panel with UI_MODE=AWT and checks its title, size, labels and AWT menu bar, then
 * cleans up.
 */
package com.genexus.gx.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.genexus.TestSettings;
import com.genexus.ui.GXWorkpanel;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.MenuBar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The About panel in the AWT mode: the same panel, with an AWT menu bar.
 */
class AboutPanelAwtTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		// Written before anything reads the settings. The AfterAll clear deletes the file again
		// before the next test class.
		TestSettings.use("UI_MODE=AWT");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void opensInTheAwtMode() throws Exception
	{
		ShowAbout.main(new String[0]);
		wabout w = (wabout) GXWorkpanel.lastCaller();
		try
		{
			JFrame f = (JFrame) w.getFrame().getUIPeer();
			assertEquals("About", f.getTitle());
			assertEquals(new Dimension(302, 138), f.getContentPane().getSize());
			assertEquals("Using AWT, no ORB", ((JLabel) w.lblLbl3).getText());
			assertEquals("OK", ((JButton) w.bttCancel).getText());
			// The frame is still a JFrame, but the menu sits in the AWT MenuBar slot (getMenuBar)
			// rather than in getJMenuBar.
			MenuBar bar = f.getMenuBar();
			assertEquals("Help", bar.getMenu(0).getLabel());
			assertEquals("About", bar.getMenu(0).getItem(0).getLabel());
		}
		finally
		{
			// Cleanup runs on the event thread inside finally, so a failed assertion still closes
			// the window.
			EventQueue.invokeAndWait(w::cleanup);
		}
	}
}
