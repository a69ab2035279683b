package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXImage;

import java.awt.Container;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * An image file shown on a GXPanel, centred in its bounds; a file that cannot be read shows
 * nothing.
 */
public class JFCGXImage extends JLabel implements IGXImage
{
	public JFCGXImage(GXPanel panel, String name, int left, int top, int width, int height)
	{
		Image image = JFCUIFactory.getImage(name, this);
		if (image != null)
			setIcon(new ImageIcon(image));
		((Container) panel.getIPanel().getUIPeer()).add(this);
		setBounds(left, top, width, height);
	}
}
