/*
 * Stand-in for com.ms.wfc.ui.Bitmap, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Bitmap
{
	public Bitmap(int arg0, int arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void dispose()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Graphics getGraphics()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Point getSize()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
