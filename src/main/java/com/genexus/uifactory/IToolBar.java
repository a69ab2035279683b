/*
 * A toolbar that exposes its toolkit peer and whether it is visible.
 */
package com.genexus.uifactory;


public interface IToolBar
{
	Object getUIPeer();

	boolean getVisible();
}
