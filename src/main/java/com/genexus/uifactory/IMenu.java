package com.genexus.uifactory;


/**
 * A menu; it is also an item of the menu or menu bar that holds it.
 */
public interface IMenu extends IMenuItem
{
	IMenuItem add(IMenuItem item);
}
