/*
 * The menu bar of a work panel in the SWT mode; it holds SWTMenus. An SWT menu bar belongs to one
 * shell: the window made last (SWTUIFactory.menuBarParent), or the MDI frame, which shows the
 * menu bar of its active window.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Menu;

public class SWTMenuBar implements IMenuBar
{
	private Menu menu;

	public SWTMenuBar(Decorations parent)
	{
		menu = new Menu(parent, SWT.BAR);
	}

	public void add(IMenu menu)
	{
		((SWTMenu) menu).initialize(this.menu);
	}

	public Object getUIPeer()
	{
		return menu;
	}
}
