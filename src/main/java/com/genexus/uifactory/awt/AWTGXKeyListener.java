package com.genexus.uifactory.awt;

import java.awt.Component;


/**
 * The key adapter for IGXKeyListener objects, kept apart from the one for plain key listeners.
 */
public class AWTGXKeyListener extends AWTKeyListener
{
	public AWTGXKeyListener(Component component)
	{
		super(component);
	}
}
