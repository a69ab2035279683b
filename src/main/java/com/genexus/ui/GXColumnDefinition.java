package com.genexus.ui;

/**
 * What a work panel says about one column of its grid: the GUIObject of its cell (its control
 * shows and edits the current cell), the title, the width in pixels, the title's alignment (0
 * left, else centred), whether the column accepts input and whether it is visible.
 */
public class GXColumnDefinition
{
	private GUIObject cell;
	private String title;
	private int width;
	private int alignment;
	private boolean accept;
	private boolean visible;

	public GXColumnDefinition(GUIObject cell, String title, int width, int alignment, boolean accept, boolean visible)
	{
		this.cell = cell;
		this.title = title;
		this.width = width;
		this.alignment = alignment;
		this.accept = accept;
		this.visible = visible;
	}

	GUIObject getCell()
	{
		return cell;
	}

	String getTitle()
	{
		return title;
	}

	int getAlignment()
	{
		return alignment;
	}

	boolean getVisible()
	{
		return visible;
	}

	public boolean getAccept()
	{
		return accept;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}
}
