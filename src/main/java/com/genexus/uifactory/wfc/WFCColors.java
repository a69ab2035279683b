package com.genexus.uifactory.wfc;


/**
 * The Windows system colours by number (COLOR_SCROLLBAR 0 to COLOR_INFOBK 24) in Windows' standard
 * scheme, packed 0xRRGGBB: 5 window, 6 window frame, 8 window text, 15 button face, 16 button
 * shadow, 20 button highlight, and so on.
 */
public class WFCColors
{
	private static final int[] systemColors = {
		0xC0C0C0, 0x008080, 0x000080, 0x808080, 0xC0C0C0, 0xFFFFFF, 0x000000, 0x000000, 0x000000,
		0xFFFFFF, 0xC0C0C0, 0xC0C0C0, 0x808080, 0x000080, 0xFFFFFF, 0xC0C0C0, 0x808080, 0x808080,
		0x000000, 0xC0C0C0, 0xFFFFFF, 0x000000, 0xDFDFDF, 0x000000, 0xFFFFE1};

	public static int mapColor(int systemColor)
	{
		return systemColors[systemColor];
	}
}
