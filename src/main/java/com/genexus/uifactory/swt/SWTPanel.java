package com.genexus.uifactory.swt;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFillParent;
import com.genexus.uifactory.IPanel;
import org.eclipse.swt.widgets.Shell;


public class SWTPanel implements IPanel
{
	public void addFillParentListener(IFillParent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public IComponent getComponentAt(org.eclipse.swt.graphics.Point arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public int getIBackground()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public Object getUIPeer()
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void initialize(Shell arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void removeFillParentListener(IFillParent arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setBounds(int arg0, int arg1, int arg2, int arg3)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}

	public void setVisible(boolean arg0)
	{
		throw new UnsupportedOperationException("SWT toolkit and MDI frame");
	}
}
