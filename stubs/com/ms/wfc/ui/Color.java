/*
 * Stand-in for com.ms.wfc.ui.Color, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Color
{
	public Color(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Color(int arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public static com.ms.wfc.ui.Color BLACK;

	public static com.ms.wfc.ui.Color CONTROLDARK;

	public static com.ms.wfc.ui.Color CONTROLLIGHTLIGHT;

	public static com.ms.wfc.ui.Color GRAY;

	public static com.ms.wfc.ui.Color LIGHTGRAY;

	public static com.ms.wfc.ui.Color WHITE;

	public int getBlue()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getGreen()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getRGB()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getRed()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
