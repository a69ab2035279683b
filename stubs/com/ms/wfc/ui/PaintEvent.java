/*
 * Stand-in for com.ms.wfc.ui.PaintEvent, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class PaintEvent
{
	public com.ms.wfc.ui.Rectangle clipRect;

	public Graphics graphics;
}
