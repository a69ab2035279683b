package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXRectangle;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;


/**
 * A rectangle drawn on a GXPanel: a line of the given width and colour around it, filled unless
 * the fill colour is 0x7FFFFFFF (none, the panel shows through). Every line style is drawn as a
 * plain line.
 */
public class WFCGXRectangle extends WFCComponent implements IGXRectangle
{
	private int lineWidth;
	private Color fillColor;
	private Color lineColor;

	public WFCGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		this.lineWidth = lineWidth;
		this.fillColor = fillColor == 0x7FFFFFFF ? null : new Color(fillColor);
		this.lineColor = new Color(lineColor);
		setFocusTraversable(false);
		panel.add(this, left, top, width, height);
	}

	/**
	 * The fill colour, none when the rectangle is not filled.
	 */
	public Color getFillColor()
	{
		return fillColor;
	}

	protected void onPaint(PaintEvent e)
	{
		if (fillColor != null)
			e.graphics.fill(0, 0, getWidth(), getHeight(), new Brush(fillColor));
		if (lineWidth > 0)
		{
			int in = lineWidth / 2;
			int right = getWidth() - 1 - (lineWidth - 1) / 2;
			int bottom = getHeight() - 1 - (lineWidth - 1) / 2;
			e.graphics.setPen(new Pen(lineColor, lineWidth));
			e.graphics.drawLines(new Point[] {new Point(in, in), new Point(right, in), new Point(right, bottom), new Point(in, bottom), new Point(in, in)});
		}
	}
}
