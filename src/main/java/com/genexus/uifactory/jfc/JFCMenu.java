/*
 * Wraps a Swing JMenu behind the IMenu interface and keeps the event name given at construction.
 * Items are added by unwrapping their Swing peers. Selecting the menu itself is reported to one
 * registered IActionListener as an action event that carries that name.
 */
package com.genexus.uifactory.jfc;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.awt.AWTActionEvent;

import javax.swing.JMenu;

public class JFCMenu implements IMenu, java.awt.event.ItemListener  {

	JMenu menu;
	String name;
	IActionListener actionListener;

	public JFCMenu(java.lang.String caption,java.lang.String eventName,java.lang.String action,  int modifiers, boolean enabled)
	{
		this.name = eventName;
		// The mnemonic marker is stripped from the caption that is shown; a space from getMnemonic
		// means the caption has none, so no mnemonic is set.
		menu = new JMenu(PrivateUtilities.removeMnemonicKey(caption));

		if (PrivateUtilities.getMnemonic(caption) != ' ')
				menu.setMnemonic(PrivateUtilities.getMnemonic(caption));
		menu.setEnabled(enabled);
	}

	public void addActionListener (IActionListener listener)
	{
		this.actionListener = listener;
		// Only one listener is kept, and a later call replaces it.
		menu.addItemListener(this);
	}

	public void addSeparator()
	{
		this.menu.addSeparator();
	}

	public IMenuItem add(IMenuItem item)
	{
		// The item's peer must be a JMenuItem, or the cast throws ClassCastException.
		this.menu.add((javax.swing.JMenuItem)item.getUIPeer());
		return item;
	}

	public java.lang.String getName()
	{
		return name;
	}

	public java.lang.Object getUIPeer()
	{
		return menu;
	}

	public void setVisible(boolean visible)
	{
		menu.setVisible(visible);
	}


	public boolean getVisible()
	{
		return menu.isVisible();
	}

	public void setText(String text)
	{
		menu.setText(text);
	}

	public java.lang.String getText()
	{
		return menu.getText();
	}

	public String getCaption()
	{
		return menu.getText();
	}

	public void setCaption(String caption)
	{
		menu.setText(caption);
	}

	public void setGXVisible(int visible)
	{
		menu.setVisible(visible!=0);
	}

	public byte getGXVisible()
	{
		return (byte)(menu.isVisible()?1:0);
	}

	public void setGXEnabled(int enabled)
	{
		menu.setEnabled(enabled!=0);
	}

	public byte getGXEnabled()
	{
		return (byte)(menu.isEnabled()?1:0);
	}

	public void setGXChecked(int checked)
	{
	}

	public byte getGXChecked()
	{
		return (byte)(0);
	}

	public void itemStateChanged(java.awt.event.ItemEvent e)
	{
		// Only the SELECTED change is reported, so the matching deselection sends nothing.
		if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED)
			actionListener.actionPerformed(new AWTActionEvent(this,0,name));
	}


	public int getMenuItemCount()
	{
		// Counts every menu component, separators included.
		return menu.getItemCount();
	}

	public void removeMenuItem(int index)
	{
		// An out-of-range index throws inside Swing and is ignored, so the menu stays unchanged.
		try {
			menu.remove(index);
		}
		catch (Exception e){}
	}

	public void dispose()
	{
	}
}
