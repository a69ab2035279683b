/*
 * Stand-in for com.ms.wfc.ui.Image, outside code that this project runs on.
 */
package com.ms.wfc.ui;


public class Image
{

}
