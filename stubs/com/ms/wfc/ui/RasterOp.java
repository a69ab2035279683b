/*
 * Stand-in for com.ms.wfc.ui.RasterOp, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class RasterOp
{
	public static RasterOp BRUSH;
}
