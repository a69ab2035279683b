package com.genexus.uifactory.jfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXRectangle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * A rectangle drawn on a GXPanel: a line of the given width and colour around it, filled unless
 * the fill colour is 0x7FFFFFFF (none). This mode draws every line style as a plain line.
 */
public class JFCGXRectangle extends JComponent implements IGXRectangle
{
	private int lineWidth;
	private int fillColor;
	private int lineColor;

	public JFCGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		this.lineWidth = lineWidth;
		this.fillColor = fillColor;
		this.lineColor = lineColor;
		((Container) panel.getIPanel().getUIPeer()).add(this);
		setBounds(left, top, width, height);
	}

	protected void paintComponent(Graphics g)
	{
		if (fillColor != 0x7FFFFFFF)
		{
			g.setColor(new Color(fillColor));
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		if (lineWidth > 0)
		{
			((Graphics2D) g).setStroke(new BasicStroke(lineWidth));
			g.setColor(new Color(lineColor));
			g.drawRect(lineWidth / 2, lineWidth / 2, getWidth() - lineWidth, getHeight() - lineWidth);
		}
	}
}
