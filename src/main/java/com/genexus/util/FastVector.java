package com.genexus.util;

import java.util.Enumeration;


/**
 * An unsynchronized growable array: the grid keeps its rows here.
 */
public class FastVector
{
	private Object[] data;
	private int count;
	private int increment;

	public FastVector(int initialCapacity, int capacityIncrement)
	{
		data = new Object[initialCapacity];
		increment = capacityIncrement;
	}

	public void addElement(Object element)
	{
		if (count == data.length)
		{
			Object[] larger = new Object[data.length + increment];
			System.arraycopy(data, 0, larger, 0, count);
			data = larger;
		}
		data[count++] = element;
	}

	public Object elementAt(int index)
	{
		if (index >= count)
			throw new ArrayIndexOutOfBoundsException(index);
		return data[index];
	}

	/**
	 * Closes the gap: the elements after index move one place down.
	 */
	public void removeElementAt(int index)
	{
		if (index >= count)
			throw new ArrayIndexOutOfBoundsException(index);
		System.arraycopy(data, index + 1, data, index, count - index - 1);
		data[--count] = null;
	}

	public void setElementAt(Object element, int index)
	{
		if (index >= count)
			throw new ArrayIndexOutOfBoundsException(index);
		data[index] = element;
	}

	/**
	 * Walks the elements in order, seeing those added while it walks.
	 */
	public Enumeration elements()
	{
		return new Enumeration()
		{
			int next = 0;

			public boolean hasMoreElements()
			{
				return next < count;
			}

			public Object nextElement()
			{
				return elementAt(next++);
			}
		};
	}

	public int size()
	{
		return count;
	}
}
