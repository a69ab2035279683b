package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXImage;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.PaintEvent;


/**
 * An image on a GXPanel: the image file, loaded by WFCUIFactory.getImage at the control's size;
 * without the file the control shows only its background.
 */
public class WFCGXImage extends WFCComponent implements IGXImage
{
	private Bitmap image;

	public WFCGXImage(GXPanel panel, String imageName, int left, int top, int width, int height)
	{
		image = WFCUIFactory.getImage(imageName, width, height);
		setFocusTraversable(false);
		panel.add(this, left, top, width, height);
	}

	protected void onPaint(PaintEvent e)
	{
		if (image != null)
			e.graphics.drawImage(image, 0, 0);
	}

	public void dispose()
	{
		if (image != null)
			image.dispose();
		super.dispose();
	}
}
