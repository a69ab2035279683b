package com.genexus.uifactory;


public interface IScrollbar extends IComponent
{
	void addAdjustmentListener(IAdjustmentListener arg0);

	int getBlockIncrement();

	int getValue();

	void setBlockIncrement(int arg0);

	void setBounds(int arg0, int arg1, int arg2, int arg3);

	void setUnitIncrement(int arg0);

	void setValues(int arg0, int arg1, int arg2, int arg3);

	void setValues(int arg0, int arg1, int arg2, int arg3, boolean arg4);
}
