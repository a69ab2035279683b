package com.genexus.internet;

import java.util.Vector;


/**
 * A list of strings whose items are numbered from 1.
 */
public class StringCollection
{
	private Vector items = new Vector();

	public void add(String item)
	{
		items.addElement(item);
	}

	public int getCount()
	{
		return items.size();
	}

	public String item(int index)
	{
		return (String) items.elementAt(index - 1);
	}
}
