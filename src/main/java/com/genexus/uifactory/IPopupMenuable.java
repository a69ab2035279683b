package com.genexus.uifactory;


/**
 * A control that hands out its popup menu.
 */
public interface IPopupMenuable
{
	IPopupMenu getPopupMenu();
}
