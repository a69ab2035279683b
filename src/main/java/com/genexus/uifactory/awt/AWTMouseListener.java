package com.genexus.uifactory.awt;

import com.genexus.uifactory.IMouseListener;
import java.awt.Component;


public class AWTMouseListener
{
	public AWTMouseListener(Component arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void addListener(IMouseListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void removeListener(IMouseListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
