/*
 * Checks that two about panels, run under the lightweight MDI settings, open as shells inside the
 * MDI client's workspace, and that the active one lends its menu bar and toolbar to the desktop.
 * The settings are applied once before the test and cleared after it. Between those, the test runs
 * the panels, switches which one is active, then closes one. It pumps the SWT event loop after
 * each step so queued events are handled before the asserts read the widgets.
 */
package com.genexus.uifactory.swt.mdi;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.gx.deployment.wabout;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.swt.SWTChildFrame;
import com.genexus.uifactory.swt.SWTToolBar;
import com.genexus.uifactory.swt.SWTUIFactory;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** work panels in the lightweight MDI client (SWT_LIGHTWEIGHT_MDI=1). */
class WorkspaceAboutPanelsTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=SWT", "MDI_FORMS=1", "SWT_LIGHTWEIGHT_MDI=1");
	}

	@AfterAll
	static void clear()
	{
		GXWorkpanel p;
		// Each pass closes the panel reported as last caller, and the loop stops once none is
		// reported, so panels the test left open are closed before the settings are cleared.
		while ((p = GXWorkpanel.lastCaller()) != null)
			p.windowClosing();
		TestSettings.clear();
	}

	/**
	 * Dispatches SWT events for about 200 ms and yields whenever the queue is empty; it does not
	 * stop early when the queue drains, so activation, layout and disposal started by the previous
	 * call have run before the next assert.
	 */
	static void pump()
	{
		Display d = SWTUIFactory.getDisplay();
		for (long end = System.currentTimeMillis() + 200; System.currentTimeMillis() < end; )
			if (!d.readAndDispatch())
				Thread.yield();
	}

	static WorkspaceShell shellOf(GXWorkpanel panel)
	{
		// The frame's UI peer is a Control whose parent is the hosting workspace shell; the casts
		// throw ClassCastException if the panel did not open in the lightweight client.
		return (WorkspaceShell) ((Control) panel.getFrame().getUIPeer()).getParent();
	}

	@Test
	void aboutPanelsOpenAsWorkspaceShellsAndTheActiveOneShowsItsBars()
	{
		// The second panel to run becomes the active shell, which the first group of asserts
		// relies on.
		wabout first = new wabout(0), second = new wabout(0);
		first.execute();
		second.execute();
		pump();
		MDIClient client = (MDIClient) SWTUIFactory.mdiInstance;
		Shell desktop = client.getDesktop();
		WorkspaceShell s1 = shellOf(first), s2 = shellOf(second);
		assertSame(client.workspace, s1.getParent());
		assertSame(client.workspace, s2.getParent());
		assertSame(s2, client.workspace.getActiveShell());
		assertNotNull(s2.getMenuBar());
		assertSame(s2.getMenuBar(), desktop.getMenuBar());

		// Both toolbars are created on the desktop and attached to a child frame each; only the
		// active frame's toolbar is expected to be visible.
		SWTToolBar t1 = new SWTToolBar(desktop), t2 = new SWTToolBar(desktop);
		client.setToolBar((SWTChildFrame) first.getFrame(), t1);
		client.setToolBar((SWTChildFrame) second.getFrame(), t2);
		pump();
		assertTrue(((ToolBar) t2.getUIPeer()).getVisible());
		assertFalse(((ToolBar) t1.getUIPeer()).getVisible());

		assertTrue(s1.setActive());
		pump();
		assertSame(s1.getMenuBar(), desktop.getMenuBar());
		assertNotSame(s2.getMenuBar(), s1.getMenuBar());
		assertTrue(((ToolBar) t1.getUIPeer()).getVisible());
		assertFalse(((ToolBar) t2.getUIPeer()).getVisible());
		// The workspace begins just below the visible toolbar, so its top edge equals that
		// toolbar's height.
		assertEquals(((ToolBar) t1.getUIPeer()).getBounds().height, client.workspace.getBounds().y);
		assertSame(first, GXWorkpanel.lastCaller());

		// Status text written through the workspace lands in the client's status bar label.
		client.workspace.statusMsg("Ready");
		assertEquals("Ready", client.getStatusBar().label.getText());

		// Closing the shell asks its work panel, which closes; the other one's bars come back.
		s1.close();
		pump();
		assertTrue(s1.isDisposed());
		// The closed shell's menu bar is disposed with it, and the desktop falls back to the
		// remaining shell's bar.
		assertTrue(s1.getMenuBar().isDisposed());
		assertSame(second, GXWorkpanel.lastCaller());
		assertSame(s2.getMenuBar(), desktop.getMenuBar());
		assertTrue(((ToolBar) t2.getUIPeer()).getVisible());
	}
}
