package com.genexus.uifactory.swt.mdi;


public class MDIStatusBar
{
	public void statusMsg(String arg0)
	{
		throw new UnsupportedOperationException("SWT workspace (lightweight MDI)");
	}
}
