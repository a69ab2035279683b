/*
 * A radio button type declaring no members of its own.
 */
package com.genexus.uifactory;


public interface IGXRadioButton
{

}
