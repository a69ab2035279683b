package com.genexus.uifactory;

import com.genexus.ui.GXWorkpanel;


/**
 * A popup menu of items and separators; an item can be added for a work panel's button, and items
 * can be removed by name.
 */
public interface IPopupMenu
{
	void add(GXWorkpanel workpanel, IGXButton button, IMenuItem item);

	IMenuItem add(IMenuItem item);

	void addSeparator();

	void removeItem(String name);
}
