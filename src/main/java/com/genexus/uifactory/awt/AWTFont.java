package com.genexus.uifactory.awt;

import com.genexus.uifactory.IFont;

import java.awt.Font;
import java.awt.font.TextAttribute;


/**
 * An IFont on a java.awt.Font. GX font sizes are points on a 96 dpi screen, while Java draws a
 * font of size n n pixels high, so the Java font is PIXELS_PER_POINT times the GX size: an 8 point
 * font is 10.67 pixels, and fields sized for it hold one line.
 */
public class AWTFont implements IFont
{
	public static final float PIXELS_PER_POINT = 96f / 72f;

	private Font font;

	public AWTFont(Font font)
	{
		this.font = font;
	}

	/**
	 * An AWT font holds nothing to release.
	 */
	public void disposePeer()
	{
	}

	public byte getGXBold()
	{
		return (byte) (font.isBold() ? 1 : 0);
	}

	public byte getGXItalic()
	{
		return (byte) (font.isItalic() ? 1 : 0);
	}

	public int getGXSize()
	{
		return Math.round(font.getSize2D() / PIXELS_PER_POINT);
	}

	public byte getGXStrikethru()
	{
		return (byte) (TextAttribute.STRIKETHROUGH_ON.equals(font.getAttributes().get(TextAttribute.STRIKETHROUGH)) ? 1 : 0);
	}

	public byte getGXUnderline()
	{
		return (byte) (TextAttribute.UNDERLINE_ON.equals(font.getAttributes().get(TextAttribute.UNDERLINE)) ? 1 : 0);
	}

	public String getName()
	{
		return font.getName();
	}

	public Object getUIPeer()
	{
		return font;
	}
}
