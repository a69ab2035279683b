package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.ms.wfc.ui.MainMenu;
import com.ms.wfc.ui.MenuItem;


/**
 * The menu bar of a work panel's window in the WFC mode; it holds WFCMenus.
 */
public class WFCMenuBar extends MainMenu implements IMenuBar
{
	public void add(IMenu menu)
	{
		add((MenuItem) ((WFCMenu) menu).getUIPeer());
	}

	public Object getUIPeer()
	{
		return this;
	}
}
