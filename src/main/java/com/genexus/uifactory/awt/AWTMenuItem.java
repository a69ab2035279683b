/*
 * Wraps an AWT menu item for IMenuItem, choosing a CheckboxMenuItem when the item belongs to a
 * group and a plain MenuItem otherwise. Either way the wrapper listens to its own peer and turns
 * AWT action or item-state events into one AWTActionEvent carrying the item's name, which is sent
 * to the single registered IActionListener.
 */
package com.genexus.uifactory.awt;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenuItem;

import java.awt.CheckboxMenuItem;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class AWTMenuItem implements IMenuItem, ActionListener, ItemListener
{
	String	name;
	IActionListener actionListener;

	MenuItem menu;

	public AWTMenuItem(String caption, String name, String keymap, int gxImage, boolean group, boolean gxEnabled, boolean gxChecked, int gxVisible)
	{
		this.name = name; 
		// Grouped items start with the given checked state and report toggles through item events,
		// while plain items report clicks through action events.
		if (group)
		{
			menu = new CheckboxMenuItem(PrivateUtilities.removeMnemonicKey(caption), gxChecked);
			((CheckboxMenuItem) menu).addItemListener(this);		
		}else
		{
			menu = new MenuItem(PrivateUtilities.removeMnemonicKey(caption));
			menu.addActionListener(this);
		}
		menu.setEnabled(gxEnabled);
	}
	
	public void setVisible(boolean visible)
	{
	}
	
	public boolean getVisible()
	{
		return true;
	}
	
	public String getName()
	{
		return name;
	}
	
	public Object getUIPeer()
	{
		return menu;
	}
	
	public void addActionListener(IActionListener listener)
	{
		// Only one listener is kept, so a later call replaces the earlier one.
		this.actionListener = listener;
	}

	public void actionPerformed(ActionEvent e)
	{
		actionListener.actionPerformed(new AWTActionEvent(this, 0, name));
	}
	
	/**
	 * A checkbox toggle is forwarded the same way as a click, so the listener cannot tell the two
	 * apart by the event.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		actionListener.actionPerformed(new AWTActionEvent(this, 0, name));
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
		menu.setEnabled( gxEnabled != 0);
	}

	public byte getGXEnabled()
	{
		return (byte)( menu.isEnabled() ? 1 : 0);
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

	public int getMenuItemCount()
	{
		return 0;
	}
	public void removeMenuItem(int index)
	{
	}
  	
}
