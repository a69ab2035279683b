package com.genexus.uifactory.awt;

import com.genexus.uifactory.IActionEvent;
import java.awt.event.ActionEvent;


public class AWTActionEvent implements IActionEvent
{
	public AWTActionEvent(ActionEvent arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public AWTActionEvent(Object arg0, int arg1, String arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public Object getSource()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
