package com.genexus.uifactory.wfc;

import com.genexus.ModelContext;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IPanel;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.MainMenu;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Screen;
import com.ms.wfc.ui.ToolTip;


/**
 * The window of a work panel in the WFC mode: a form holding a WFCPanel, and the tooltips of its
 * controls. With MDI_FORMS on, a panel that is not modal is an MDI child of WFCMDIFrame's form.
 * The stand-in form has no border style, control buttons, taskbar entry or icon to set, so those
 * arguments are not used. A modal panel's open() returns when the window is disposed.
 */
public class WFCFrame extends Form implements WorkpanelFrame
{
	private GXWorkpanel workpanel;
	private WFCPanel panel = new WFCPanel();
	private ToolTip toolTip = new ToolTip();
	private boolean modal;
	private boolean ctrlBox;

	public WFCFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		this.workpanel = workpanel;
		this.modal = modal;
		this.ctrlBox = ctrlBox;
		setVisible(false);
		add(panel);
		if (!modal && ModelContext.getModelContext().getClientPreferences().getMDI_FORMS())
			setMDIParent(WFCMDIFrame.getInstance());
		addOnActivate(new EventHandler(this, "activated"));
		addOnClosing(new EventHandler(this, "closing"));
	}

	public void setTooltip(Control control, String tooltip)
	{
		toolTip.setToolTip(control, tooltip);
	}

	public Object getUIPeer()
	{
		return this;
	}

	public IPanel getPanel()
	{
		return panel;
	}

	public void setTitle(String title)
	{
		setText(title);
	}

	public void setBounds(int left, int top, int width, int height, boolean center)
	{
		Rectangle screen = Screen.getPrimary().workingArea;
		if (center)
			setBounds(screen.x + (screen.width - width) / 2, screen.y + (screen.height - height) / 2, width, height);
		else
			setBounds(left, top, width, height);
	}

	public void setIBackground(int color)
	{
		panel.setBackColor(new Color(color));
	}

	public void setIForeground(int color)
	{
		panel.setForeColor(new Color(color));
	}

	public void setMenuBar(IMenuBar menuBar)
	{
		setMenu((MainMenu) menuBar.getUIPeer());
	}

	public void open()
	{
		setVisible(true);
		synchronized (this)
		{
			while (modal && !isDisposed())
			{
				try
				{
					wait();
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		}
	}

	public void dispose()
	{
		super.dispose();
		synchronized (this)
		{
			notifyAll();
		}
	}

	private void activated(Object sender, Event e)
	{
		workpanel.windowActivated();
	}

	private void closing(Object sender, Event e)
	{
		if (ctrlBox)
			workpanel.windowClosing();
	}
}
