/*
 * Builds a Swing popup for a component and shows it when the platform's popup trigger happens on
 * that component. A table maps each added Swing peer back to its IMenuItem, so lookups by position
 * return the wrapper. Just before the popup appears, the superclass is told through menuShown.
 */
package com.genexus.uifactory.jfc;

import com.genexus.ui.PopupMenu;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.ITextArea;

import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

public class JFCPopupMenu extends PopupMenu implements java.awt.event.MouseListener, javax.swing.event.PopupMenuListener
{

	String name;
	IActionListener actionListener;
	java.awt.Component parent;
	JPopupMenu menu;
	boolean hasEditItems=false;
	IMenuItem [] editItems;
	Hashtable items = new Hashtable();

	public JFCPopupMenu(IComponent component)
	{
		super(component);

		JComponent jcomponent = (JComponent)component.getUIPeer();
		// A JFCTextArea peer is a scroll pane, so the mouse listener goes on its inner text box,
		// where the clicks land.
		if (jcomponent instanceof JFCTextArea)
			jcomponent = ((JFCTextArea)jcomponent).editBox;
		menu = new JPopupMenu();
		menu.addPopupMenuListener(this); 

		jcomponent.addMouseListener(this);

		// Default items are added only for text areas, after the popup and its listeners are set
		// up.
		if (component instanceof ITextArea)
		{
			super.addDefaultItems();
		}
	}

	public void addSeparator()
	{
		this.menu.addSeparator();
	}

	public IMenuItem add(IMenuItem item)
	{
		javax.swing.JMenuItem mitem = (javax.swing.JMenuItem)item.getUIPeer();
		this.menu.add(mitem);
		items.put(mitem,item);
		return item;
	}


	public int getIndex(String name)
	{
		// Walks only menu elements, so separators take no index; returns -1 when no item's action
		// command equals the name.
		MenuElement[] items = menu.getSubElements();
		for (int i=0;i<items.length;i++)
		{
			if (((JMenuItem)items[i].getComponent()).getActionCommand().equals(name))
				return i;
		}
		return -1;
	}

	public IMenuItem getItem(int index)
	{
		// An index past the elements throws ArrayIndexOutOfBoundsException.
		return (IMenuItem)items.get(menu.getSubElements()[index].getComponent());
	}
	
	public java.lang.Object getUIPeer()
	{
		return menu;
	}

	public int getMenuItemCount()
	{
		return menu.getSubElements().length;
	}

	public void removeMenuItem(int index)
	{
		// Removes the entry from both the table and the popup; a bad index is swallowed and
		// nothing changes.
		try {
			java.awt.Component mitem = menu.getSubElements()[index].getComponent();
			items.remove(mitem);
			menu.remove(mitem);
		}
		catch (Exception e){}
	}


	public void mouseClicked(java.awt.event.MouseEvent e)
	{
	}

	public void mouseEntered(java.awt.event.MouseEvent e)
	{
	}

	public void mouseExited(java.awt.event.MouseEvent e)
	{
	}

	public void mousePressed(java.awt.event.MouseEvent e)
	{
		// Both press and release are checked because platforms differ in which of them is the
		// popup trigger.
		mouseReleased(e);
	}

	public void mouseReleased(java.awt.event.MouseEvent e)
	{
		if (e.isPopupTrigger())
		{
			menu.show(e.getComponent(),e.getX(),e.getY());
			e.consume();
		}
	}

	public void popupMenuCanceled(javax.swing.event.PopupMenuEvent event)
	{
	}

	public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent event)
	{
	}

	public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent event)
	{
		super.menuShown();
	}

	public void dispose()
	{
	}
}
