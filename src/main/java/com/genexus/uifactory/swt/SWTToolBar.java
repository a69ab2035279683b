/*
 * An SWT tool bar of SWTToolBarButtons, which all report to the one action listener it keeps (a
 * later one replaces it).
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IToolBarButton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class SWTToolBar implements IToolBar
{
	private ToolBar toolBar;
	private IActionListener actionListener;

	public SWTToolBar(Composite parent)
	{
		toolBar = new ToolBar(parent, SWT.FLAT);
	}

	/**
	 * A button showing the image file (none when it cannot be read, released with the button); a
	 * checkable one keeps its pressed state.
	 */
	public IToolBarButton addButton(String image, String name, String tooltip, boolean enabled, boolean checkable)
	{
		ToolItem item = new ToolItem(toolBar, checkable ? SWT.CHECK : SWT.PUSH);
		final Image img = SWTUIFactory.getImage(image);
		if (img != null)
		{
			item.setImage(img);
			item.addDisposeListener(new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent e)
				{
					img.dispose();
				}
			});
		}
		SWTToolBarButton button = new SWTToolBarButton(this, item, name);
		button.setTooltip(tooltip);
		button.setGXEnabled(enabled ? 1 : 0);
		return button;
	}

	public void addActionListener(IActionListener listener)
	{
		actionListener = listener;
	}

	public IActionListener getActionListener()
	{
		return actionListener;
	}

	public int getMenuItemCount()
	{
		return toolBar.getItemCount();
	}

	public void removeMenuItem(int index)
	{
		toolBar.getItem(index).dispose();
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
