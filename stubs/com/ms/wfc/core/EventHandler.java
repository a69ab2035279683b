/*
 * Stand-in for com.ms.wfc.core.EventHandler (Microsoft's Java VM, WFC): binds an event to the method
 * of that name on the target (private ones too), which takes the sender and the event.
 */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;


public class EventHandler
{
	private Object target;
	private Method method;

	public EventHandler(Object target, String method)
	{
		this.target = target;
		for (Class c = target.getClass(); c != null && this.method == null; c = c.getSuperclass())
		{
			Method[] methods = c.getDeclaredMethods();
			for (int i = 0; i < methods.length && this.method == null; i++)
				if (methods[i].getName().equals(method) && methods[i].getParameterTypes().length == 2)
					this.method = methods[i];
		}
		if (this.method == null)
			throw new WFCException(target.getClass().getName() + " has no method " + method);
		this.method.setAccessible(true);
	}

	public void invoke(Object sender, Event e)
	{
		try
		{
			method.invoke(target, new Object[] {sender, e});
		}
		catch (InvocationTargetException x)
		{
			if (x.getCause() instanceof Error)
				throw (Error) x.getCause();
			throw (RuntimeException) x.getCause();
		}
		catch (IllegalAccessException x)
		{
			throw new WFCException(x.getMessage());
		}
	}
}
