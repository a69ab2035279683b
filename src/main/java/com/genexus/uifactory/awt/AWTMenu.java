/*
 * Wraps one java.awt.Menu behind IMenu: items join it through their UI peers, and caption, text
 * and enabled calls all act on that menu. Checked state and plain visibility have no effect here,
 * and their getters return fixed values.
 */
package com.genexus.uifactory.awt;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;

import java.awt.Menu;
import java.awt.MenuItem;

public class AWTMenu implements IMenu
{
	String	name;

	Menu menu;

	public AWTMenu(String caption, String name, String keymap, int gxImage, boolean gxChecked)
	{
		this.name = name;
		menu = new Menu(PrivateUtilities.removeMnemonicKey(caption));
	}
	
	public void setVisible(boolean visible)
	{
	}
	
	public boolean getVisible()
	{
		return true;
	}
	
	public IMenuItem add(IMenuItem item)
	{
		// The item's peer must be an AWT MenuItem or the cast throws; the same item is returned so
		// calls can be chained.
		menu.add((MenuItem) item.getUIPeer());
		return item;
	}
	
	public void addSeparator()
	{
		menu.addSeparator();
	}
	public void addActionListener(IActionListener listener)
	{
	}
	
	public String getName()
	{
		return name;
	}
	public Object getUIPeer()
	{
		return menu;
	}
	
	public void setText(String text)
	{
		menu.setLabel(text);
	}
	
	public String getText()
	{
		return menu.getLabel();
	}
	
	public String getCaption()
	{
		return this.getText();
	}
	
	public void setCaption(String caption)
	{
		this.setText(caption);
	}
	
	/**
	 * GX visibility is mapped onto the enabled flag: 0 disables the menu, and any other value
	 * enables it.
	 */
	public void setGXVisible(int gxVisible)
	{
		setGXEnabled(gxVisible);
	}
	
	public byte getGXVisible()
	{
		return getGXEnabled();
	}
	
	public void setGXEnabled(int gxEnabled)
	{
		menu.setEnabled(gxEnabled!=0);
	}
	
	public byte getGXEnabled()
	{
		return (byte) (menu.isEnabled() ? 1 : 0);
	}
	
	public void setGXChecked(int gxChecked)
	{
	}
	
	public byte getGXChecked()
	{
		return 0;
	}
	
	public void dispose()
	{
	}
	
	/**
	 * Separators are counted as items, so indexes given to removeMenuItem include them.
	 */
	public int getMenuItemCount()
	{
		return menu.getItemCount();
	}
	
	public void removeMenuItem(int index)
	{
		menu.remove(index);
	}
}
