package com.genexus.ui;

import com.genexus.Application;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;


/**
 * What the toolkits' popup menus (JFCPopupMenu, WFCPopupMenu) share. A text component's menu gets
 * the text edit items, which call the component's doCut, doCopy, doPaste, doDelete and
 * doSelectAll (its own methods, not an interface's) and which menuShown enables as the text and
 * selection allow. Items are removed by name, and an item can press a work panel's button.
 */
public abstract class PopupMenu implements IPopupMenu
{
	private static final String[] EDIT_NAMES = {"CUT", "COPY", "PASTE", "DELETE", "SELECTALL"};
	private static final String[] EDIT_TEXTS = {"GXM_cut", "GXM_copy", "GXM_paste", "GXM_delete", "GXM_selectall"};
	private static final String[] EDIT_METHODS = {"doCut", "doCopy", "doPaste", "doDelete", "doSelectAll"};

	private IComponent component;
	private IMenuItem[] editItems;

	public PopupMenu(IComponent component)
	{
		this.component = component;
	}

	public abstract int getMenuItemCount();

	public abstract IMenuItem getItem(int index);

	public abstract void removeMenuItem(int index);

	/**
	 * The item's click presses the button as the work panel's own buttons are pressed.
	 */
	public void add(final GXWorkpanel workpanel, final IGXButton button, IMenuItem item)
	{
		add(item);
		item.addActionListener(new IActionListener()
		{
			public void actionPerformed(IActionEvent e)
			{
				workpanel.buttonActionPerformed(button);
			}
		});
	}

	public void addDefaultItems()
	{
		editItems = new IMenuItem[EDIT_NAMES.length];
		for (int i = 0; i < EDIT_NAMES.length; i++)
		{
			final String method = EDIT_METHODS[i];
			editItems[i] = UIFactory.getMenuItem(Application.getClientMessages().getMessage(EDIT_TEXTS[i]), EDIT_NAMES[i], "", 0, false, true, false, 0);
			editItems[i].addActionListener(new IActionListener()
			{
				public void actionPerformed(IActionEvent e)
				{
					call(component, method);
				}
			});
			add(editItems[i]);
		}
	}

	/**
	 * Cut, copy and delete need selected text, select all needs text; paste is always there.
	 */
	public void menuShown()
	{
		if (editItems == null)
			return;
		ITextArea text = (ITextArea) component;
		String selected = text.getSelectedText();
		boolean hasSelection = selected != null && selected.length() > 0;
		boolean[] enabled = {hasSelection, hasSelection, true, hasSelection, text.getText().length() > 0};
		for (int i = 0; i < editItems.length; i++)
			editItems[i].setGXEnabled(enabled[i] ? 1 : 0);
	}

	/**
	 * Removes the first item with that name, if there is one.
	 */
	public void removeItem(String name)
	{
		for (int i = 0; i < getMenuItemCount(); i++)
		{
			IMenuItem item = getItem(i);
			if (item != null && name.equals(item.getName()))
			{
				removeMenuItem(i);
				return;
			}
		}
	}

	private static void call(Object target, String method)
	{
		try
		{
			target.getClass().getMethod(method).invoke(target);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(method + " failed on " + target.getClass().getName(), e);
		}
	}
}
