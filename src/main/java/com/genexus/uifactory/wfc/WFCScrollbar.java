package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IAdjustmentEvent;
import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IScrollbar;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.ScrollEvent;

import java.util.Enumeration;
import java.util.Vector;


/**
 * A scroll bar (the grid's), vertical for orientation 1, else horizontal. Its value stays between
 * the minimum and the maximum less the visible amount; setting the values tells nobody. When the
 * user scrolls it, the value moves a unit or a block, to where the thumb was dragged or to either
 * end, and the adjustment listeners are told with the types the grid takes: 1 a unit down, 2 a
 * unit up, 3 a block up, 4 a block down, 200 the thumb dragged or an end. The end of a scroll
 * (the thumb let go, ENDSCROLL) moves nothing and tells nobody. The stand-in keeps no separate
 * invisible state, so setValues marking the change invisible does as the plain one.
 */
public class WFCScrollbar extends WFCComponent implements IScrollbar
{
	private static final int[] TYPES = {2, 1, 3, 4};

	private boolean vertical;
	private int value, visible, minimum, maximum, unitIncrement = 1, blockIncrement = 10;
	private Vector listeners = new Vector();

	public WFCScrollbar(int orientation, int value, int visible, int minimum, int maximum)
	{
		vertical = orientation == 1;
		setValues(value, visible, minimum, maximum);
		setFocusTraversable(false);
		addOnScroll(new EventHandler(this, "scrolled"));
	}

	public void addAdjustmentListener(IAdjustmentListener listener)
	{
		listeners.addElement(listener);
	}

	public int getBlockIncrement()
	{
		return blockIncrement;
	}

	public void setBlockIncrement(int increment)
	{
		blockIncrement = increment;
	}

	public void setUnitIncrement(int increment)
	{
		unitIncrement = increment;
	}

	public int getValue()
	{
		return value;
	}

	public void setValues(int value, int visible, int minimum, int maximum)
	{
		this.visible = visible;
		this.minimum = minimum;
		this.maximum = maximum;
		this.value = Math.max(minimum, Math.min(value, maximum - visible));
		invalidate();
	}

	public void setValues(int value, int visible, int minimum, int maximum, boolean markInvisible)
	{
		setValues(value, visible, minimum, maximum);
	}

	private void scrolled(Object sender, ScrollEvent e)
	{
		final int type;
		if (e.type == ScrollEvent.THUMBPOSITION || e.type == ScrollEvent.ENDSCROLL)
			return;
		if (e.type == ScrollEvent.THUMBTRACK || e.type == ScrollEvent.TOP || e.type == ScrollEvent.BOTTOM)
		{
			setValues(e.type == ScrollEvent.TOP ? minimum : e.type == ScrollEvent.BOTTOM ? maximum : e.newValue, visible, minimum, maximum);
			type = 200;
		}
		else
		{
			int[] steps = {-unitIncrement, unitIncrement, -blockIncrement, blockIncrement};
			setValues(value + steps[e.type], visible, minimum, maximum);
			type = TYPES[e.type];
		}
		IAdjustmentEvent event = new IAdjustmentEvent()
		{
			public int getAdjustmentType()
			{
				return type;
			}

			public int getValue()
			{
				return value;
			}
		};
		Enumeration en = listeners.elements();
		while (en.hasMoreElements())
			((IAdjustmentListener) en.nextElement()).adjustmentValueChanged(event);
	}

	/**
	 * The track and a raised thumb, sized and placed as the visible amount and value give.
	 */
	protected void onPaint(PaintEvent e)
	{
		int length = vertical ? getHeight() : getWidth();
		int range = Math.max(maximum - minimum, 1);
		int thumb = Math.min(length, Math.max(8, length * visible / range));
		int at = (length - thumb) * (value - minimum) / Math.max(range - visible, 1);
		e.graphics.fill(0, 0, getWidth(), getHeight(), new Brush(new Color(WFCColors.mapColor(0))));
		if (vertical)
			e.graphics.drawBorder3D(0, at, getWidth(), thumb, 5);
		else
			e.graphics.drawBorder3D(at, 0, thumb, getHeight(), 5);
	}
}
