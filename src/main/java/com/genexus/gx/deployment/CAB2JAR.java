package com.genexus.gx.deployment;

import java.util.Hashtable;


public class CAB2JAR
{
	public static int CAB2JAR(String arg0, String arg1, Hashtable arg2, String[] arg3)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
