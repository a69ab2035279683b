/*
 * Checks menus and menu items made by UIFactory in WFC mode, and the standard popup menu of a text
 * field. A shared listener logs each action as its command followed by the item's name, so one
 * list compares a whole sequence of clicks. Items are clicked by firing click on their WFC peers.
 * The popup test also checks how the popup event updates which items are enabled.
 */
package com.genexus.uifactory.wfc;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.*;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.ContextMenu;
import com.ms.wfc.ui.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** WFC menus and menu items made by UIFactory, and a text field's popup menu. */
class WfcMenuTest
{
	static WfcTestPanel p;
	List<String> log = new ArrayList<>();
	IActionListener listener = new IActionListener()
	{
		public void actionPerformed(IActionEvent e)
		{
			log.add(((WFCActionEvent) e).getActionCommand() + " " + ((IMenuItem) e.getSource()).getName());
		}
	};

	@BeforeAll
	static void open() throws Exception
	{
		TestSettings.use("UI_MODE=WFC");
		p = new WfcTestPanel();
	}

	@AfterAll
	static void close()
	{
		p.close();
		TestSettings.clear();
	}

	static void click(IMenuItem item)
	{
		((MenuItem) item.getUIPeer()).fireEvent("click", new Event());
	}

	@Test
	void menusAndItems()
	{
		// save and bold are built with different flags; only bold's check state changes when it is
		// clicked.
		WFCMenu save = (WFCMenu) UIFactory.getMenuItem("&Save", "save", "Ctrl+S", 0x20000, false, true, true, 'S');
		WFCMenu bold = (WFCMenu) UIFactory.getMenuItem("&Bold", "bold", "", 0, true, true, true, 0);
		assertEquals("&Save", save.getCaption());
		save.addActionListener(listener);
		bold.addActionListener(listener);
		click(save);
		// Each click on bold changes its check state, which reads 0 after the first and 1 after
		// the second, and both clicks still reach the listener.
		click(bold);
		assertEquals(0, bold.getGXChecked());
		click(bold);
		assertEquals(1, bold.getGXChecked());
		assertEquals(List.of("save save", "bold bold", "bold bold"), log);
		// Disabled and hidden each read back as 0, so their sum is 0.
		save.setGXEnabled(0);
		save.setGXVisible(0);
		assertEquals(0, save.getGXEnabled() + save.getGXVisible());

		WFCMenu file = (WFCMenu) UIFactory.getMenu("&File", "file");
		file.add(save);
		// The separator counts as an item, and its peer's text is "-".
		file.addSeparator();
		file.add(bold);
		assertEquals(3, file.getMenuItemCount());
		assertEquals("-", ((MenuItem) file.getUIPeer()).getMenuItem(1).getText());
		// Index 7 is past the two remaining items, so that removal changes nothing and does not
		// throw.
		file.removeMenuItem(1);
		file.removeMenuItem(7);
		assertEquals(2, file.getMenuItemCount());
	}

	@Test
	void popupOfATextField()
	{
		ITextArea field = UIFactory.getTextField(p.panel, 10, 10, 100, 20, 10, 0);
		WFCPopupMenu popup = (WFCPopupMenu) ((WFCTextField) field).getPopupMenu();
		// The popup holds five items with COPY at index 1, and getIndex finds an item by its name.
		assertEquals(5, popup.getMenuItemCount());
		assertEquals("COPY", popup.getItem(1).getName());
		assertEquals(1, popup.getIndex("COPY"));
		field.setText("abc");
		ContextMenu menu = (ContextMenu) popup.getUIPeer();
		// Firing popup updates which items are enabled: with no selection COPY is disabled, and
		// after the item at index 4 selects all the text, the next popup enables it.
		menu.fireEvent("popup", new Event());
		assertEquals(0, ((WFCMenu) popup.getItem(1)).getGXEnabled(), "copy needs a selection");
		click(popup.getItem(4));
		assertEquals("abc", field.getSelectedText());
		menu.fireEvent("popup", new Event());
		assertEquals(1, ((WFCMenu) popup.getItem(1)).getGXEnabled());
		// As with menus, the added separator can be removed while an index past the end is
		// ignored, leaving five items.
		popup.addSeparator();
		assertEquals("-", ((MenuItem) popup.getItem(5).getUIPeer()).getText());
		popup.removeMenuItem(5);
		popup.removeMenuItem(9);
		assertEquals(5, popup.getMenuItemCount());
	}
}
