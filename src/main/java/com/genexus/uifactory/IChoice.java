/*
 * A choice control whose item height can be set.
 */
package com.genexus.uifactory;


public interface IChoice
{
	void setItemHeight(int height);
}
