/*
 * Stand-in for com.ms.wfc.core.WFCException (Microsoft's Java VM, WFC): what the toolkit throws
 * when it cannot do what it is asked.
 */
package com.ms.wfc.core;


public class WFCException extends RuntimeException
{
	public WFCException(String message)
	{
		super(message);
	}
}
