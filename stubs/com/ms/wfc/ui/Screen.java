/*
 * Stand-in for com.ms.wfc.ui.Screen, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Screen
{
	public com.ms.wfc.ui.Rectangle workingArea;

	public static Screen getPrimary()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
