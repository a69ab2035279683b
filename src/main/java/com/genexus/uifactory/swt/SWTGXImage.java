/*
 * An image file shown on a GXPanel, centred in its bounds; a file that cannot be read shows
 * nothing. The image is released with the control.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXImage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SWTGXImage extends SWTComponentBase implements IGXImage
{
	private Image image;

	public SWTGXImage(GXPanel panel, String name, int left, int top, int width, int height)
	{
		super(panel, left, top, width, height);
		Label label = new Label((Composite) panel.getIPanel().getUIPeer(), SWT.CENTER);
		image = SWTUIFactory.getImage(name);
		label.setImage(image);
		initializeBase(label);
	}

	protected void dispose()
	{
		if (image != null)
			image.dispose();
	}
}
