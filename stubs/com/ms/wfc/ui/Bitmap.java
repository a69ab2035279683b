/*
 * Stand-in for com.ms.wfc.ui.Bitmap (Microsoft's Java VM, WFC): an image in memory (black when new)
 * that a Graphics draws into through Java2D.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;


public class Bitmap extends Image
{
	public Bitmap(int width, int height)
	{
		image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * A bitmap of the given size holding the picture stretched to it.
	 */
	public Bitmap(java.awt.Image picture, int width, int height)
	{
		this(width, height);
		image.getGraphics().drawImage(picture, 0, 0, image.getWidth(), image.getHeight(), null);
	}

	public Graphics getGraphics()
	{
		return new Graphics(image);
	}
}
