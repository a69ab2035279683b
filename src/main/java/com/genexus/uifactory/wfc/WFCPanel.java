package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFillParent;


public class WFCPanel extends ScrollPanel
{
	public void addFillParentListener(IFillParent arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void clickOnMouseListener(com.ms.wfc.ui.Control arg0, com.ms.wfc.ui.MouseEvent arg1)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public IComponent getComponentAt(com.ms.wfc.ui.Point arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public com.ms.wfc.ui.Control getContainer()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public int getIBackground()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void removeFillParentListener(IFillParent arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
