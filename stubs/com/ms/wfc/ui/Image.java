/*
 * Stand-in for com.ms.wfc.ui.Image (Microsoft's Java VM, WFC): a picture, held here as a
 * java.awt.image.BufferedImage.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;


public class Image
{
	BufferedImage image;

	public Point getSize()
	{
		return new Point(image.getWidth(), image.getHeight());
	}

	public void dispose()
	{
		image.flush();
	}
}
