/*
 * Runs work panel windows as internal shells inside the SWT MDI frame, with UI_MODE=SWT and
 * MDI_FORMS=1 set for the class. One test opens the about panel as a child frame and checks that
 * the frame's window list and menu bar follow it as it opens and closes. The other test opens
 * three panels and checks several things: window switching, nested modal locking, and the
 * placement of the status bar, tool bar and menu bar. It also checks the centred background
 * bitmap, tiling and cascading, and that closing the frame's shell cleans up unless
 * disableMDIClose was called.
 */
package com.genexus.uifactory.swt;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.distributed.ORBClientFactory;
import com.genexus.gx.deployment.wabout;
import com.genexus.ui.GXWorkpanel;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.InternalShell;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Work panel windows inside the MDI frame (MDI_FORMS=1). */
class SwtMdiFrameTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=SWT", "MDI_FORMS=1");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void aboutPanelOpensAsChildFrameAndOkClosesIt()
	{
		wabout about = new wabout(0);
		about.execute();
		SwtTestPanel.pump();
		SWTMDIFrame mdi = (SWTMDIFrame) SWTUIFactory.mdiInstance;
		InternalShell shell = (InternalShell) about.getFrame().getUIPeer();
		// The child's peer is an InternalShell whose parent is the MDI desktop, and it becomes the
		// desktop's selected shell.
		assertSame(mdi.getMDIDesktop(), shell.getParent());
		assertSame(shell, mdi.getMDIDesktop().getSelectedShell());
		assertTrue(shell.isVisible());
		// While the about panel is open, its menu bar is shown on the frame's shell; ampersands
		// are stripped before the text is compared.
		assertEquals("Help", mdi.mdiShell.getMenuBar().getItem(0).getText().replace("&", ""));
		Composite panel = (Composite) about.getFrame().getPanel().getUIPeer();
		Control[] labels = Arrays.stream(panel.getChildren()).filter(c -> c instanceof Label).toArray(Control[]::new);
		// The panel's third label shows the UI mode and the ORB name.
		assertEquals("Using SWT, " + ORBClientFactory.getORBName(), ((Label) labels[2]).getText());
		assertTrue(Arrays.asList(mdi.listWindows()).contains("About"));

		Arrays.stream(panel.getChildren()).filter(c -> c instanceof Button).findFirst().get().notifyListeners(SWT.Selection, new Event());
		SwtTestPanel.pump();
		assertTrue(shell.isDisposed());
		// Once the only child closes, the frame's shell has no menu bar left.
		assertNull(mdi.mdiShell.getMenuBar());
		assertFalse(Arrays.asList(mdi.listWindows()).contains("About"));
	}

	@Test
	void mdiFrameHostsAndArrangesChildFrames() throws Exception
	{
		SwtTestPanel a = new SwtTestPanel("A"), b = new SwtTestPanel("B"), c = new SwtTestPanel("C");
		a.getFrame().open();
		b.getFrame().open();
		c.getFrame().open();
		SWTMDIFrame mdi = (SWTMDIFrame) SWTUIFactory.mdiInstance;
		Shell shell = mdi.mdiShell;
		assertTrue(Arrays.asList(mdi.listWindows()).containsAll(Arrays.asList("A", "B", "C")));
		String[] titles = mdi.listWindows();
		// Switching to a window, or selecting its shell on the desktop, makes that window's panel
		// the last caller.
		mdi.switchWindow(titles[0], 0);
		assertEquals(titles[0], ((SwtTestPanel) GXWorkpanel.lastCaller()).getFrmTitle());
		mdi.getMDIDesktop().setSelectedShell((InternalShell) b.getFrame().getUIPeer());
		assertSame(b, GXWorkpanel.lastCaller());

		// Nested modals: C stays locked until the outer one ends, then gets its state back.
		mdi.incModal(a.frame());
		mdi.incModal(b.frame());
		assertFalse(c.frame().isEnabled());
		// While any modal is active, the window list is empty.
		assertEquals(Arrays.asList(), Arrays.asList(mdi.listWindows()));
		mdi.decModal(b.frame());
		// Ending the inner modal is not enough; C stays locked until the outer modal ends as well.
		assertFalse(c.frame().isEnabled());
		mdi.decModal(a.frame());
		assertTrue(c.frame().isEnabled());
		assertTrue(a.frame().isEnabled());

		// The status bar: 26 high, above the allowance for the shell's chrome.
		mdi.setMenuBar(a.frame(), null);
		shell.setBounds(0, 0, 1024, 768);
		mdi.getMDIStatusBar(0, 0, 0, 0, a);
		// Resizing away and back makes the frame lay out again at 1024 by 768; the bar ends at 713
		// + 26 = 739, which is 29 above the shell's height.
		shell.setSize(1024, 768 + 1);
		shell.setSize(1024, 768);
		// The status bar is the shell child whose class is exactly Composite.
		Control status = Arrays.stream(shell.getChildren()).filter(k -> k.getClass() == Composite.class).findFirst().get();
		assertEquals(new Rectangle(0, 713, 1024, 26), status.getBounds());

		SWTToolBar tools = new SWTToolBar(shell);
		mdi.setToolBar(tools);
		// Setting a tool bar gives it a height of 24, collapses and hides hackToolBar, and moves
		// the desktop down by 24.
		assertEquals(24, ((ToolBar) tools.getUIPeer()).getSize().y);
		assertEquals(0, mdi.hackToolBar.getSize().y);
		assertFalse(mdi.hackToolBar.getVisible());
		assertEquals(24, mdi.getMDIDesktop().getBounds().y);
		mdi.setToolBar(tools);
		// Setting the same tool bar a second time leaves it visible.
		assertTrue(((ToolBar) tools.getUIPeer()).getVisible());
		mdi.setToolBar(null);
		// With no tool bar, the previous one shrinks to a height of 0 and the desktop returns to y
		// 0.
		assertEquals(0, ((ToolBar) tools.getUIPeer()).getSize().y);
		assertEquals(0, mdi.getMDIDesktop().getBounds().y);

		SWTMenuBar bar = new SWTMenuBar(shell);
		mdi.setMenuBar(a.frame(), bar);
		assertSame(bar.getUIPeer(), shell.getMenuBar());

		// A 200 by 100, 24-bit direct colour image is written as a PNG to the working directory to
		// serve as the background.
		ImageData data = new ImageData(200, 100, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		loader.save("mdi-back.png", SWT.IMAGE_PNG);
		mdi.setMDIBitmap("mdi-back.png", 0);
		// The bitmap is centred in 1024 by 768: x = (1024 - 200) >> 1 = 412 and y = (768 - 100) >>
		// 1 = 334.
		assertEquals(new Rectangle((1024 - 200) >> 1, (768 - 100) >> 1, 200, 100), mdi.bitmap.getBounds());

		Rectangle area = mdi.getMDIDesktop().getClientArea();
		mdi.tileFrames();
		Rectangle tile = ((Control) b.getFrame().getUIPeer()).getBounds();
		// Tiling the three frames gives each one half the client area's width and height.
		assertEquals(area.width / 2, tile.width);
		assertEquals(area.height / 2, tile.height);
		mdi.cascadeFrames();
		Control top = (Control) mdi.getMDIDesktop().getSelectedShell();
		// Cascading places the selected frame at 40,40, sized to two thirds of the client area's
		// width and height.
		assertEquals(new Rectangle(40, 40, area.width * 2 / 3, area.height * 2 / 3), top.getBounds());

		// Closing the frame's shell runs the cleanups; disableMDIClose keeps a frame open.
		Image background = mdi.bitmap.img;
		shell.close();
		// close does not dispose the shell at once; only after pumping are the shell and the
		// background image disposed and mdiInstance cleared.
		assertFalse(shell.isDisposed());
		SwtTestPanel.pump();
		assertTrue(shell.isDisposed());
		assertTrue(background.isDisposed());
		assertNull(SWTUIFactory.mdiInstance);
		SWTMDIFrame kept = new SWTMDIFrame();
		kept.disableMDIClose();
		kept.mdiShell.close();
		SwtTestPanel.pump();
		// With MDI close disabled, closing the shell leaves it open, and cleanup still disposes it
		// afterwards.
		assertFalse(kept.mdiShell.isDisposed());
		kept.cleanup();
		assertTrue(kept.mdiShell.isDisposed());
	}
}
