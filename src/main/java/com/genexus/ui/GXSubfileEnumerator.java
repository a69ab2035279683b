package com.genexus.ui;

import com.genexus.util.FastVector;
import java.util.Enumeration;


public class GXSubfileEnumerator implements Enumeration
{
	public GXSubfileEnumerator(FastVector arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean hasMoreElements()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public Object nextElement()
	{
		throw new UnsupportedOperationException("Grid");
	}
}
