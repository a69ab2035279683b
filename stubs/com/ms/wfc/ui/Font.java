/*
 * Stand-in for com.ms.wfc.ui.Font (Microsoft's Java VM, WFC): a font name, a size in points and
 * style flags, drawn with the matching Java font (points on a 96 dpi screen).
 */
package com.ms.wfc.ui;

import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.util.Hashtable;


public class Font
{
	public static final int BOLD = 1;
	public static final int ITALIC = 2;
	public static final int UNDERLINE = 4;
	public static final int STRIKEOUT = 8;

	private String name;
	private int size;
	private int style;

	public Font(String name, int size, int style)
	{
		this.name = name;
		this.size = size;
		this.style = style;
	}

	public String getName()
	{
		return name;
	}

	public int getSize()
	{
		return size;
	}

	public int getStyle()
	{
		return style;
	}

	public FontMetrics getFontMetrics()
	{
		java.awt.FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(toAWT());
		return new FontMetrics(metrics.charWidth('x'), metrics.getHeight());
	}

	java.awt.Font toAWT()
	{
		Hashtable attributes = new Hashtable();
		attributes.put(TextAttribute.FAMILY, name);
		// Points become pixels at a fixed 96 per inch here, where Windows uses the screen's
		// logical dpi.
		attributes.put(TextAttribute.SIZE, Float.valueOf(size * 96f / 72f));
		if ((style & BOLD) != 0)
			attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
		if ((style & ITALIC) != 0)
			attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
		if ((style & UNDERLINE) != 0)
			attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		if ((style & STRIKEOUT) != 0)
			attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		return new java.awt.Font(attributes);
	}
}
