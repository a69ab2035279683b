package com.genexus.ui;

import com.genexus.ModelContext;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IPanel;


public class GXWorkpanel implements IActionListener
{
	public GXWorkpanel(int arg0, ModelContext arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public boolean InOnlineActivate;

	protected boolean cleanedUp;

	protected ModelContext context;

	protected FocusManager focusManager;

	protected int remoteHandle;

	protected void ControlsToVariables()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void actionPerformed(IActionEvent arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void buttonActionPerformed(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public boolean canCleanup()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	protected void cleanup()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	protected void eventLevelContext()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public IGXButton getCancelButton()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public IGXButton getConfirmButton()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public ModelContext getContext()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public FocusManager getFocusManager()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public WorkpanelFrame getFrame()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public int getHandle()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public IPanel getIPanel()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public boolean isInitializing()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	protected void itemEventDispatch(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public static GXWorkpanel lastCaller()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void runFocusEvent(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void runGotFocusEvent(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setCaption(String arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setConditionalColor(boolean arg0, String arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setFocus(IFocusableControl arg0, boolean arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setGXCursor(String arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setIBackground(int arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setIForeground(int arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void setNoAccept(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void showHelp()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void start()
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public boolean triggerEventEnter(Object arg0, int arg1)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	protected void updateAttributes(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}

	public void updateForm(Object arg0)
	{
		throw new UnsupportedOperationException("Work panels, focus and the About panel");
	}
}
