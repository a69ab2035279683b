/*
 * A control that can be told to fill its parent.
 */
package com.genexus.uifactory;


public interface IFillParent
{
	void setFillParent(boolean fillParent);
}
