package com.genexus;


/**
 * An object that Application.addCleanup keeps and cleans up when the MDI client closes.
 */
public interface ICleanedup
{
	void cleanup();
}
