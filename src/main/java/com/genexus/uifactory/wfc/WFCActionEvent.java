package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionEvent;
import com.ms.wfc.core.Event;


/**
 * An action of a WFC control for the IActionListener objects: the control (or the menu) it came
 * from and, when the menu or button builds the event itself, a command naming it.
 */
public class WFCActionEvent implements IActionEvent
{
	private Object source;
	private String command;

	public WFCActionEvent(Object source, Event e)
	{
		this.source = source;
	}

	public WFCActionEvent(Object source, int id, String command)
	{
		this.source = source;
		this.command = command;
	}

	public Object getSource()
	{
		return source;
	}

	public String getActionCommand()
	{
		return command;
	}
}
