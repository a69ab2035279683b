/*
 * An action event; GXWorkpanel.actionPerformed compares its source with the last pressed button.
 */
package com.genexus.uifactory;


public interface IActionEvent
{
	Object getSource();
}
