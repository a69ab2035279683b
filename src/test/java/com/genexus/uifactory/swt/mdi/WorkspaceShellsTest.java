/*
 * Exercises the workspace of a fresh MDIClient directly. Before each test a new client becomes
 * SWTUIFactory.mdiInstance and its display is cached for pumping; after each test the desktop
 * shell is disposed. Each test builds child frames through SwtTestPanel, places them with
 * setBounds, and drives them with synthetic key, traversal and mouse events or with OS events
 * posted to the display. Each helper ends with a pump so the asserts see the result. The tests
 * cover activation order, modality, dragging and sizing, tiling and cascading, scroll bars under
 * maximizing, and the background image.
 */
package com.genexus.uifactory.swt.mdi;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.swt.SWTChildFrame;
import com.genexus.uifactory.swt.SWTUIFactory;
import com.genexus.uifactory.swt.SwtTestPanel;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** WorkspaceShells opened in an MDIClient as SWTChildFrame opens them. */
class WorkspaceShellsTest
{
	MDIClient client;
	Workspace ws;
	Display display;

	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=SWT");
	}

	@BeforeEach
	void open()
	{
		// A new client for each test keeps activation order and modal state from carrying over
		// between tests.
		client = new MDIClient();
		ws = client.workspace;
		// Pointed at the new client before any frame is built, so the frames the helpers build
		// open in this client's workspace.
		SWTUIFactory.mdiInstance = client;
		display = client.getDesktop().getDisplay();
		pump();
	}

	@AfterEach
	void close()
	{
		// Disposing the desktop takes the workspace and its shells with it; the pump lets the
		// resulting events run before the next test creates a client.
		client.getDesktop().dispose();
		pump();
	}

	/**
	 * Runs the event loop for about 150 ms however soon the queue empties, yielding when idle.
	 */
	void pump()
	{
		for (long end = System.currentTimeMillis() + 150; System.currentTimeMillis() < end; )
			if (!display.readAndDispatch())
				Thread.yield();
	}

	/** A work panel's shell, given bounds; a modal style locks the others as a modal frame does. */
	WorkspaceShell shell(int x, int y, int width, int height, int style)
	{
		SWTChildFrame frame = new SwtTestPanel("").frame();
		// Places the frame at x, y in workspace coordinates with the given size.
		client.setBounds(frame, x, y, width, height);
		// Any style other than SWT.NONE counts as modal; incModal locks the shells already open,
		// as the modal test checks.
		if (style != SWT.NONE)
			client.incModal(frame);
		pump();
		// The frame's SWT shell sits inside a WorkspaceShell, and that WorkspaceShell is what the
		// tests work with.
		return (WorkspaceShell) frame.getShell().getParent();
	}

	/** A key or traversal event reaching the control that has the focus in the active shell. */
	void key(int type, int keyCode, int detail, int stateMask)
	{
		Event e = new Event();
		e.keyCode = keyCode;
		e.detail = detail;
		e.stateMask = stateMask;
		// The event goes to the active shell's inner SWT shell, so some shell must be active; with
		// none active, activeShell is null and this throws NullPointerException.
		ws.activeShell.getInternalShell().notifyListeners(type, e);
		pump();
	}

	void click(WorkspaceShell shell, int x, int y)
	{
		// display.post feeds the OS event queue, which works in screen positions, so the point is
		// converted first; the move puts the pointer there.
		Point p = shell.toDisplay(x, y);
		Event e = new Event();
		e.type = SWT.MouseMove;
		e.x = p.x;
		e.y = p.y;
		display.post(e);
		// The posted press and release carry no position, so they happen wherever the move left
		// the pointer.
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp })
		{
			e = new Event();
			e.type = type;
			e.button = 1;
			display.post(e);
		}
		pump();
	}

	/** Left-button events on control: a press at x, y, the others at x + dx, y + dy. */
	void mouse(Control control, int x, int y, int dx, int dy, int... types)
	{
		for (int type : types)
		{
			Event e = new Event();
			e.button = 1;
			// Only a press uses x, y; every other type, a double click included, is sent at the
			// offset point, so dx = dy = 0 sends everything to one spot.
			e.x = type == SWT.MouseDown ? x : x + dx;
			e.y = type == SWT.MouseDown ? y : y + dy;
			control.notifyListeners(type, e);
		}
		pump();
	}

	/**
	 * Checks both the active shell and the whole order that getActiveWindows reports, so a step
	 * that picks the right shell but reorders the rest still fails.
	 */
	void assertCycle(WorkspaceShell active, WorkspaceShell... order)
	{
		assertSame(active, ws.getActiveShell());
		assertEquals(Arrays.asList(order), ws.getActiveWindows());
	}

	@Test
	void keysAndClicksCycleAndCloseShells()
	{
		WorkspaceShell a = shell(0, 0, 200, 150, SWT.NONE), b = shell(50, 40, 200, 150, SWT.NONE), c = shell(100, 80, 200, 150, SWT.NONE);
		assertCycle(c, a, b, c);
		// F6 and Shift+F6 arrive as key presses, while Ctrl+Tab forward and back arrive as
		// traversal events; each expected order follows from the one before it.
		key(SWT.KeyDown, SWT.F6, 0, 0);
		assertCycle(a, b, c, a);
		key(SWT.KeyDown, SWT.F6, 0, SWT.SHIFT);
		assertCycle(c, c, a, b);
		key(SWT.Traverse, 0, SWT.TRAVERSE_TAB_NEXT, SWT.CTRL);
		assertCycle(a, b, c, a);
		key(SWT.Traverse, 0, SWT.TRAVERSE_TAB_PREVIOUS, SWT.CTRL);
		assertCycle(c, c, a, b);
		// A real click inside a makes it active and moves it to the end of the order.
		click(a, 20, 30);
		assertCycle(a, c, b, a);
		// Ctrl+F4 closes the active shell a, which drops it from the order and leaves c active.
		key(SWT.KeyDown, SWT.F4, 0, SWT.CTRL);
		assertTrue(a.isDisposed());
		assertCycle(c, b, c);
	}

	@Test
	void removingTheLastActiveShellLeavesNoneActiveAndNoMenuBar()
	{
		WorkspaceShell a = shell(0, 0, 200, 150, SWT.NONE);
		a.setMenuBar(new Menu(client.getDesktop(), SWT.BAR));
		// The desktop shows the shell's menu bar only after updateMenuBar; removing the sole shell
		// must then clear both the active shell and the desktop's bar.
		ws.updateMenuBar();
		ws.removeShell(a);
		assertNull(ws.activeShell);
		assertNull(client.getDesktop().getMenuBar());
	}

	@Test
	void modalShellsHoldTheSelectionUntilTheyClose()
	{
		WorkspaceShell a = shell(0, 0, 200, 150, SWT.NONE), b = shell(250, 0, 200, 150, SWT.NONE);
		WorkspaceShell m1 = shell(0, 200, 200, 150, SWT.APPLICATION_MODAL);
		// While a modal shell is open it is the only entry in the order, and the shells opened
		// before it are disabled.
		assertCycle(m1, m1);
		assertFalse(a.isEnabled() || b.isEnabled());
		// A click on a disabled shell and F6 both fail to move the selection off the modal shell,
		// and setActive returns false.
		click(a, 20, 30);
		key(SWT.KeyDown, SWT.F6, 0, 0);
		assertFalse(a.setActive());
		assertCycle(m1, m1);
		// A second modal shell disables the first in turn, and closing unwinds one level at a
		// time: after m2 closes, m1 is active and enabled but a stays disabled until m1 closes
		// too.
		WorkspaceShell m2 = shell(250, 200, 200, 150, SWT.APPLICATION_MODAL);
		assertCycle(m2, m2);
		assertFalse(m1.isEnabled());
		m2.close();
		assertCycle(m1, m1);
		assertTrue(m1.isEnabled() && !a.isEnabled());
		m1.close();
		assertCycle(a, b, a);
		assertTrue(a.isEnabled() && b.isEnabled());
	}

	@Test
	void titleBarDragMovesBorderDragSizesDoubleClickMaximizes()
	{
		// Placing the shell 210 pixels from the right edge means the 30 pixel drag pushes its
		// right side 20 pixels past the view, which brings up the horizontal scroll bar.
		int right = ws.getSize().x - 210;
		WorkspaceShell a = shell(right, 10, 200, 150, SWT.NONE);
		// Dragging the title strip from 50, 7 by 30, 20 moves the shell by that amount and keeps
		// its size.
		mouse(a.getMenuTop(), 50, 7, 30, 20, SWT.MouseDown, SWT.MouseMove, SWT.MouseUp);
		assertEquals(new Rectangle(right + 30, 30, 200, 150), a.getBounds());
		assertTrue(ws.getHorizontalBar().isVisible());
		// A press at 1, 148 is at the bottom-left corner of the 200 by 150 shell, so a drag by
		// -20, 10 moves the left edge 20 to the left and the bottom edge 10 down: x falls by 20,
		// the width grows to 220 and the height to 160.
		mouse(a, 1, 148, -20, 10, SWT.MouseDown, SWT.MouseMove, SWT.MouseUp);
		assertEquals(new Rectangle(right + 10, 30, 220, 160), a.getBounds());
		// A double click on the title strip maximizes the workspace.
		mouse(a.getMenuTop(), 50, 7, 0, 0, SWT.MouseDoubleClick);
		assertTrue(ws.isMaximized());
	}

	@Test
	void tileAndCascadeArrangeTheSelectableShells()
	{
		WorkspaceShell[] s = new WorkspaceShell[5];
		for (int i = 0; i < 5; i++)
			s[i] = shell(30 * i, 30 * i, 200, 150, SWT.NONE);
		// The copy fixes the order as it stood before any arranging.
		List order = List.copyOf(ws.getActiveWindows());
		Rectangle area = ws.getBounds();
		// Tiling five shells fills a grid three rows high, column by column: shell k goes to
		// column k / 3 and row k % 3. Each cell is a third of the area less 4 pixels, so the fifth
		// shell, k = 4, sits at width, height.
		int width = (area.width - 4) / 3, height = (area.height - 4) / 3;
		client.tileFrames();
		for (int k = 0; k < 5; k++)
			assertEquals(new Rectangle(k / 3 * width, k % 3 * height, width, height), ((WorkspaceShell) order.get(k)).getBounds());
		((WorkspaceShell) order.get(2)).setSize(area.width, 100);
		// Cascading steps 20 pixels per shell, putting the last shell in the order at the origin
		// and the first at 80, 80; the shell widened past the area keeps its height of 100 and
		// gets a narrower width.
		client.cascadeFrames();
		for (int k = 0; k < 5; k++)
			assertEquals(new Point(20 * (4 - k), 20 * (4 - k)), ((WorkspaceShell) order.get(k)).getLocation());
		assertEquals(new Point(area.width - 5 - 100, 100), ((WorkspaceShell) order.get(2)).getSize());
	}

	@Test
	void scrollBarsFollowTheShellsAndMaximizingHidesThem()
	{
		Point size = ws.getSize();
		// a ends 200 pixels past the right edge of the view (size.x - 100 + 300), while both
		// shells stay well within the height, so only the horizontal bar shows.
		WorkspaceShell b = shell(10, 10, 200, 150, SWT.NONE), a = shell(size.x - 100, 50, 300, 200, SWT.NONE);
		ScrollBar bar = ws.getHorizontalBar();
		assertTrue(bar.isVisible());
		assertFalse(ws.getVerticalBar().isVisible());
		// Box 0 .. size.x + 200 over a view of size.x: overflow 200, increment 200 >> 6, page 200 >> 3.
		assertEquals(0, bar.getSelection());
		assertEquals(size.x + 200, bar.getMaximum());
		assertEquals(size.x, bar.getThumb());
		assertEquals(3, bar.getIncrement());
		assertEquals(25, bar.getPageIncrement());
		// Setting the selection moves nothing by itself; the Selection event moves every shell 120
		// pixels left.
		bar.setSelection(120);
		bar.notifyListeners(SWT.Selection, new Event());
		assertTrue(b.setActive());
		assertEquals(new Point(size.x - 220, 50), a.getLocation());
		assertEquals(new Point(-110, 10), b.getLocation());
		Rectangle aBounds = a.getBounds(), bBounds = b.getBounds();
		// Maximizing gives every shell the client area and hides both bars; restoring brings back
		// the earlier bounds and the scroll position of 120.
		ws.setMaximized(true);
		pump();
		assertFalse(bar.isVisible() || ws.getVerticalBar().isVisible());
		assertEquals(ws.getClientArea(), a.getBounds());
		assertEquals(ws.getClientArea(), b.getBounds());
		ws.setMaximized(false);
		pump();
		assertEquals(aBounds, a.getBounds());
		assertEquals(bBounds, b.getBounds());
		assertTrue(bar.isVisible());
		assertEquals(120, bar.getSelection());
	}

	@Test
	void backgroundImageIsCentredOrStretched() throws Exception
	{
		// A 100 by 60 image filled with pure red, saved as a temporary PNG for setMDIBitmap to
		// load.
		ImageData data = new ImageData(100, 60, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		for (int y = 0; y < 60; y++)
			for (int x = 0; x < 100; x++)
				data.setPixel(x, y, 0xFF0000);
		File file = File.createTempFile("wsback", ".png");
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		loader.save(file.getPath(), SWT.IMAGE_PNG);
		Point shellSize = client.getDesktop().getSize();

		// Mode 0 centres the image at its own size within the desktop shell's size, halving by a
		// right shift: an 800 by 600 desktop would put it at 350, 270.
		assertEquals(0, client.setMDIBitmap(file.getPath(), 0));
		pump();
		assertEquals(new Rectangle((shellSize.x - 100) >> 1, (shellSize.y - 60) >> 1, 100, 60), ws.bitmap.getBounds());
		assertEquals(new RGB(255, 0, 0), shown(ws.bitmap, 50, 30));

		// Mode 1 stretches the image over the workspace client area, so a pixel near the far
		// corner is red as well.
		client.setMDIBitmap(file.getPath(), 1);
		pump();
		Rectangle area = ws.getClientArea();
		assertEquals(new Point(area.width, area.height), ws.bitmap.getSize());
		assertEquals(new RGB(255, 0, 0), shown(ws.bitmap, area.width - 5, area.height - 5));
		file.delete();
	}

	/** The colour on the screen at x, y of the control. */
	RGB shown(Control control, int x, int y)
	{
		// Copies the single screen pixel at x, y of the control into a 1 by 1 image and reads its
		// colour through the palette; the GC and the image are disposed because each holds a
		// native resource.
		Image image = new Image(display, 1, 1);
		org.eclipse.swt.graphics.GC gc = new org.eclipse.swt.graphics.GC(control);
		gc.copyArea(image, x, y);
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		return data.palette.getRGB(data.getPixel(0, 0));
	}
}
