package com.genexus.distributed;


public class ORBClientFactory
{
	public static String getORBName()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
