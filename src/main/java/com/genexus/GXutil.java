package com.genexus;

import java.awt.Component;
import java.awt.Frame;
import java.util.Date;


public class GXutil
{
	public static Frame getFrame(Component arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static String left(String arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static String ltrim(String arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void msg(Object arg0, String arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static Date nullDate()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static String padl(String arg0, int arg1, String arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static String replicate(char arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static String replicate(String arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
