package com.genexus.uifactory.awt;

import com.genexus.uifactory.IFocusListener;
import java.awt.Component;


public class AWTFocusListener
{
	public AWTFocusListener(Component arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void addListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public void removeListener(IFocusListener arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
