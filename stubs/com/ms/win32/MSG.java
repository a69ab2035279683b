/*
 * Stand-in for com.ms.win32.MSG, outside code that this project runs on.
 */
package com.ms.win32;


public class MSG
{
	public MSG()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
