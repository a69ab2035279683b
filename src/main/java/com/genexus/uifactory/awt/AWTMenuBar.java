package com.genexus.uifactory.awt;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;

import java.awt.Menu;
import java.awt.MenuBar;

/**
 * The menu bar of a work panel's window in the AWT mode; it holds AWTMenus.
 */
public class AWTMenuBar extends MenuBar implements IMenuBar
{
	public void add(IMenu menu)
	{
		add((Menu) ((AWTMenu) menu).getUIPeer());
	}

	public Object getUIPeer()
	{
		return this;
	}
}
