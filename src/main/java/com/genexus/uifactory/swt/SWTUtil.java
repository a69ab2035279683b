/*
 * Colour, font and handle helpers for the SWT toolkit. Colours travel through the UI factory as
 * 0xRRGGBB ints; 0x7FFFFFFF means no colour of its own, which SWT expresses as a null Color.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IFont;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;

public class SWTUtil
{
	public static final int NO_COLOR = 0x7FFFFFFF;

	public static int getRGB(Color color)
	{
		return (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
	}

	/**
	 * Returns a new Color that the caller must dispose, or null for NO_COLOR.
	 */
	public static Color getColor(int rgb)
	{
		if (rgb == NO_COLOR)
			return null;
		return new Color(SWTUIFactory.getDisplay(), (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
	}

	public static void disposeColor(Color color)
	{
		if (color != null && !color.isDisposed())
			color.dispose();
	}

	public static void disposeFont(IFont font)
	{
		if (font != null)
			font.disposePeer();
	}

	public static int getHandle(Control control)
	{
		return (int) control.handle;
	}
}
