/*
 * Stand-in for com.ms.wfc.core.Event (Microsoft's Java VM, WFC): the data of an event that carries
 * nothing more.
 */
package com.ms.wfc.core;


public class Event
{

}
