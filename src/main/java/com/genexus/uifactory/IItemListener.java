package com.genexus.uifactory;


public interface IItemListener
{
	void itemStateChanged(IItemEvent arg0);
}
