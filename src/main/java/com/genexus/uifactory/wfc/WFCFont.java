package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFont;
import com.ms.wfc.ui.Font;


/**
 * An IFont on a WFC font; the size is in points.
 */
public class WFCFont implements IFont
{
	private Font font;

	public WFCFont(Font font)
	{
		this.font = font;
	}

	/**
	 * A WFC font here holds nothing to release.
	 */
	public void disposePeer()
	{
	}

	private byte has(int style)
	{
		return (byte) ((font.getStyle() & style) != 0 ? 1 : 0);
	}

	public byte getGXBold()
	{
		return has(Font.BOLD);
	}

	public byte getGXItalic()
	{
		return has(Font.ITALIC);
	}

	public int getGXSize()
	{
		return font.getSize();
	}

	public byte getGXStrikethru()
	{
		return has(Font.STRIKEOUT);
	}

	public byte getGXUnderline()
	{
		return has(Font.UNDERLINE);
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
