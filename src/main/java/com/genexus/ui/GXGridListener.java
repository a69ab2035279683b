/*
 * Callbacks a grid makes just before and just after appending a row.
 */
package com.genexus.ui;


public interface GXGridListener
{
	void gxgridAfterAppendRow(GXGridEvent e);

	void gxgridBeforeAppendRow(GXGridEvent e);
}
