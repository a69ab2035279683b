/*
 * A rectangle drawn on a GXPanel: a line of the given width and colour around it, filled unless
 * the fill colour is 0x7FFFFFFF (none). Without a fill only the line belongs to the control, so
 * the controls under it show and take the clicks. Controls that fill their parent take its fill
 * colour. Every line style is drawn as a plain line.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IGXRectangle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Region;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class SWTGXRectangle extends SWTComponentBase implements IGXRectangle, PaintListener, Listener
{
	private int lineWidth;
	private Color fillColor;
	private Color lineColor;

	public SWTGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		super(panel, left, top, width, height);
		this.lineWidth = lineWidth;
		this.fillColor = SWTUtil.getColor(fillColor);
		this.lineColor = SWTUtil.getColor(lineColor);
		Canvas canvas = new Canvas((Composite) panel.getIPanel().getUIPeer(), SWT.NONE);
		canvas.addPaintListener(this);
		if (this.fillColor == null)
			canvas.addListener(SWT.Resize, this);
		initializeBase(canvas);
	}

	/**
	 * The fill colour, or null when the rectangle has none.
	 */
	public Color getFillColor()
	{
		return fillColor;
	}

	public void paintControl(PaintEvent e)
	{
		Point size = getSize();
		if (fillColor != null)
		{
			e.gc.setBackground(fillColor);
			e.gc.fillRectangle(0, 0, size.x, size.y);
		}
		if (lineWidth > 0 && lineColor != null)
		{
			e.gc.setLineWidth(lineWidth);
			e.gc.setForeground(lineColor);
			e.gc.drawRectangle(lineWidth / 2, lineWidth / 2, size.x - lineWidth, size.y - lineWidth);
		}
	}

	/**
	 * Keeps the region of a rectangle without fill to its line.
	 */
	public void handleEvent(Event e)
	{
		Point size = getSize();
		Region region = new Region();
		region.add(0, 0, size.x, size.y);
		region.subtract(lineWidth, lineWidth, size.x - 2 * lineWidth, size.y - 2 * lineWidth);
		Region old = control.getRegion();
		control.setRegion(region);
		if (old != null)
			old.dispose();
	}

	protected void dispose()
	{
		if (control.getRegion() != null)
			control.getRegion().dispose();
		SWTUtil.disposeColor(fillColor);
		SWTUtil.disposeColor(lineColor);
	}
}
