package com.genexus.util;


/**
 * A printer as the system names it: its name, its driver and the port it prints to.
 */
public class PrinterInfo
{
	public String name;
	public String driver;
	public String port;

	public PrinterInfo(String name, String driver, String port)
	{
		this.name = name;
		this.driver = driver;
		this.port = port;
	}
}
