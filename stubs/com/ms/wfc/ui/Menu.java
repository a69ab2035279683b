/*
 * Stand-in for com.ms.wfc.ui.Menu (Microsoft's Java VM, WFC): a list of menu items; popup is raised
 * when the menu opens.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;
import com.ms.wfc.core.EventHandler;

import java.util.Vector;


public class Menu extends Component
{
	Vector items = new Vector();

	public void add(MenuItem item)
	{
		items.addElement(item);
		item.parentMenu = this;
	}

	public void addOnPopup(EventHandler handler)
	{
		addEventHandler("popup", handler);
	}

	public MenuItem getMenuItem(int index)
	{
		return (MenuItem) items.elementAt(index);
	}

	public int getMenuItemCount()
	{
		return items.size();
	}

	public MenuItem[] getMenuItems()
	{
		return (MenuItem[]) items.toArray(new MenuItem[items.size()]);
	}

	public void remove(int index)
	{
		items.removeElementAt(index);
	}
}
