/*
 * A button component; GXWorkpanel fires it on Enter through triggerEventEnter.
 */
package com.genexus.uifactory;


public interface IButton extends IComponent
{
	boolean firesEvents();
}
