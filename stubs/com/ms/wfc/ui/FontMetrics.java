/*
 * Stand-in for com.ms.wfc.ui.FontMetrics, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class FontMetrics
{
	public int averageWidth;
}
