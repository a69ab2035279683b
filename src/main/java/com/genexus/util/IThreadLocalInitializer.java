/*
 * Supplies a thread-local's value the first time a thread reads it.
 */
package com.genexus.util;


public interface IThreadLocalInitializer
{
	Object initialValue();
}
