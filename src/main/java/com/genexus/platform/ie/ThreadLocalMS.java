package com.genexus.platform.ie;

import com.genexus.util.IThreadLocal;
import com.genexus.util.IThreadLocalInitializer;


public class ThreadLocalMS implements IThreadLocal
{
	private final ThreadLocal<Object> value;

	public ThreadLocalMS()
	{
		value = new ThreadLocal<>();
	}

	public ThreadLocalMS(IThreadLocalInitializer initializer)
	{
		value = ThreadLocal.withInitial(initializer::initialValue);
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
