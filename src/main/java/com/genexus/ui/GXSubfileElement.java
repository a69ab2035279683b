package com.genexus.ui;


public class GXSubfileElement
{
	public Object clone() throws CloneNotSupportedException
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int compareTo(GXSubfileElement arg0, int arg1)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public GXSubfileElement doClone()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public String getColumn(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public int isDeleted()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isEmpty()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isRealEmpty()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public boolean isSelected()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setColumn(GXComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setField(int arg0, GXComponent arg1)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setField(int arg0, GXSubfileElement arg1)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setJustInserted()
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setReference(int arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setSelected(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}

	public void setUserModified(boolean arg0)
	{
		throw new UnsupportedOperationException("Grid");
	}
}
