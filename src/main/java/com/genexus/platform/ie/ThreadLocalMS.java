/*
 * Keeps one value per thread behind IThreadLocal, on a java.lang.ThreadLocal.
 */
package com.genexus.platform.ie;

import com.genexus.util.IThreadLocal;
import com.genexus.util.IThreadLocalInitializer;


public class ThreadLocalMS implements IThreadLocal
{
	private final ThreadLocal value;

	public ThreadLocalMS()
	{
		value = new ThreadLocal();
	}

	public ThreadLocalMS(final IThreadLocalInitializer initializer)
	{
		value = new ThreadLocal()
		{
			// Runs at a thread's first get without an earlier set, giving that thread the
			// initializer's value.
			protected Object initialValue()
			{
				return initializer.initialValue();
			}
		};
	}

	public Object get()
	{
		return value.get();
	}

	public void set(Object newValue)
	{
		value.set(newValue);
	}
}
