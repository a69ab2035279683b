package com.genexus.uifactory.swt;

import com.genexus.ModelContext;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;

import org.eclipse.swt.widgets.Display;

/** An empty 300 by 200 work panel without a menu bar, started at once; its GXPanel is panel. */
public class SwtTestPanel extends GXWorkpanel
{
	GXPanel panel;
	private String title;

	public SwtTestPanel(String title)
	{
		super(0, new ModelContext(SwtTestPanel.class));
		this.title = title;
		start();
	}

	public SWTChildFrame frame()
	{
		return (SWTChildFrame) getFrame();
	}

	protected String getFrmTitle()
	{
		return title;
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

	protected GXMenuBar getMenuBar()
	{
		return null;
	}

	protected void screen()
	{
		panel = new GXPanel(this, 0, 0, 300, 200);
	}

	void close()
	{
		cleanup();
	}

	/** Runs the display's pending events, a bounded number of them. */
	static void pump()
	{
		Display d = SWTUIFactory.getDisplay();
		for (int i = 0; i < 500 && d.readAndDispatch(); i++)
			;
	}
}
