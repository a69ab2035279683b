package com.genexus.uifactory.swt;

import com.genexus.uifactory.IFont;


public class SWTUtil
{
	public static void disposeColor(org.eclipse.swt.graphics.Color arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public static void disposeFont(IFont arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public static org.eclipse.swt.graphics.Color getColor(int arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public static int getHandle(org.eclipse.swt.widgets.Control arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public static int getRGB(org.eclipse.swt.graphics.Color arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
