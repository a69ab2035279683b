/*
 * A label; wcalendar sets its caption to the month shown.
 */
package com.genexus.uifactory;


public interface ILabel
{
	void setCaption(String caption);
}
