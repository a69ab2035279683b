/*
 * Stand-in for com.ms.wfc.core.EventHandler, outside code that this project runs on.
 */
package com.ms.wfc.core;


public class EventHandler
{
	public EventHandler(Object arg0, String arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
