/*
 * Stand-in for com.ms.wfc.ui.Graphics, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Graphics
{
	public void dispose()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawBorder3D(int arg0, int arg1, int arg2, int arg3, int arg4)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawImage(Bitmap arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawImage(com.ms.wfc.ui.Image arg0, int arg1, int arg2, RasterOp arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawLine(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawLines(com.ms.wfc.ui.Point[] arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawPolygon(com.ms.wfc.ui.Point[] arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawString(String arg0, com.ms.wfc.ui.Rectangle arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawString(String arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawString(String arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void drawString(String arg0, int arg1, int arg2, int arg3, int arg4, int arg5)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void fill(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void fill(int arg0, int arg1, int arg2, int arg3, Brush arg4)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Color getBackColor()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Brush getBrush()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Region getClip()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Font getFont()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Pen getPen()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Color getPixel(int arg0, int arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Color getTextColor()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Point getTextSize(String arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Point getTextSize(String arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setBackColor(com.ms.wfc.ui.Color arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setBrush(Brush arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setClip(Region arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setClip(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setFont(com.ms.wfc.ui.Font arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setPen(Pen arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setPixel(int arg0, int arg1, com.ms.wfc.ui.Color arg2)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setTextColor(com.ms.wfc.ui.Color arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
