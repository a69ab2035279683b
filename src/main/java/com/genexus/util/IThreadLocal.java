/*
 * A per-thread slot: get returns what set stored on the calling thread.
 */
package com.genexus.util;


public interface IThreadLocal
{
	Object get();

	void set(Object value);
}
