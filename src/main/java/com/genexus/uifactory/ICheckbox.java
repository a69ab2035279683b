package com.genexus.uifactory;


public interface ICheckbox
{
	void addItemListener(IItemListener arg0);
}
