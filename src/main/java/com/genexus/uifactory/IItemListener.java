/*
 * Told through itemStateChanged when it receives an item event.
 */
package com.genexus.uifactory;


public interface IItemListener
{
	void itemStateChanged(IItemEvent e);
}
