/*
 * Wraps one SWT ToolItem as a toolbar button, converting the integer and byte flag calls used
 * elsewhere into the item's boolean state. Action listeners, menu item calls and click dispatch
 * all go through the owning SWTToolBar, so every button in a toolbar reports to the same listener.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBarButton;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.ToolItem;

public class SWTToolBarButton implements IToolBarButton, SelectionListener
{
	ToolItem item;
	SWTToolBar parent;
	String name;
	

	public SWTToolBarButton(SWTToolBar parent, ToolItem item, String name)
	{
		this.parent = parent;
		this.item = item;
		this.name = name;
		// Registering here routes every click on the item to widgetSelected without any further
		// setup.
		item.addSelectionListener(this);
	}
	
	public String getName()
	{
		return name;
	}
	
	public Object getUIPeer()
	{
		return item;
	}

	public void addActionListener(IActionListener actionListener)
	{
		// The listener is kept by the parent toolbar rather than by this button, so adding one
		// affects all its buttons.
		parent.addActionListener(actionListener);
	}

	public void setTooltip(String toolTip)
	{
		item.setToolTipText(toolTip);
	}

	public void setText(String text)
	{
		setCaption(text);
	}

	public String getText()
	{
		return getCaption();
	}

	public String getCaption()
	{
		return item.getText();
	}

	public void setCaption(String caption)
	{
		item.setText(caption);
	}

	public void setGXVisible(int visible)
	{
		setVisible(visible != 0);
	}

	public byte getGXVisible()
	{
		// getVisible always returns true, so this always yields 1.
		return (byte) (getVisible() ? 1 : 0);
	}

	public boolean getVisible()
	{
		return true;
	}

	public void setVisible(boolean visible)
	{
		
	}

	public void setGXEnabled(int enabled)
	{
		// Any nonzero value enables the item; the getter maps the result back to 1 or 0.
		item.setEnabled(enabled != 0);
	}

	public byte getGXEnabled()
	{
		return (byte) (item.isEnabled() ? 1 : 0);
	}
	
	public void setGXChecked(int checked)
	{
		item.setSelection(checked != 0);
	}
	
	public byte getGXChecked()
	{
		return (byte) (item.getSelection() ? 1 : 0);
	}

	public void dispose()
	{

	}

	public int getMenuItemCount()
	{
		return parent.getMenuItemCount();
	}

	public void removeMenuItem(int index)
	{
		parent.removeMenuItem(index);
	}

	public void widgetSelected(SelectionEvent e)
	{
		// Wraps the SWT event with this button as source and hands it to the toolbar's shared
		// listener.
		parent.getActionListener().actionPerformed(new SWTActionEvent(this, e));
	}

	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

}
