/*
 * Checks an image button on the WFC work panel: how it paints its image, border, focus outline,
 * caption and disabled state, and which events turn into actions. The one-time setup writes a 40
 * by 40 PNG whose left half is orange and right half grey, then opens one WfcTestPanel that every
 * test places its buttons on. Teardown closes that panel and deletes the file. Each test uses its
 * own position on the panel so the buttons do not overlap.
 */
package com.genexus.uifactory.wfc;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.KeyPressEvent;
import com.ms.wfc.ui.MouseEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** an image button on a work panel's GXPanel paints itself and reports its actions. */
class WfcGXButtonImageTest
{
	/**
	 * ORANGE is strongly coloured and GREY is close to grey, so the disabled check can tell a
	 * greyed coloured pixel apart from a grey one that is left as it is.
	 */
	static final int ORANGE = 0xC86432, GREY = 0x787978;

	static WfcTestPanel p;

	@BeforeAll
	static void open() throws Exception
	{
		TestSettings.use("UI_MODE=WFC");
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 40; y++)
				image.setRGB(x, y, x < 20 ? ORANGE : GREY);
		// Written under a relative name in the working directory, the same name the button
		// constructors are given.
		ImageIO.write(image, "png", new File("wfc-button.png"));
		p = new WfcTestPanel();
	}

	@AfterAll
	static void close()
	{
		p.close();
		new File("wfc-button.png").delete();
		TestSettings.clear();
	}

	static int pixel(WFCGXButtonImage button, int x, int y)
	{
		// The button is updated before each read so the pixel reflects the latest change of state.
		button.update();
		return button.createGraphics().getPixel(x, y).getRGB();
	}

	@Test
	void paintsAndActs()
	{
		WFCGXButtonImage button = new WFCGXButtonImage(p.panel, "wfc-button.png", 10, 10, 40, 40);
		// Pixel 10, 20 falls in the orange half of the image and 30, 20 in the grey half, while
		// the corner pixel belongs to the border.
		assertEquals(ORANGE, pixel(button, 10, 20));
		assertEquals(GREY, pixel(button, 30, 20));
		assertEquals(0xC0C0C0, pixel(button, 0, 0), "raised border");
		button.focus();
		assertEquals(0x808080, pixel(button, 5, 20), "focus outline");
		button.setCaption("Go");
		// Any black pixel in the lower part counts, so the check does not depend on exactly where
		// the caption's letters fall.
		boolean dark = false;
		for (int x = 10; x < 30; x++)
			for (int y = 25; y < 39; y++)
				dark |= pixel(button, x, y) == 0;
		assertTrue(dark, "caption at the bottom");
		button.setEnabled(false);
		assertEquals(0x747474, pixel(button, 10, 20), "coloured pixel greyed");
		assertEquals(GREY, pixel(button, 30, 20), "grey pixel kept");
		// A left-button press changes the border from the raised colour to the pressed one.
		button.fireEvent("mouseDown", new MouseEvent(0x100000, 1, 5, 5, 0));
		assertEquals(0x808080, pixel(button, 0, 0), "pressed border");

		List<Object> sources = new ArrayList<>();
		button.addActionListener(new IActionListener()
		{
			public void actionPerformed(IActionEvent e)
			{
				sources.add(e.getSource());
			}
		});
		// A click and a space key each produce one action with the button as source; the key 'a'
		// produces none.
		button.fireEvent("click", new Event());
		button.fireEvent("keyPress", new KeyPressEvent(' '));
		button.fireEvent("keyPress", new KeyPressEvent('a'));
		assertEquals(List.of(button, button), sources);
	}

	@Test
	void listenerAddedAgainHearsOneClick()
	{
		// Adding, removing and adding the same listener again must leave it registered once, so
		// one click gives exactly one call.
		WFCGXButtonImage button = new WFCGXButtonImage(p.panel, "wfc-button.png", 60, 10, 40, 40);
		List<Object> sources = new ArrayList<>();
		IActionListener l = e -> sources.add(e.getSource());
		button.addActionListener(l);
		button.removeActionListener(l);
		button.addActionListener(l);
		button.fireEvent("click", new Event());
		assertEquals(1, sources.size());
	}

	@Test
	void disposeKeepsThePanel()
	{
		// Disposing one button must leave its sibling and the shared panel in place, since every
		// test uses that panel.
		WFCGXButtonImage button = new WFCGXButtonImage(p.panel, "wfc-button.png", 110, 10, 40, 40);
		WFCGXButtonImage other = new WFCGXButtonImage(p.panel, "wfc-button.png", 160, 10, 40, 40);
		button.dispose();
		assertTrue(button.isDisposed() && !other.isDisposed() && p.wfcPanel().getVisible());
	}
}
