/*
 * A check box to which item listeners can be added.
 */
package com.genexus.uifactory;


public interface ICheckbox
{
	void addItemListener(IItemListener listener);
}
