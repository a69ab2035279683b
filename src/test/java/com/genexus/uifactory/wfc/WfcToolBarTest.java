/*
 * Checks toolbar buttons in a WFC toolbar, with the settings cleared first: caption, enabled and
 * visible flags, click dispatch, button count and dispose. A buttonClick fired on the toolbar peer
 * reaches only the listener of the button it names, so the shared listener is called once, for
 * print.
 */
package com.genexus.uifactory.wfc;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.ms.wfc.ui.ToolBar;
import com.ms.wfc.ui.ToolBarButtonClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** WFCToolBarButtons in a WFCToolBar. */
class WfcToolBarTest
{
	@BeforeAll
	static void settings()
	{
		TestSettings.clear();
	}

	@Test
	void buttonsOfAToolBar()
	{
		WFCToolBar bar = new WFCToolBar();
		ToolBar peer = (ToolBar) bar.getUIPeer();
		WFCToolBarButton save = new WFCToolBarButton("Save", "save", "Saves", true, true, bar);
		WFCToolBarButton print = new WFCToolBarButton("Print", "print", "Prints", false, false, bar);
		peer.addButton(save);
		peer.addButton(print);
		save.setCaption("Store");
		assertEquals("Store", save.getCaption());
		// save, built with both flags true, reads enabled; print, built with both false, reads 0
		// for enabled and for visible.
		assertEquals(1, save.getGXEnabled());
		assertEquals("0 Print 0", print.getGXEnabled() + " " + print.getCaption() + " " + print.getGXVisible());
		print.setGXEnabled(1);
		save.setGXVisible(0);
		assertEquals(1, print.getGXEnabled() + save.getGXVisible());

		List<String> log = new ArrayList<>();
		IActionListener listener = new IActionListener()
		{
			public void actionPerformed(IActionEvent e)
			{
				log.add(((WFCActionEvent) e).getActionCommand() + " " + (e.getSource() == print));
			}
		};
		save.addActionListener(listener);
		print.addActionListener(listener);
		peer.fireEvent("buttonClick", new ToolBarButtonClickEvent(print));
		assertEquals(List.of("print true"), log);

		// Either button reports the toolbar's button count: two at first, then one after removing
		// the button at index 0.
		assertEquals(2, save.getMenuItemCount());
		save.removeMenuItem(0);
		assertEquals(1, print.getMenuItemCount());
		// Disposing a button must not dispose the toolbar peer.
		save.dispose();
		assertFalse(peer.isDisposed(), "the toolbar stays for its other buttons");
	}
}
