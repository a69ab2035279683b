package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBar;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.ToolBar;
import com.ms.wfc.ui.ToolBarButtonClickEvent;

import java.util.Enumeration;
import java.util.Vector;


/**
 * A WFC toolbar of WFCToolBarButtons. A click on a button reaches the action listeners as a
 * WFCActionEvent from that button with its name. Each button hands its listener here, so a
 * listener is kept once however many buttons hand it.
 */
public class WFCToolBar implements IToolBar
{
	private ToolBar toolBar = new ToolBar();
	private Vector listeners = new Vector();

	public WFCToolBar()
	{
		toolBar.addOnButtonClick(new EventHandler(this, "buttonClick"));
	}

	public void addActionListener(IActionListener listener)
	{
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	private void buttonClick(Object sender, ToolBarButtonClickEvent e)
	{
		WFCToolBarButton button = (WFCToolBarButton) e.button;
		Enumeration en = listeners.elements();
		while (en.hasMoreElements())
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(button, 0, button.getName()));
	}

	public void dispose()
	{
		toolBar.dispose();
	}

	public Object getUIPeer()
	{
		return toolBar;
	}

	public boolean getVisible()
	{
		return toolBar.getVisible();
	}
}
