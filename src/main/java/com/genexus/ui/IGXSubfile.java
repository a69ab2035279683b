/*
 * A grid's state as others query it: current line, the data row behind a shown row, geometry,
 * selection and no-accept of cells, and conditional colours.
 */
package com.genexus.ui;


public interface IGXSubfile
{
	int getCurrentLine();

	int getDataRow(int row);

	GXSubfileElement getElementAt(int index);

	int getLeftBorderSize();

	int getRowHeight();

	int getVisibleRows();

	int getWidthToCol(int col);

	boolean isCellSelected(int row, int col);

	boolean isCellSelectedAndNoaccepted(int row, int col);

	boolean isHidingEdit();

	boolean isTracking();

	void setConditionalColor(GUIObject control, GXSubfileElement element);
}
