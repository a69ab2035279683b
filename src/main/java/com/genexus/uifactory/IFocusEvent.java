/*
 * A focus event; it carries no members of its own.
 */
package com.genexus.uifactory;


public interface IFocusEvent
{

}
