/*
 * Told which named item of a component's context menu was chosen.
 */
package com.genexus.uifactory;


public interface IContextMenuListener
{
	void contextItemDispatch(IComponent component, String itemName);
}
