package com.genexus.uifactory;

import com.genexus.ui.GXWorkpanel;


public interface IPopupMenu
{
	void add(GXWorkpanel arg0, IGXButton arg1, IMenuItem arg2);

	IMenuItem add(IMenuItem arg0);

	void addSeparator();

	void removeItem(String arg0);
}
