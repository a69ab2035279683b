package com.genexus.ui;

/**
 * The listener every grid registers on itself: once a row is appended, the vertical scroll bar
 * takes the new row count and the row is painted if it falls in the visible lines.
 */
public class GXGridListenerImp implements GXGridListener
{
	private GXSubfileBase subfile;

	public GXGridListenerImp(GXSubfileBase subfile)
	{
		this.subfile = subfile;
	}

	public void gxgridAfterAppendRow(GXGridEvent e)
	{
		int line = subfile.getSize() - 1;
		subfile.setScrollBarValues();
		if (subfile.isLineVisible(line))
			subfile.paintRow(line - subfile.getDataRow(0));
	}

	public void gxgridBeforeAppendRow(GXGridEvent e)
	{
		// Nothing to prepare: the row is painted once it is in the data.
	}
}
