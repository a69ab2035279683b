/*
 * A scrollbar control with adjustment listeners, a value and unit and block increments; setValues
 * sets the value, the visible amount, the minimum and the maximum in one call.
 */
package com.genexus.uifactory;


public interface IScrollbar extends IComponent
{
	void addAdjustmentListener(IAdjustmentListener listener);

	int getBlockIncrement();

	int getValue();

	void setBlockIncrement(int increment);

	void setBounds(int x, int y, int width, int height);

	void setUnitIncrement(int increment);

	void setValues(int value, int visible, int minimum, int maximum);

	void setValues(int value, int visible, int minimum, int maximum, boolean markInvisible);
}
