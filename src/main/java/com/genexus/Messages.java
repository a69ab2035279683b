package com.genexus;


public class Messages
{
	public String getMessage(String arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
