package com.genexus.ui;

/**
 * Where a grid's focus is: on the grid itself (its panel) or on the control of its current cell.
 * The grid has the focus while either of them has it.
 */
public class FocusContainer
{
	private boolean subfileFocus;
	private boolean componentFocus;

	public FocusContainer()
	{
	}

	public boolean hasFocus()
	{
		return subfileFocus || componentFocus;
	}

	public void setComponentFocus(boolean focus)
	{
		componentFocus = focus;
	}

	public void setSubfileFocus(boolean focus)
	{
		subfileFocus = focus;
	}
}
