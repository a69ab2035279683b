package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;


/**
 * A push button on a GXPanel: an image button without an image, which paints its caption (the
 * '&' marking the mnemonic) in a 3D border. Its tooltip is shown by its window.
 */
public class WFCGXButton extends WFCGXButtonImage implements IGXButton
{
	public WFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		super(panel, "", left, top, width, height);
		setIFont(font);
		setCaption(caption);
	}

	public void setGXVisible(int visible)
	{
		setVisible(visible != 0);
	}

	public void setTooltip(String tooltip)
	{
		((WFCFrame) getForm()).setTooltip(this, tooltip);
	}
}
