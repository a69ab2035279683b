/*
 * Stand-in for com.ms.wfc.ui.Form (Microsoft's Java VM, WFC): a top-level window, with its menu bar.
 * It knows its active control (the last of its controls to get the focus); an MDI child knows its
 * MDI parent, which knows its active child (the last child shown or whose control got the focus).
 * Showing a form raises activate; closing is raised when the user asks to close it (its close
 * box), and the handlers decide whether it closes.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;


public class Form extends Control
{
	Control activeControl;
	Form mdiParent;
	Form activeMDIChild;
	private MainMenu menu;

	public Control getActiveControl()
	{
		return activeControl;
	}

	public void setActiveControl(Control control)
	{
		control.focus();
	}

	public Form getActiveMDIChild()
	{
		return activeMDIChild;
	}

	public void setMDIParent(Form parent)
	{
		mdiParent = parent;
	}

	public void setMenu(MainMenu menu)
	{
		this.menu = menu;
	}

	public void addOnActivate(EventHandler handler)
	{
		addEventHandler("activate", handler);
	}

	public void addOnClosing(EventHandler handler)
	{
		addEventHandler("closing", handler);
	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible)
		{
			if (mdiParent != null)
				mdiParent.activeMDIChild = this;
			fireEvent("activate", new Event());
		}
	}
}
