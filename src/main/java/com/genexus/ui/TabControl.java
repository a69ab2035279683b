package com.genexus.ui;

/**
 * The page a tab control shows; the focus manager makes a control's page the active one before
 * the control takes the focus.
 */
public class TabControl
{
	private int activePage;

	public int getActivePage()
	{
		return activePage;
	}

	public void setActivePage(int page)
	{
		activePage = page;
	}
}
