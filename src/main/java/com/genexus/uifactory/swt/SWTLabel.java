/*
 * A text label on a GXPanel. Alignment 0 is left, 1 right, 2 centred; a background of 0x7FFFFFFF
 * is none, so the label takes the colour of what lies under it (fill-parent).
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SWTLabel extends SWTComponentBase implements ILabel
{
	private Label label;

	public SWTLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		super(panel, left, top, width, height, font);
		label = new Label((Composite) panel.getIPanel().getUIPeer(), (alignment == 1 ? SWT.RIGHT : alignment == 2 ? SWT.CENTER : SWT.LEFT) | (border != 0 ? SWT.BORDER : 0));
		label.setText(caption);
		initializeBase(label);
		if (autoSize)
		{
			Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			panel.setShape(this, left, top, size.x, size.y);
		}
		setIForeground(foreground);
		if (background == SWTUtil.NO_COLOR)
			setFillParent(true);
		else
			setIBackground(background);
	}

	public void setCaption(String caption)
	{
		label.setText(caption);
	}
}
