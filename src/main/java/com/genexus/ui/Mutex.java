package com.genexus.ui;


/**
 * Held by the grid while it loads rows; key and scroll handling do nothing while it is taken.
 */
public class Mutex
{
	private boolean taken = false;

	public synchronized void acquire()
	{
		taken = true;
	}

	public synchronized void release()
	{
		taken = false;
	}

	public synchronized boolean isAvailable()
	{
		return !taken;
	}
}
