package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * The menu bar of a work panel's window in the JFC mode; it holds JFCMenus.
 */
public class JFCMenuBar extends JMenuBar implements IMenuBar
{
	public void add(IMenu menu)
	{
		add((JMenu) ((JFCMenu) menu).getUIPeer());
	}

	public Object getUIPeer()
	{
		return this;
	}
}
