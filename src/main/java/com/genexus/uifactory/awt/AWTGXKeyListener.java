package com.genexus.uifactory.awt;

import com.genexus.uifactory.IGXKeyListener;
import java.awt.Component;


public class AWTGXKeyListener
{
	public AWTGXKeyListener(Component arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void addListener(IGXKeyListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void removeListener(IGXKeyListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
