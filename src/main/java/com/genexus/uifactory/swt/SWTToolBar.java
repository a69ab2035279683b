package com.genexus.uifactory.swt;

import com.genexus.uifactory.IActionListener;


public class SWTToolBar
{
	public void addActionListener(IActionListener arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public IActionListener getActionListener()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public int getMenuItemCount()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void removeMenuItem(int arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
