package com.genexus.ui;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IPanel;
import java.util.Enumeration;


public class GXPanel
{
	public GXPanel(GXWorkpanel arg0, int arg1, int arg2, int arg3, int arg4)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void add(IComponent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void add(IComponent arg0, int arg1, int arg2, int arg3, int arg4)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void dispose()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public int getComponentHeight(IComponent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public int getComponentLeft(IComponent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public int getComponentTop(IComponent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public int getComponentWidth(IComponent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public IPanel getIPanel()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public Enumeration getKeyListeners()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public TabControl getTabControl()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public int getTabPage()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void refreshFrame()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void remove(IComponent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setComponentHeight(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setComponentLeft(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setComponentTop(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setComponentWidth(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setLocation(IComponent arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setShape(IComponent arg0, int arg1, int arg2, int arg3, int arg4)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
