package com.genexus.ui;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.UIFactory;

/**
 * A work panel's menu bar, made of the current mode's menu bar and menus.
 */
public class GXMenuBar
{
	private IMenuBar menuBar = UIFactory.getMenuBar();

	public IMenu addMenu(String caption, String name)
	{
		IMenu menu = UIFactory.getMenu(caption, name);
		menuBar.add(menu);
		return menu;
	}

	public IMenuBar getIMenuBar()
	{
		return menuBar;
	}
}
