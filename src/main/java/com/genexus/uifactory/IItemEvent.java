/*
 * An item event; it declares no members of its own.
 */
package com.genexus.uifactory;


public interface IItemEvent
{

}
