package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.Rectangle;


/**
 * A text label on a GXPanel, its text the control's. Alignment 0 is left, 1 right, 2 centred; a
 * background of 0x7FFFFFFF is none (the panel's colour shows); a border is a sunken 3D one; with
 * autoSize the label takes its text's size.
 */
public class WFCLabel extends WFCComponent implements ILabel
{
	private int alignment;
	private boolean border;

	public WFCLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		this.alignment = alignment;
		this.border = border != 0;
		setText(caption);
		if (background != 0x7FFFFFFF)
			setIBackground(background);
		setIForeground(foreground);
		setIFont(font);
		setFocusTraversable(false);
		panel.add(this, left, top, width, height);
		if (autoSize)
		{
			Point size = createGraphics().getTextSize(caption);
			panel.setShape(this, left, top, size.x, size.y);
		}
	}

	public void setCaption(String caption)
	{
		setText(caption);
	}

	protected void onPaint(PaintEvent e)
	{
		e.graphics.fill(0, 0, getWidth(), getHeight(), new Brush(getBackColor()));
		e.graphics.drawString(getText(), new Rectangle(0, 0, getWidth(), getHeight()), alignment == 1 ? 2 : alignment == 2 ? 1 : 0);
		if (border)
			e.graphics.drawBorder3D(0, 0, getWidth(), getHeight(), 10);
	}
}
