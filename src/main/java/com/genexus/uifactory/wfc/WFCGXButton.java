package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyListener;

import java.util.Enumeration;

/**
 * A push button on a GXPanel: an image button without an image, which paints its caption (the
 * '&' marking the mnemonic) in a 3D border. Its tooltip is shown by its window. The panel's key
 * listeners hear its keys.
 */
public class WFCGXButton extends WFCGXButtonImage implements IGXButton
{
	public WFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		super(panel, "", left, top, width, height);
		setIFont(font);
		setCaption(caption);
		Enumeration keys = panel.getKeyListeners();
		while (keys.hasMoreElements())
			addKeyListener((IKeyListener) keys.nextElement());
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
