package com.genexus.ui;

import java.util.EventObject;

/**
 * What a grid tells its GXGridListeners: the grid is the source, and the id says what happens
 * (4 before a row is appended, 2 after).
 */
public class GXGridEvent extends EventObject
{
	private int id;

	public GXGridEvent(GXSubfileBase subfile, int id)
	{
		super(subfile);
		this.id = id;
	}

	public int getID()
	{
		return id;
	}
}
