/*
 * Stand-in for com.ms.wfc.ui.EraseBackgroundEvent, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class EraseBackgroundEvent
{

}
