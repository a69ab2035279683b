/*
 * Stand-in for com.ms.wfc.ui.Font, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Font
{
	public FontMetrics getFontMetrics()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
