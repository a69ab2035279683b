/*
 * Stand-in for com.ms.wfc.ui.Color (Microsoft's Java VM, WFC): a colour packed as 0xRRGGBB.
 */
package com.ms.wfc.ui;


public class Color
{
	private int rgb;

	public Color(int rgb)
	{
		this.rgb = rgb & 0xFFFFFF;
	}

	public Color(int red, int green, int blue)
	{
		this((red << 16) | (green << 8) | blue);
	}

	public static Color BLACK = new Color(0, 0, 0);

	/**
	 * Fixed grey here; in WFC a system colour that follows Windows' colour settings.
	 */
	public static Color CONTROLDARK = new Color(128, 128, 128);

	public static Color CONTROLLIGHTLIGHT = new Color(255, 255, 255);

	public static Color GRAY = new Color(128, 128, 128);

	public static Color LIGHTGRAY = new Color(192, 192, 192);

	public static Color WHITE = new Color(255, 255, 255);

	public int getBlue()
	{
		return rgb & 0xFF;
	}

	public int getGreen()
	{
		return (rgb >> 8) & 0xFF;
	}

	public int getRGB()
	{
		return rgb;
	}

	public int getRed()
	{
		return rgb >> 16;
	}

	java.awt.Color toAWT()
	{
		return new java.awt.Color(rgb);
	}
}
