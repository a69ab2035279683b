/*
 * Stand-in for com.ms.wfc.ui.Form, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Form extends Control
{
	public com.ms.wfc.ui.Control getActiveControl()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public Form getActiveMDIChild()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void setActiveControl(com.ms.wfc.ui.Control arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
