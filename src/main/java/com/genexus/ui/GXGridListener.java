package com.genexus.ui;


public interface GXGridListener
{
	void gxgridAfterAppendRow(GXGridEvent arg0);

	void gxgridBeforeAppendRow(GXGridEvent arg0);
}
