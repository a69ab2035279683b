/*
 * A frame type that declares no members of its own.
 */
package com.genexus.uifactory;


public interface IMDIFrame
{

}
