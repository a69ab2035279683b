/*
 * Yields the selected rows of a FastVector of grid rows, in index order: next is kept on the next
 * row whose isSelected is true, or at size once none remain, which ends hasMoreElements.
 */
package com.genexus.ui;

import com.genexus.util.FastVector;
import java.util.Enumeration;

/**
 * Enumerates the selected rows of a grid's data, in their order.
 */
public class GXSubfileEnumerator implements Enumeration
{
	private FastVector elements;
	private int next;

	public GXSubfileEnumerator(FastVector elements)
	{
		this.elements = elements;
		next = nextSelected(0);
	}

	private int nextSelected(int from)
	{
		while (from < elements.size() && !((GXSubfileElement) elements.elementAt(from)).isSelected())
			from++;
		return from;
	}

	public boolean hasMoreElements()
	{
		return next < elements.size();
	}

	public Object nextElement()
	{
		Object element = elements.elementAt(next);
		next = nextSelected(next + 1);
		return element;
	}
}
