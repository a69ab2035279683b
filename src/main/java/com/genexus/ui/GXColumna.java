package com.genexus.ui;

import com.genexus.uifactory.IFont;
import com.genexus.uifactory.UIFactory;

/**
 * A column of a grid, built from its definition. Its cell's GUIObject edits the current cell;
 * the pair component is the copy the grid view paints the other cells with. A column is visible
 * while the program shows it (its definition) and the horizontal scroll leaves it in view
 * (setVisible).
 */
public class GXColumna
{
	private GXColumnDefinition definition;
	private int columnNumber;
	private GXSubfileBase subfile;
	private GUIObject pairComponent;
	private int width;
	private int designWidth;
	private int gridWidth;
	private boolean accepted;
	private boolean enabled = true;
	private boolean inView = true;

	public GXColumna(GXColumnDefinition definition, int columnNumber, GXSubfileBase subfile, int gridWidth)
	{
		this.definition = definition;
		this.columnNumber = columnNumber;
		this.subfile = subfile;
		this.gridWidth = gridWidth;
		width = designWidth = definition.getWidth();
	}

	/**
	 * A click on one of the column's cells has made it current: an edit's text is selected.
	 */
	public void doAction()
	{
		if (getGXComponent() instanceof GXEdit)
			((GXEdit) getGXComponent()).selectAll();
	}

	public int getAlignment()
	{
		return definition.getAlignment();
	}

	/** No column is pinned: each one scrolls out of view like the others. */
	public boolean getAlwaysShow()
	{
		return false;
	}

	public int getColumnNumber()
	{
		return columnNumber;
	}

	public byte getEnabled()
	{
		return (byte) (enabled ? 1 : 0);
	}

	public GUIObject getGUIObject()
	{
		return definition.getCell();
	}

	public GXComponent getGXComponent()
	{
		return getGUIObject().getGXComponent();
	}

	public byte getGXVisible()
	{
		return (byte) (definition.getVisible() ? 1 : 0);
	}

	public int getInternalWidth()
	{
		return width;
	}

	public GUIObject getPairComponent()
	{
		return pairComponent;
	}

	public void setPairComponent(GUIObject pairComponent)
	{
		this.pairComponent = pairComponent;
	}

	public String getTitle()
	{
		return definition.getTitle();
	}

	public int getTitleBackColor()
	{
		return UIFactory.getColor(15);
	}

	public IFont getTitleFont()
	{
		return getGUIObject().getIComponent().getIFont();
	}

	public int getTitleForeColor()
	{
		return UIFactory.getColor(0, 0, 0);
	}

	public int getWidth()
	{
		return width;
	}

	/**
	 * A column is never wider than the grid's column area, as when the grid is built. The grid is
	 * shown again with the new width.
	 */
	public void setWidth(int width)
	{
		this.width = Math.min(width, gridWidth - subfile.getLeftBorderSize() - 1);
		subfile.repaint();
	}

	public void setOriginalWidth(int gridWidth)
	{
		this.gridWidth = gridWidth;
	}

	/** Gives the column back its designed width, as far as the available width lets it. */
	public void restoreWidth(int available)
	{
		width = Math.min(designWidth, available - 1);
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public void setAccept(boolean accept)
	{
		accepted = accept;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabledFlag(boolean enabled)
	{
		this.enabled = enabled;
		getGUIObject().setEnabled(enabled);
	}

	public boolean isVisible()
	{
		return inView && definition.getVisible();
	}

	public boolean isShowing()
	{
		return isVisible();
	}

	public void setVisible(boolean visible)
	{
		inView = visible;
	}

	public void setFontBold(int bold)
	{
		getGUIObject().setFontBold(bold);
		if (pairComponent != null)
			pairComponent.setFontBold(bold);
	}

	public void setFontItalic(int italic)
	{
		getGUIObject().setFontItalic(italic);
		if (pairComponent != null)
			pairComponent.setFontItalic(italic);
	}

	public void setFontName(String name)
	{
		getGUIObject().setFontName(name);
		if (pairComponent != null)
			pairComponent.setFontName(name);
	}

	public void setFontSize(int size)
	{
		getGUIObject().setFontSize(size);
		if (pairComponent != null)
			pairComponent.setFontSize(size);
	}

	public void setFontStrikethru(int strikethru)
	{
		getGUIObject().setFontStrikethru(strikethru);
		if (pairComponent != null)
			pairComponent.setFontStrikethru(strikethru);
	}

	public void setFontUnderline(int underline)
	{
		getGUIObject().setFontUnderline(underline);
		if (pairComponent != null)
			pairComponent.setFontUnderline(underline);
	}

	/** Sorts the grid's rows by this column; a second sort by it reverses the order. */
	public void sort()
	{
		subfile.sort(columnNumber, true);
	}
}
