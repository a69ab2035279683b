/*
 * Checks that a menu item built through the UI factory drops the ampersand from its caption, and
 * that firing its peer reaches a listener added on the wrapper exactly once. The AWT item is fired
 * by dispatching an action event to it, and the Swing item by clicking it. The shared check then
 * requires that the heard event's source is the wrapper and not the peer, and that its name and
 * action command both equal the item's second constructor argument.
 */
package com.genexus.uifactory.awt;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.jfc.JFCMenuItem;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JMenuItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A click on an AWT or JFC menu item reaches its listener as an action event carrying its name. */
class AwtActionEventMenuTest
{
	@BeforeAll
	static void settings()
	{
		TestSettings.clear();
	}

	private static void assertClick(IMenuItem item, List<IActionEvent> heard, String name)
	{
		assertEquals(1, heard.size());
		IActionEvent e = heard.get(0);
		assertSame(item, e.getSource());
		assertEquals(name, ((IMenuItem) e.getSource()).getName());
		// The cast means the listener must receive an AWT ActionEvent itself, and its command must
		// be the item's name rather than the label the dispatched event carried.
		assertEquals(name, ((ActionEvent) e).getActionCommand());
	}

	@Test
	void awtMenuItemClick()
	{
		AWTMenuItem item = new AWTMenuItem("&Save", "SAVE", "", 0, false, true, false, 1);
		List<IActionEvent> heard = new ArrayList<>();
		item.addActionListener(heard::add);
		MenuItem peer = (MenuItem) item.getUIPeer();
		assertEquals("Save", peer.getLabel());

		// The dispatched event's command is the label "Save", yet the check expects "SAVE", so the
		// wrapper must send its own name onward.
		peer.dispatchEvent(new ActionEvent(peer, ActionEvent.ACTION_PERFORMED, peer.getLabel()));

		assertClick(item, heard, "SAVE");
	}

	@Test
	void jfcMenuItemClick()
	{
		JFCMenuItem item = new JFCMenuItem("&Open", "OPEN", "", 0, false, true, true, 0);
		List<IActionEvent> heard = new ArrayList<>();
		item.addActionListener(heard::add);
		JMenuItem peer = (JMenuItem) item.getUIPeer();
		assertEquals("Open", peer.getText());
		// The ampersand marks the mnemonic: "&Open" gives the text "Open" and the mnemonic 'O'.
		assertEquals('O', peer.getMnemonic());

		// doClick with a press time of zero fires the action listeners on this thread before it
		// returns, so the list can be checked straight after.
		peer.doClick(0);

		assertClick(item, heard, "OPEN");
	}
}
