/*
 * Shows a single-selection SWT list with a border and both scroll bars in the panel's composite,
 * set up through the base initialization. Item operations go straight to the List. A selection
 * notifies the registered item listeners only when the index differs from the last one seen.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IList;

import java.util.Enumeration;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

public class SWTList extends SWTComponentBase implements IList, SelectionListener
{

  private List list;
  /**
   * Only stored and never applied to the list.
   */
  private boolean sorted = false;
  /**
   * Starts at -1, as a fresh list has nothing selected, so the first selection is always told.
   */
  private int selectedIndex = -1;
  Vector itemListeners = new Vector();

  public SWTList(GXPanel panel)
  {
    super(panel, 0, 0, 0, 0);

    list = new List((Composite)panel.getIPanel().getUIPeer(),SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER |SWT.H_SCROLL);
    super.initializeBase(list);
    list.addSelectionListener(this);
	}

	public void setSorted(boolean sorted)
	{
		this.sorted = sorted;
	}

	public void changeItemAt(int i, String item)
	{
		list.setItem(i, item);
	}

	public void select(int i)
	{
		list.select(i);
	}

	public void addItem(String newItem)
	{
		list.add(newItem);
	}

	public void insertItemAt(int i, String newItem)
	{
		list.add(newItem, i);
	}

	public void removeAll()
	{
		list.removeAll();
	}

	public void removeItem(int i)
	{
		list.remove(i);
	}

	public int getSelectedIndex()
	{
		return list.getSelectionIndex();
	}

	public void addItemListener(IItemListener il)
	{
		itemListeners.addElement(il);
	}

	public void widgetDefaultSelected(SelectionEvent event)
	{
	}

	public void widgetSelected(SelectionEvent event)
	{
		if (list.getSelectionIndex()==selectedIndex)
			return; 
		selectedIndex=list.getSelectionIndex();

		 Enumeration enu = itemListeners.elements();
		 for (; enu.hasMoreElements();)
			 ((IItemListener)enu.nextElement()).itemStateChanged(new SWTItemEvent(this));
	}


	// The list is made 5 pixels shorter than requested
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x,y,width,height-5);
	}

	public void setSize(int width, int height)
	{
		// Unlike setBounds, setSize passes the height through unchanged.
		super.setSize(width,height);
	}

}
