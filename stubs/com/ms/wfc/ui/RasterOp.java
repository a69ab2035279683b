/*
 * Stand-in for com.ms.wfc.ui.RasterOp (Microsoft's Java VM, WFC): how drawn pixels combine with the
 * target. The code uses only BRUSH, which paints the current brush over the image's area.
 */
package com.ms.wfc.ui;


public class RasterOp
{
	public static RasterOp BRUSH = new RasterOp();
}
