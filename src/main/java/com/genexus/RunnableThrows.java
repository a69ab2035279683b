/*
 * A task that returns a result and may throw any exception.
 */
package com.genexus;


public interface RunnableThrows
{
	Object run() throws Exception;
}
