/*
 * A control holding items to which item listeners can be added.
 */
package com.genexus.uifactory;


public interface IItemCollection
{
	void addItemListener(IItemListener listener);
}
