/*
 * Holds menus added one at a time and gives out its toolkit object through getUIPeer.
 */
package com.genexus.uifactory;


public interface IMenuBar
{
	void add(IMenu menu);

	Object getUIPeer();
}
