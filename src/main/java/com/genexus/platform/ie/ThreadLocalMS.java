package com.genexus.platform.ie;

import com.genexus.util.IThreadLocal;
import com.genexus.util.IThreadLocalInitializer;


public class ThreadLocalMS implements IThreadLocal
{
	public ThreadLocalMS()
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}

	public ThreadLocalMS(IThreadLocalInitializer arg0)
	{
		throw new UnsupportedOperationException("Windows native functions and CAB to JAR");
	}
}
