/*
 * With the developer menu on and the client language set to Japanese, a GUIObjectDate built with a
 * null font and no panel must give its combo box the MS Mincho font. Settings are cleared after
 * the class.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.genexus.TestSettings;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The developer menu with the Japanese client language: controls get a fixed font. */
class GUIObjectJapaneseFontTest
{
	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("DEVELOPER_MENU=1", "LANGUAGE=jap");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@Test
	void controlWithoutFontGetsTheFixedOne()
	{
		GXComboBox combo = new GXComboBox();
		new GUIObjectDate(combo, null, 0, 0, 150, 22, 0xFFFFFF, 0, null, true, "");
		assertEquals("MS Mincho", combo.getIComponent().getIFont().getName());
	}
}
