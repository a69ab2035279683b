/*
 * Opens the About panel in the WFC mode and checks that it closes on an OK click and on Enter.
 */
package com.genexus.gx.deployment;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.distributed.ORBClientFactory;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.KeyEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** the About panel in the WFC mode. */
class WfcAboutTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=WFC");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void opensAndOkClosesIt()
	{
		wabout about = new wabout(0);
		// Built and executed directly rather than through ShowAbout, and its WFC Form is reached
		// through the peer of getFrame.
		about.execute();
		Form window = (Form) about.getFrame().getUIPeer();
		assertTrue(window.getVisible());
		assertEquals("About", window.getText());
		assertEquals("Using WFC, " + ORBClientFactory.getORBName(), ((Control) about.lblLbl3).getText());
		((Control) about.bttCancel).fireEvent("click", new Event());
		// fireEvent is handled before it returns, so the form is already disposed without any
		// wait.
		assertTrue(window.isDisposed());
	}

	@Test
	void enterOnOkClosesIt()
	{
		wabout about = new wabout(0);
		about.execute();
		((Control) about.bttCancel).fireEvent("keyDown", new KeyEvent(13));
		// 13 is the Enter code in WFCUIFactory's key codes.
		assertTrue(((Form) about.getFrame().getUIPeer()).isDisposed());
	}
}
