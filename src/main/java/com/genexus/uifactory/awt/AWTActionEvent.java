package com.genexus.uifactory.awt;

import com.genexus.uifactory.IActionEvent;
import java.awt.event.ActionEvent;


/**
 * An AWT action event as the IActionListener objects take it; the command is the name of the
 * control that fired it when a menu item or button builds the event itself.
 */
public class AWTActionEvent extends ActionEvent implements IActionEvent
{
	public AWTActionEvent(ActionEvent e)
	{
		super(e.getSource(), e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
	}

	public AWTActionEvent(Object source, int id, String command)
	{
		super(source, id, command);
	}
}
