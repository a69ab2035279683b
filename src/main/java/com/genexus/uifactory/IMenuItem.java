/*
 * A menu entry with a name, action listeners, a toolkit peer and an int enabled flag.
 */
package com.genexus.uifactory;


public interface IMenuItem
{
	void addActionListener(IActionListener listener);

	String getName();

	Object getUIPeer();

	void setGXEnabled(int enabled);
}
