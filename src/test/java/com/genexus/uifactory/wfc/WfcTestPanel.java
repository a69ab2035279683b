package com.genexus.uifactory.wfc;

import com.genexus.ModelContext;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;

/** A WFC-mode work panel, opened at once, whose empty GXPanel the tests place controls in. */
class WfcTestPanel extends GXWorkpanel
{
	GXPanel panel;

	WfcTestPanel()
	{
		super(0, new ModelContext(WfcTestPanel.class));
		start();
	}

	protected String getFrmTitle()
	{
		return "Test";
	}

	protected int getFrmLeft()
	{
		return 0;
	}

	protected int getFrmTop()
	{
		return 0;
	}

	protected int getFrmWidth()
	{
		return 300;
	}

	protected int getFrmHeight()
	{
		return 200;
	}

	protected void screen()
	{
		panel = new GXPanel(this, 0, 0, 300, 200);
	}

	WFCPanel wfcPanel()
	{
		return (WFCPanel) panel.getIPanel();
	}

	void close()
	{
		cleanup();
	}
}
