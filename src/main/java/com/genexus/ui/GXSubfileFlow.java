package com.genexus.ui;

/**
 * What a work panel with a grid hands in to it: the work panel implements this and gives itself
 * to the grid's constructor.
 */
public interface GXSubfileFlow
{
	/**
	 * Called when line nLine (counted from 1) becomes the grid's current line: the work panel
	 * applies its no-accept rules for that row to the grid's columns (GXColumna.setAccept).
	 * modified tells whether the user has changed the row. Answers whether any column of the line
	 * is no-accept.
	 */
	boolean getNoaccept(int nLine, GXSubfileElement row, boolean modified);

	/** Answers whether the row matches what the user searches for (GXSubfileBase.search). */
	boolean getSearch(GXSubfileElement row);

	/** Sets the conditional colours of a cell's control for the row it shows. */
	void setConditionalColor(GUIObject cell, GXSubfileElement row);
}
