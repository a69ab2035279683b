/*
 * Runs the SWT controls of the UI factory in real windows on the current thread's display, with
 * UI_MODE=SWT and ENLARGE_SWT_CTRLS=1 applied before any test runs. Each test builds a panel, acts
 * on the wrapper or fires SWT events at its peer, and runs the event queue with pump before
 * checking the peer's state. It then closes its panel. The tests cover the about panel, the shared
 * component behaviour reached through a text field and a list, list items and selection events,
 * menus, and tool bar buttons.
 */
package com.genexus.uifactory.swt;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.distributed.ORBClientFactory;
import com.genexus.gx.deployment.wabout;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The SWT mode's controls in top-level windows, on this thread's display. */
class SwtControlsTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		// These settings apply to the whole class and are cleared after all its tests finish.
		TestSettings.use("UI_MODE=SWT", "ENLARGE_SWT_CTRLS=1");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	/**
	 * Returns the index-th direct child of c that is an instance of type, counting from zero in
	 * getChildren order, or null when there are fewer. The post-decrement runs only on matching
	 * children: for index 2, the first match leaves 1, the second leaves 0, and the third is
	 * returned.
	 */
	static Control find(Composite c, Class type, int index)
	{
		for (Control child : c.getChildren())
			if (type.isInstance(child) && index-- == 0)
				return child;
		return null;
	}

	@Test
	void aboutPanelOpensAsTopLevelWindowAndOkClosesIt()
	{
		wabout about = new wabout(0);
		about.execute();
		// Pumping lets the events from opening the window run before its shell is inspected.
		SwtTestPanel.pump();
		SWTChildFrame frame = (SWTChildFrame) about.getFrame();
		Shell shell = (Shell) frame.getUIPeer();
		assertTrue(shell.isVisible());
		assertEquals("About", shell.getText());
		Composite panel = (Composite) frame.getPanel().getUIPeer();
		// The panel's third label shows the UI mode and the ORB name.
		assertEquals("Using SWT, " + ORBClientFactory.getORBName(), ((Label) find(panel, Label.class, 2)).getText());
		((Button) find(panel, Button.class, 0)).notifyListeners(SWT.Selection, new Event());
		// Pumping lets the close that the button starts finish before disposal is checked.
		SwtTestPanel.pump();
		assertTrue(shell.isDisposed());
	}

	@Test
	void componentBaseThroughTextFieldAndList()
	{
		SwtTestPanel wp = new SwtTestPanel("Base");
		GXPanel panel = wp.panel;
		// This panel colour is read back later as the field's parent background and as the
		// background of a label with nothing else beneath it.
		wp.setIBackground(0x102030);
		SWTTextField field = (SWTTextField) UIFactory.getTextField(panel, 10, 20, 100, 21, 10, 2);
		Text text = (Text) field.getUIPeer();
		field.setLeft(30);
		assertEquals(30, panel.getComponentLeft(field));
		// setLeft updates both the panel's record and the Text peer: x becomes 30, while y, width
		// and height stay 20, 100 and 21.
		assertEquals(new Rectangle(30, 20, 100, 21), text.getBounds());

		field.setIBackground(0x445566);
		field.setIForeground(0x010203);
		assertEquals(0x445566, field.getIBackground());
		assertEquals(0x010203, field.getIForeground());
		// getParentIBackground returns the panel's colour, not the field's own.
		assertEquals(0x102030, field.getParentIBackground());

		SWTList list = new SWTList(panel);
		panel.add(list, 150, 0, 100, 60);
		// Built without a font: the name and size are the control's.
		FontData shown = ((Control) list.getUIPeer()).getFont().getFontData()[0];
		assertEquals(shown.getName(), list.getFontName());
		assertEquals(shown.getHeight(), list.getFontSize());
		list.setIBackground(0x334455);
		UIFactory.getGXRectangle(panel, 1, 100, 0, 50, 50, 0x778899, 0, 0);
		IFont font = UIFactory.getFont("Sans", 0, 8);
		// Each row gives a label's left, its top, and the background it must take from what lies
		// beneath it. That is the rectangle, the field at 30,20 sized 100 by 21, the list at 150,0
		// sized 100 by 60, or the bare panel at 200,150.
		int[][] labels = { { 10, 110, 0x778899 }, { 35, 25, 0x445566 }, { 160, 10, 0x334455 }, { 200, 150, 0x102030 } };
		for (int[] l : labels)
			assertEquals(l[2], ((IComponent) UIFactory.getLabel(panel, "x", 0, 0x7FFFFFFF, 0, font, false, 0, l[0], l[1], 20, 10)).getIBackground());

		field.setIFont(font);
		// Setting a font resizes the peer, so the width goes from the 100 given at creation to
		// 105.
		assertEquals(105, text.getBounds().width);
		assertEquals(8, field.getFontSize());
		ITextArea area = UIFactory.getTextArea("", 3, 10, 1, panel, 2);
		area.setScrollbars(10, 50, 100, 40);
		area.setIFont(font);
		// Setting the font on the text area keeps the bounds that setScrollbars gave it.
		assertEquals(new Rectangle(10, 50, 100, 40), ((Control) area.getUIPeer()).getBounds());

		field.setWaitCursor();
		assertSame(SWTUIFactory.WaitCursor, text.getCursor());
		// Cursor code 2 gives the vertical split cursor and code 3 the horizontal one.
		field.setMouseCursor(2);
		assertSame(SWTUIFactory.VSPLITCursor, text.getCursor());
		field.setMouseCursor(3);
		assertSame(SWTUIFactory.HSPLITCursor, text.getCursor());
		field.setNormalCursor();
		assertSame(SWTUIFactory.NormalCursor, text.getCursor());

		field.setTooltip("Name");
		assertEquals("Name", text.getToolTipText());

		// Only arrow traversal keeps doit true; the field vetoes tab, return and escape traversal,
		// and the key test below shows those keys then reach the key listener.
		int[] details = { SWT.TRAVERSE_TAB_NEXT, SWT.TRAVERSE_TAB_PREVIOUS, SWT.TRAVERSE_RETURN, SWT.TRAVERSE_ESCAPE, SWT.TRAVERSE_ARROW_NEXT };
		for (int detail : details)
		{
			Event e = new Event();
			e.detail = detail;
			e.doit = true;
			text.notifyListeners(SWT.Traverse, e);
			assertEquals(detail == SWT.TRAVERSE_ARROW_NEXT, e.doit);
		}
		Vector keys = new Vector();
		field.addKeyListener(new IKeyListener()
		{
			public void keyPressed(IKeyEvent e)
			{
				keys.add(e.getKeyCode());
			}

			public void keyReleased(IKeyEvent e)
			{
			}

			public void keyTyped(IKeyEvent e)
			{
			}
		});
		((Shell) wp.frame().getShell()).forceActive();
		// Posted key events go to the focused control, so the frame's shell is forced active and
		// the Text is given focus before anything is posted.
		text.setFocus();
		SwtTestPanel.pump();
		for (int key : new int[] { SWT.TAB, SWT.CR, SWT.ESC })
		{
			Event e = new Event();
			e.type = SWT.KeyDown;
			e.keyCode = key;
			e.character = (char) key;
			// Posts a real key press and then its release through the display, pumping after each
			// key before posting the next.
			text.getDisplay().post(e);
			e.type = SWT.KeyUp;
			text.getDisplay().post(e);
			SwtTestPanel.pump();
		}
		// Only KeyDown reaches keyPressed, so each key appears once, in posting order, and TAB
		// does not move focus away from the field.
		assertEquals(Arrays.asList((int) SWT.TAB, (int) SWT.CR, (int) SWT.ESC), keys);
		assertTrue(text.isFocusControl());

		Color background = field.getBackground();
		text.dispose();
		// Disposing the peer also disposes the background Color the field allocated.
		assertTrue(background.isDisposed());
		wp.close();
	}

	@Test
	void listItemsAndSelectionChanges()
	{
		SwtTestPanel wp = new SwtTestPanel("List");
		SWTList list = new SWTList(wp.panel);
		wp.panel.add(list, 0, 0, 100, 60);
		List peer = (List) list.getUIPeer();
		// The list peer is 5 pixels shorter than the 60 given to add, while the panel still
		// records a height of 60.
		assertEquals(55, peer.getBounds().height);
		assertEquals(60, wp.panel.getComponentHeight(list));

		list.addItem("a");
		list.addItem("c");
		list.insertItemAt(1, "b");
		list.changeItemAt(2, "C");
		// Trace: adding gives a, c; inserting at 1 gives a, b, c; changing index 2 gives a, b, C;
		// removing index 0 leaves b, C.
		list.removeItem(0);
		assertArrayEquals(new String[] { "b", "C" }, peer.getItems());

		int[] changes = new int[1];
		list.addItemListener(e -> changes[0]++);
		// For selections 0, 1, 1, 0 the repeated 1 is not a change, so three item events fire
		// rather than four.
		for (int index : new int[] { 0, 1, 1, 0 })
		{
			list.select(index);
			peer.notifyListeners(SWT.Selection, new Event());
		}
		assertEquals(3, changes[0]);
		assertEquals(0, list.getSelectedIndex());
		list.removeAll();
		assertEquals(0, peer.getItemCount());
		wp.close();
	}

	@Test
	void menusMakeTheirItemsWhenAdded() throws Exception
	{
		SwtTestPanel wp = new SwtTestPanel("Menu");
		IMenuBar bar = UIFactory.getMenuBar();
		IMenu file = UIFactory.getMenu("File", "File");
		bar.add(file);
		Vector sources = new Vector();
		file.addActionListener(e -> sources.add(e.getSource()));
		IMenuItem save = file.add(UIFactory.getMenuItem("Save", "Save", "S", 131072, false, true, false, 0));
		save.addActionListener(e -> sources.add(e.getSource()));
		MenuItem saveItem = (MenuItem) save.getUIPeer();
		// The shortcut shows after a tab as Ctrl+S and becomes the accelerator 'S' with CTRL; the
		// item's data holds its name.
		assertEquals("Save\t Ctrl+S", saveItem.getText());
		assertEquals('S' | SWT.CTRL, saveItem.getAccelerator());
		assertEquals("Save", saveItem.getData());

		// Each row pairs the last getMenuItem argument with the SWT accelerator it must produce:
		// function keys, Home, End, Page Up, Page Down and Insert.
		int[][] keys = { { 112, SWT.F1 }, { 116, SWT.F5 }, { 123, SWT.F12 }, { 36, SWT.HOME }, { 35, SWT.END }, { 33, SWT.PAGE_UP }, { 34, SWT.PAGE_DOWN }, { 45, SWT.INSERT } };
		for (int[] key : keys)
			assertEquals(key[1], ((MenuItem) file.add(UIFactory.getMenuItem("k", "k", "Key", 0, false, true, false, key[0])).getUIPeer()).getAccelerator());
		SWTMenu check = (SWTMenu) file.add(UIFactory.getMenuItem("Bold", "Bold", "", 0, true, true, false, 0));
		assertTrue((((MenuItem) check.getUIPeer()).getStyle() & SWT.CHECK) != 0);
		check.setGXChecked(1);
		assertEquals(1, check.getGXChecked());

		// SWT widgets may be touched only on the display's thread, so the main thread pumps until
		// the other thread ends, letting any work that thread passes to the display run.
		Thread other = new Thread(() -> ((SWTMenu) save).setVisible(false));
		other.start();
		while (other.isAlive())
			SwtTestPanel.pump();
		// Hiding a menu item disables its peer, and getVisible reports it as hidden.
		assertFalse(saveItem.getEnabled());
		assertFalse(((SWTMenu) save).getVisible());

		int count = ((SWTMenu) file).getMenuItemCount();
		((SWTMenu) file).addSeparator();
		// This item is made as a separator, and hiding it still reads back as hidden.
		SWTMenu sep = (SWTMenu) file.add(UIFactory.getMenuItem("", "sep", "", 0, false, true, true, 0));
		sep.setVisible(false);
		assertFalse(sep.getVisible());
		// A wrapper built around an existing MenuItem controls that same peer, so showing it
		// enables the hidden Save item again.
		SWTMenu wrapped = new SWTMenu(saveItem);
		wrapped.setVisible(true);
		assertTrue(wrapped.getVisible() && saveItem.getEnabled());
		// Two items were added after counting: the addSeparator item at count and the separator
		// item at count + 1.
		assertEquals(count + 2, ((SWTMenu) file).getMenuItemCount());
		assertEquals(SWT.SEPARATOR, ((SWTMenu) file).menu.getItem(count + 1).getStyle() & SWT.SEPARATOR);
		((SWTMenu) file).removeMenuItem(count);
		assertEquals(count + 1, ((SWTMenu) file).getMenuItemCount());

		// Selecting Save reports save as its source, and arming the File item reports file; the
		// order shows that File's listener did not also hear Save's selection.
		saveItem.notifyListeners(SWT.Selection, new Event());
		((MenuItem) file.getUIPeer()).notifyListeners(SWT.Arm, new Event());
		assertEquals(Arrays.asList(save, file), sources);
		wp.close();
	}

	@Test
	void toolBarButtonsReportToTheToolBarsListener()
	{
		SwtTestPanel wp = new SwtTestPanel("Tools");
		SWTToolBar bar = new SWTToolBar(wp.frame().getShell());
		SWTToolBarButton save = (SWTToolBarButton) bar.addButton("none.gif", "Save", "Save it", true, true);
		SWTToolBarButton open = (SWTToolBarButton) bar.addButton("none.gif", "Open", "Open one", false, false);
		ToolItem item = (ToolItem) save.getUIPeer();
		assertEquals("Save it", item.getToolTipText());
		save.setCaption("Save");
		assertEquals("Save", item.getText());
		// open was added with both flags false and reports itself as disabled.
		assertEquals(0, open.getGXEnabled());
		save.setGXEnabled(0);
		assertFalse(item.getEnabled());
		save.setGXEnabled(1);
		save.setGXChecked(1);
		assertEquals(1, save.getGXChecked());

		Vector sources = new Vector();
		open.addActionListener(e -> sources.add(e.getSource()));
		// Selecting either button reaches the listener added on open, with that button as the
		// source, so the listener serves the whole bar.
		item.notifyListeners(SWT.Selection, new Event());
		((ToolItem) open.getUIPeer()).notifyListeners(SWT.Selection, new Event());
		assertEquals(Arrays.asList(save, open), sources);
		// getMenuItemCount and removeMenuItem on a button act on the whole bar: two buttons, then
		// one left after index 1 is removed.
		assertEquals(2, save.getMenuItemCount());
		save.removeMenuItem(1);
		assertEquals(1, bar.getMenuItemCount());
		wp.close();
	}
}
