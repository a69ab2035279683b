package com.genexus.uifactory;


public interface IMenuItem
{
	void addActionListener(IActionListener arg0);

	String getName();

	Object getUIPeer();
}
