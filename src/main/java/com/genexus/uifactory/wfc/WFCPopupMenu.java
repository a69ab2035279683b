/*
 * Adapts a component's WFC ContextMenu to the GX PopupMenu API, creating and attaching an empty
 * one when the control has none, so all wrappers for that control share it. A Hashtable maps each
 * WFC MenuItem to its IMenuItem wrapper so getItem can turn a position back into the wrapper. add,
 * addSeparator and removeMenuItem keep that map and the menu in step.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.PopupMenu;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.UIFactory;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.ContextMenu;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Menu;
import com.ms.wfc.ui.MenuItem;

import java.util.Hashtable;

public class WFCPopupMenu extends PopupMenu {
	ContextMenu menu;
	Hashtable items;
	
	public Object getUIPeer()
	{
		return menu;
	}

	public IMenuItem getItem(int i)
	{
		return (IMenuItem)items.get(((Menu)menu).getMenuItem(i));
	}

	public WFCPopupMenu(IComponent comp)
	{
		super(comp);

		items=new Hashtable();
		Control control=(Control)comp;
		if (control.getContextMenu() == null)
		{
			control.setContextMenu(new ContextMenu());
		}

		menu = control.getContextMenu();

		// Edit controls get the base class's default items and call menuShown each time the menu
		// pops up.
		if (comp instanceof Edit)
		{
			super.addDefaultItems();
			menu.addOnPopup(new EventHandler(this,"menu_click"));
		}

	}

	public IMenuItem add(IMenuItem menuItem)
	{

		MenuItem menuit = (MenuItem)menuItem.getUIPeer();
		items.put(menuit, menuItem);
		((Menu)menu).add(menuit);
		return menuItem;

	}

	public void addSeparator()
	{
		MenuItem menuit = new MenuItem("-");
		((Menu)menu).add(menuit);
		// The separator is mapped to a menu item built through UIFactory, so getItem also returns
		// a wrapper for it.
		items.put(menuit, UIFactory.getMenuItem("-", "", "", 0, false, true, true, 0));

	}
	
	public void removeMenuItem(int i){
	
		// Indexes outside 0 to count minus one are ignored, and exceptions from the WFC menu are
		// swallowed.
		if ( (i>=0) && (i < (this.getMenuItemCount())) ){
			try {
				MenuItem delItem = ((Menu)menu).getMenuItem(i);
				if (delItem!=null){
					items.remove(delItem);
					((Menu)menu).remove(i);
				}
			} catch (Exception e) {
				
			}
		}
	}

	public int getMenuItemCount()
	{
		return ((Menu)menu).getMenuItemCount();

	}
	
	public int getIndex(String name)
	{
		MenuItem[] menuItems = ((Menu)menu).getMenuItems();

		for (int i=0; i < menuItems.length; i++)
		{
			Object item=items.get(menuItems[i]);
			if (item!=null && name.equals(((IMenuItem)item).getName()))
				return i;
		}
		// Returns -1 when no item matches the name.
		return -1;
	}

	private void menu_click(Object o, Event e)
	{
		super.menuShown();
	}

	public void dispose() {		
	}
}
