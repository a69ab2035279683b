/*
 * An SWT font behind the IFont interface. Style 1 is bold and 2 italic (SWT's own bits), the size
 * is in points. SWT fonts have no underline or strikethrough, so those two are only kept. The
 * copy constructor makes a font of its own, since the callers release the peer of the font they
 * hand over (see GUIObject and GXEdit).
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IFont;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

public class SWTFont implements IFont
{
	private String name;
	private int style;
	private int size;
	private byte underline;
	private byte strikethru;
	private Font font;

	public SWTFont(String name, int style, int size, int underline, int strikethru)
	{
		this.name = name;
		this.style = style & (SWT.BOLD | SWT.ITALIC);
		this.size = size;
		this.underline = (byte) underline;
		this.strikethru = (byte) strikethru;
		font = new Font(SWTUIFactory.getDisplay(), name, size, this.style);
	}

	public SWTFont(IFont font)
	{
		this(font.getName(), font.getGXBold() * SWT.BOLD + font.getGXItalic() * SWT.ITALIC, font.getGXSize(), font.getGXUnderline(), font.getGXStrikethru());
	}

	public void disposePeer()
	{
		if (!font.isDisposed())
			font.dispose();
	}

	public byte getGXBold()
	{
		return (byte) ((style & SWT.BOLD) != 0 ? 1 : 0);
	}

	public byte getGXItalic()
	{
		return (byte) ((style & SWT.ITALIC) != 0 ? 1 : 0);
	}

	public int getGXSize()
	{
		return size;
	}

	public byte getGXStrikethru()
	{
		return strikethru;
	}

	public byte getGXUnderline()
	{
		return underline;
	}

	public String getName()
	{
		return name;
	}

	public Object getUIPeer()
	{
		return font;
	}
}
