/*
 * Builds a Swing label from the panel's packed RGB colours and font, adds it to the panel's peer
 * container and sets its bounds. With autoSize the size is then replaced by the preferred size,
 * while left and top stay as given.
 */
package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * A text label on a GXPanel. Alignment 0 is left, 1 right, 2 centred; a background of 0x7FFFFFFF
 * is none, the panel shows through.
 */
public class JFCLabel extends JLabel implements ILabel
{
	public JFCLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		super(caption);
		setHorizontalAlignment(alignment == 1 ? RIGHT : alignment == 2 ? CENTER : LEFT);
		if (background != 0x7FFFFFFF)
		{
			// A JLabel is transparent by default, so without this the background colour would not
			// be painted.
			setOpaque(true);
			setBackground(new Color(background));
		}
		setForeground(new Color(foreground));
		setFont((Font) font.getUIPeer());
		if (border != 0)
			setBorder(JFCUIFactory.Border3d);
		((Container) panel.getIPanel().getUIPeer()).add(this);
		setBounds(left, top, width, height);
		if (autoSize)
			setSize(getPreferredSize());
	}

	public void setCaption(String caption)
	{
		setText(caption);
	}
}
