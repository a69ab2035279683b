/*
 * Stand-in for com.ms.wfc.core.Event, outside code that this project runs on.
 */
package com.ms.wfc.core;


public class Event
{

}
