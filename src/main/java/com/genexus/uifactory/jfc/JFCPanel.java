package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IPanel;

import javax.swing.JPanel;

/**
 * The panel of a work panel's window in the JFC and AWT modes: its content pane, where controls
 * sit at the bounds they are given.
 */
public class JFCPanel extends JPanel implements IPanel
{
	public JFCPanel()
	{
		super(null);
	}

	public int getIBackground()
	{
		return getBackground().getRGB() & 0xFFFFFF;
	}

	public Object getUIPeer()
	{
		return this;
	}
}
