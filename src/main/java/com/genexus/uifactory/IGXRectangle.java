/*
 * A rectangle type declaring no members of its own.
 */
package com.genexus.uifactory;


public interface IGXRectangle
{

}
