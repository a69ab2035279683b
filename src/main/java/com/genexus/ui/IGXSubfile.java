package com.genexus.ui;


public interface IGXSubfile
{
	int getCurrentLine();

	int getDataRow(int arg0);

	GXSubfileElement getElementAt(int arg0);

	int getLeftBorderSize();

	int getRowHeight();

	int getVisibleRows();

	int getWidthToCol(int arg0);

	boolean isCellSelected(int arg0, int arg1);

	boolean isCellSelectedAndNoaccepted(int arg0, int arg1);

	boolean isHidingEdit();

	boolean isTracking();

	void setConditionalColor(GUIObject arg0, GXSubfileElement arg1);
}
