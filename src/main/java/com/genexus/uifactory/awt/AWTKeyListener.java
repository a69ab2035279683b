package com.genexus.uifactory.awt;

import com.genexus.uifactory.IKeyListener;
import java.awt.Component;


public class AWTKeyListener
{
	public AWTKeyListener(Component arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void addListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void removeListener(IKeyListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
