/*
 * Opens the About panel as ShowAbout.main does and checks what it shows and how it closes. It
 * covers a click on OK, Enter, F1 help and the report of a missing page, and Help > About. Each
 * test reaches the panel through GXWorkpanel.lastCaller, and closeAll cleans up whatever is left
 * open.
 */
package com.genexus.gx.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.genexus.TestSettings;
import com.genexus.ui.GXWorkpanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The About panel in the JFC mode, opened as the example start opens it.
 */
class AboutPanelTest
{
	@BeforeAll
	static void settings()
	{
		TestSettings.clear();
	}

	@AfterEach
	void closeAll() throws Exception
	{
		GXWorkpanel p;
		// The loop ends only because each cleanup takes its panel out of lastCaller. A cleanup
		// that didn't would make this loop spin forever.
		while ((p = GXWorkpanel.lastCaller()) != null)
		{
			wabout w = (wabout) p;
			EventQueue.invokeAndWait(w::cleanup);
		}
	}

	static wabout open()
	{
		ShowAbout.main(new String[0]);
		return (wabout) GXWorkpanel.lastCaller();
	}

	static JFrame frame(GXWorkpanel p)
	{
		return (JFrame) p.getFrame().getUIPeer();
	}

	static void press(Object control, int keyCode) throws Exception
	{
		Component c = (Component) control;
		// Sent synchronously on the event thread as a KEY_PRESSED alone, with no typed or released
		// event.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	static boolean waitFor(java.util.function.BooleanSupplier condition) throws Exception
	{
		// Polls every 100 ms for about 10 seconds at most, then reads the condition once more so
		// that a late success still counts.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		return condition.getAsBoolean();
	}

	@Test
	void opensWithItsLabelsImageRectangleButtonAndMenu()
	{
		wabout w = open();
		JFrame f = frame(w);
		assertTrue(f.isShowing());
		assertEquals("About", f.getTitle());
		assertEquals(new Dimension(302, 138), f.getContentPane().getSize());
		assertEquals("GeneXus Java Application", ((JLabel) w.lblLbl1).getText());
		assertEquals("Generator Build 10.3.90566", ((JLabel) w.lblLbl2).getText());
		assertEquals("Using JFC, no ORB", ((JLabel) w.lblLbl3).getText());
		assertEquals(72, ((JLabel) w.imgimg4).getIcon().getIconWidth());
		assertTrue(f.getContentPane().isAncestorOf((Component) w.rctrct3));
		assertEquals("OK", ((JButton) w.bttCancel).getText());
		JMenu help = f.getJMenuBar().getMenu(0);
		assertEquals("Help", help.getText());
		assertEquals("About", help.getItem(0).getText());
	}

	@Test
	void okClosesThePanelAndTheProgramEnds() throws Exception
	{
		wabout w = open();
		Component ok = (Component) w.bttCancel;
		EventQueue.invokeAndWait(() ->
		{
			// A press and a release of button 1 make the click. invokeAndWait returns only after
			// both are handled, so the checks below need no waiting.
			ok.dispatchEvent(new MouseEvent(ok, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			ok.dispatchEvent(new MouseEvent(ok, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
		assertFalse(frame(w).isDisplayable());
		assertNull(GXWorkpanel.lastCaller());

		// The example run on its own: Enter on Ok, which has the focus, ends the program
		String classes = new File(ShowAbout.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// Runs in a separate JVM, so the program ending shows up as that process exiting with code
		// 0, without ending this JVM.
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, ShowAbout.class.getName()).inheritIO().start();
		Robot robot = new Robot();
		// Presses Enter every half second, up to 60 times (about 30 seconds), because the window
		// may not have the focus at the first press.
		for (int i = 0; i < 60 && run.isAlive(); i++)
		{
			Thread.sleep(500);
			robot.keyPress(KeyEvent.VK_ENTER);
			robot.keyRelease(KeyEvent.VK_ENTER);
		}
		boolean ended = !run.isAlive();
		// Killed before the assertions so a hung run never outlives the test. exitValue is reached
		// only when the run has ended, since it throws for a live process.
		run.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, run.exitValue());
	}

	@Test
	void f1OpensTheHelpPageOrReportsItMissing(@TempDir Path viewed) throws Exception
	{
		File page = new File("HLP_WAbout.htm");
		Files.writeString(page.toPath(), "<html></html>");
		// The viewer command copies whatever page it is given into the temp folder, so an opened
		// help page shows up there as a file.
		System.setProperty("com.ms.win32.viewer", "cp -t " + viewed);
		wabout w = open();
		press(w.bttCancel, KeyEvent.VK_F1);
		assertTrue(waitFor(() -> new File(viewed.toFile(), "HLP_WAbout.htm").exists()));

		page.delete();
		Component ok = (Component) w.bttCancel;
		// Posted with invokeLater so the test thread stays free to find the report dialog and
		// dispose of it while the key handler is still running.
		EventQueue.invokeLater(() -> ok.dispatchEvent(new KeyEvent(ok, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
		JDialog[] report = new JDialog[1];
		assertTrue(waitFor(() ->
		{
			for (Window win : Window.getWindows())
				if (win instanceof JDialog && win.isShowing())
					report[0] = (JDialog) win;
			return report[0] != null;
		}));
		String text = (String) ((JOptionPane) report[0].getContentPane().getComponent(0)).getMessage();
		assertTrue(text.contains("HLP_WAbout.htm"), text);
		EventQueue.invokeAndWait(report[0]::dispose);

		press(w.bttCancel, KeyEvent.VK_ENTER);
		assertFalse(frame(w).isDisplayable());
	}

	@Test
	void helpAboutOpensTheAboutPanel() throws Exception
	{
		wabout first = open();
		// The About item's doClick runs on the event thread. The first panel stays open, so two
		// About frames end up showing.
		EventQueue.invokeAndWait(() -> frame(first).getJMenuBar().getMenu(0).getItem(0).doClick());
		int abouts = 0;
		for (Window win : Window.getWindows())
			if (win instanceof JFrame && win.isShowing() && ((JFrame) win).getTitle().equals("About"))
				abouts++;
		assertEquals(2, abouts);
	}
}
