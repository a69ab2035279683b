package com.genexus.util;


public class PrinterInfo
{
	public PrinterInfo(String arg0, String arg1, String arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
