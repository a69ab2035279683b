package com.genexus.ui;

import com.genexus.uifactory.IAdjustmentEvent;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The grid of a work panel, over rows the work panel adds (addElement); nothing is loaded on
 * demand. When the work panel gives an empty row of its row class (newLine), the user may add
 * lines at the end: each new line is that row's doClone(), and a line is added only while the
 * last one holds something.
 */
public class GXSubfile extends GXSubfileBase
{
	private GXSubfileElement newLine;
	private int sortColumn = -1;
	private boolean sortDescending;

	public GXSubfile(GXSubfileFlow flow, GXSubfileElement newLine, GXColumnDefinition[] columnDefinition, int gxrow, int nTitleHeight,
			GXPanel gxpanel, int p_Left, int p_Top, int p_Width, int p_Height, int rowHeight)
	{
		super(flow, columnDefinition, gxrow, nTitleHeight, gxpanel, p_Left, p_Top, p_Width, p_Height, rowHeight);
		this.newLine = newLine;
	}

	/**
	 * The current row, once the work panel has applied its no-accept rules for it to the columns.
	 */
	public GXSubfileElement getCurrentElement()
	{
		GXSubfileElement element = getCurrentElementNoSet();
		if (element != null)
			getNoaccept(getCurrentLine(), element, element.isUserModified());
		return element;
	}

	GXSubfileElement getCurrentElementNoSet()
	{
		return getSelectedElement();
	}

	/** Each line that becomes current gets its no-accept columns before any move from it. */
	protected void setCurrentValue(DataPoint dp)
	{
		super.setCurrentValue(dp);
		getCurrentElement();
	}

	public boolean loaderEof()
	{
		return true;
	}

	/** A refresh keeps the current cell, and repaints the grid there. */
	protected boolean isRefreshKeep()
	{
		return inRefreshWhileVariablesChange;
	}

	/** Removes the current line; the line below it becomes current (the one above, for the last). */
	public void deleteLine()
	{
		if (inValidRow())
			removeLine(currentDataPoint.getRow());
	}

	/** Removes a line the user added. */
	public void deleteNewLine(GXSubfileElement element)
	{
		for (int i = getDataRows() - 1; i >= 0; i--)
		{
			if (getElementAt(i) == element)
			{
				removeLine(i);
				return;
			}
		}
	}

	private void removeLine(int line)
	{
		boolean shown = isCursorVisible;
		hideEdit();
		if (getElementAt(line).isSelected())
			selectionCount--;
		subfData.removeElementAt(line);
		gridRowsUsed = Math.min(gridRowsUsed, getDataRows());

		int row = currentDataPoint.getRow();
		if (line < row || row >= getDataRows())
			row--;
		row = Math.max(row, 0);
		int firstLine = Math.min(Math.min(currentDataPoint.getFirstLine(), row), Math.max(getDataRows() - getVisibleRows(), 0));
		setCurrentPosition(new DataPoint(row, currentDataPoint.getCol(), firstLine, currentDataPoint.getFirstColumn()));
		resetLastElement();
		repaint();
		if (shown)
			showEdit();
	}

	/** The rows moved under the current cell: what the cell holds now is what it starts from. */
	private void resetLastElement()
	{
		lastElementInitialized = columns.length;
		try
		{
			lastElement = inValidRow() ? (GXSubfileElement) getSelectedElement().clone() : null;
		}
		catch (CloneNotSupportedException e)
		{
			lastElement = null;
		}
	}

	protected DataPoint pageDown()
	{
		return moveDown(vbarVert.getBlockIncrement());
	}

	protected DataPoint rowDown()
	{
		return moveDown(1);
	}

	protected boolean canAddLines()
	{
		return newLine != null && (getDataRows() == 0 || !getElementAt(getDataRows() - 1).isEmpty());
	}

	/** The Delete key deletes the cell's text unless it marked selected rows deleted. */
	protected boolean canDelContent()
	{
		return selectionCount == 0;
	}

	protected void setSelectionDeleted()
	{
		if (selectionCount == 0)
			return;
		for (int i = 0; i < getDataRows(); i++)
		{
			if (getElementAt(i).isSelected())
				getElementAt(i).setDeleted(true);
		}
		repaint();
	}

	protected void addNewLine()
	{
		addElement(newLine.doClone());
	}

	/**
	 * The vertical scroll bar moves the current line: a line or a page at a time, or to the line
	 * its thumb is dragged to (200).
	 */
	public void adjustmentValueChanged(IAdjustmentEvent e)
	{
		if (!loadMutex.isAvailable())
			return;

		switch (e.getAdjustmentType())
		{
			case 1:
				moveTo(DIR_DOWN, false, true);
				break;
			case 2:
				moveTo(DIR_UP, false, true);
				break;
			case 3:
				moveTo(DIR_PAGE_UP, false, true);
				break;
			case 4:
				moveTo(DIR_PAGE_DOWN, false, true);
				break;
			case 200:
				int line = e.getValue();
				while (line != currentDataPoint.getRow())
				{
					int row = currentDataPoint.getRow();
					moveTo(line > row ? DIR_DOWN : DIR_UP, false, true);
					if (currentDataPoint.getRow() == row)
						break;
				}
				break;
		}
	}

	/** Shows the rows again with the values they hold now. */
	protected void autoRefresh()
	{
		repaint();
	}

	public boolean shiftSelectsRange()
	{
		return true;
	}

	/**
	 * Sorts the rows by the column, keeping the order of equal ones; sorting again by the same
	 * column reverses the order, if allowRepeated.
	 */
	public void sort(final int col, boolean allowRepeated)
	{
		if (col == sortColumn && !allowRepeated)
			return;
		sortDescending = col == sortColumn && !sortDescending;
		sortColumn = col;

		boolean shown = isCursorVisible;
		hideEdit();
		GXSubfileElement[] rows = new GXSubfileElement[getDataRows()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = getElementAt(i);
		Arrays.sort(rows, new Comparator()
		{
			public int compare(Object a, Object b)
			{
				return sortDescending ? ((GXSubfileElement) b).compareTo((GXSubfileElement) a, col) : ((GXSubfileElement) a).compareTo((GXSubfileElement) b, col);
			}
		});
		for (int i = 0; i < rows.length; i++)
			subfData.setElementAt(rows[i], i);
		resetLastElement();
		repaint();
		if (shown)
			showEdit();
	}

	/**
	 * A refreshing cell's check box or text changed (GUIObject.refreshOnChange): its value goes
	 * into the row, and the grid is shown again on the same cell.
	 */
	public void refreshWhileVariablesChange()
	{
		inRefreshWhileVariablesChange = true;
		setField();
		setCurrentPosition(currentDataPoint);
		inRefreshWhileVariablesChange = false;
	}
}
