/*
 * The check box of the WFC mode, the control of a GXCheckBox: a box, ticked while checked, with
 * its text at the right. A click toggles it and tells the item listeners, then the action
 * listeners. In a grid it also draws the box of a cell's value (drawValue), centred in the cell.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.ISubfileControl;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;

import java.util.Enumeration;
import java.util.Vector;

public class WFCCheckBox extends WFCComponent implements IComponent, ICheckbox, ISubfileControl
{
	/** The box's width and height. */
	public static final int SIZE = 13;

	private boolean checked;
	private Vector itemListeners = new Vector();
	private Vector actionListeners = new Vector();

	public WFCCheckBox()
	{
		super();
		addOnClick(new EventHandler(this, "click"));
	}

	public boolean getChecked()
	{
		return checked;
	}

	/**
	 * With fire, the item listeners are told of the change.
	 */
	public void setChecked(boolean checked, boolean fire)
	{
		this.checked = checked;
		invalidate();
		if (fire)
		{
			IItemEvent event = new IItemEvent() {};
			Enumeration en = itemListeners.elements();
			while (en.hasMoreElements())
				((IItemListener) en.nextElement()).itemStateChanged(event);
		}
	}

	private void click(Object sender, Event e)
	{
		setChecked(!checked, true);
		Enumeration en = actionListeners.elements();
		while (en.hasMoreElements())
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(sender, e));
	}

	public void addItemListener(IItemListener listener)
	{
		itemListeners.addElement(listener);
	}

	public void addActionListener(IActionListener listener)
	{
		actionListeners.addElement(listener);
	}

	protected void onPaint(PaintEvent e)
	{
		e.graphics.fill(0, 0, getWidth(), getHeight(), new Brush(getBackColor()));
		drawBox(e.graphics, 0, (getHeight() - SIZE) / 2);
		e.graphics.drawString(getText(), SIZE + 4, 0);
	}

	public void drawValue(IGraphics g, int x, int y, int width, int height)
	{
		drawBox((Graphics) g.getUIPeer(), x + (width - SIZE) / 2, y + (height - SIZE) / 2);
	}

	public void parentUpdate()
	{
		if (getParent() != null)
			getParent().invalidate();
	}

	private void drawBox(Graphics g, int x, int y)
	{
		int e = SIZE - 1;
		g.fill(x, y, SIZE, SIZE, new Brush(Color.WHITE));
		g.setPen(new Pen(Color.BLACK));
		g.drawLines(new Point[] {new Point(x, y), new Point(x + e, y), new Point(x + e, y + e), new Point(x, y + e), new Point(x, y)});
		if (checked)
		{
			g.drawLine(x + 3, y + 6, x + 5, y + 9);
			g.drawLine(x + 5, y + 9, x + 10, y + 3);
		}
	}
}
