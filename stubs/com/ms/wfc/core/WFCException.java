/*
 * Stand-in for com.ms.wfc.core.WFCException, outside code that this project runs on.
 */
package com.ms.wfc.core;


public class WFCException extends RuntimeException
{

}
