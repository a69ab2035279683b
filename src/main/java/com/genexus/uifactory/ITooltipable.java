/*
 * A control with a tooltip text that can be read and set.
 */
package com.genexus.uifactory;


public interface ITooltipable
{
	String getTooltip();

	void setTooltip(String tooltip);
}
