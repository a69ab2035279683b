/*
 * Stand-in for com.ms.wfc.ui.MenuItem (Microsoft's Java VM, WFC): an entry of a menu, and the menu of
 * its own items. An item whose text is "-" is a separator. The shortcut is a key code plus modifier
 * bits, as KeyEvent.keyData. Disposing an item takes it out of its menu.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;


public class MenuItem extends Menu
{
	Menu parentMenu;
	private String text = "";
	private boolean checked, enabled = true, visible = true, showShortcut;
	private int shortcut;

	public MenuItem()
	{
	}

	public MenuItem(String text)
	{
		this.text = text;
	}

	public void addOnClick(EventHandler handler)
	{
		addEventHandler("click", handler);
	}

	public void dispose()
	{
		if (parentMenu != null)
			parentMenu.items.removeElement(this);
		parentMenu = null;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setShortcut(int shortcut)
	{
		this.shortcut = shortcut;
	}

	public void setShowShortcut(boolean showShortcut)
	{
		this.showShortcut = showShortcut;
	}
}
