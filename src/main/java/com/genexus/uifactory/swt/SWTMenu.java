/*
 * Wraps an SWT menu or menu item behind the IMenu interface and defers widget creation until a
 * parent adds it. A caption-only instance is built first; the parent's add calls initialize, which
 * creates a cascade item with its own submenu, a push or check item, or a separator, then applies
 * the caption, enabled state, name as data, and accelerator. Visibility calls are run on the UI
 * thread through invokeAndWait, and selection or arming is forwarded to a single IActionListener
 * as an SWTActionEvent.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.UIFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ArmEvent;
import org.eclipse.swt.events.ArmListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class SWTMenu implements IMenu, SelectionListener, ArmListener
{
	/**
	 * Null until initialize runs unless supplied by the first constructor; setText and getText
	 * fall back to initCaption while it is null.
	 */
	MenuItem menuItem = null;
	/**
	 * For a cascade this is its own submenu; for a plain item it is the parent menu it was added
	 * to.
	 */
	Menu menu = null;
	String name;
	String initCaption;
	String initShortcut;
	int initModifier;
	int keyCode ;
	boolean initChecked;
	boolean initEnabled;
	boolean initSeparator;
	boolean isMenu;
	
	private IActionListener actionListener;

	/**
	 * Wraps an existing item: isMenu is false and menu stays null.
	 */
	public SWTMenu(MenuItem menuItem)
	{
		this.menuItem = menuItem;
		isMenu = false;
	}

	public SWTMenu(String initCaption, String name, String initShortcut, int initModifier, boolean initEnabled)
	{
		this.initCaption = initCaption;
		this.name = name;
		this.initShortcut = initShortcut;
		this.initModifier = initModifier;
		this.initEnabled = initEnabled;
		isMenu = true;
	}

	public SWTMenu(String initCaption, String name, String initShortcut, int initModifier, boolean initChecked, boolean initEnabled, boolean initSeparator, int keyCode)
	{
		this.initCaption = initCaption;
		this.name = name;
		this.initShortcut = initShortcut;
		this.initModifier = initModifier;
		this.initChecked = initChecked;
		this.initEnabled = initEnabled;
		this.initSeparator = initSeparator;
		this.keyCode = keyCode ;
		isMenu = false;
	}

	
	protected void initialize(Menu parentMenu)
	{
		if (initSeparator)
		{
			menuItem = new MenuItem(parentMenu, SWT.SEPARATOR);
		}
		else
		{
			if (isMenu)
			{
				menuItem = new MenuItem(parentMenu, SWT.CASCADE);
				menu = new Menu(menuItem);
				menuItem.setMenu(menu);
			}
			else
			{
				menu = parentMenu;
				menuItem = new MenuItem(parentMenu, initChecked? SWT.CHECK: SWT.PUSH);
			}
		}
		menuItem.setText(initCaption);
		menuItem.setEnabled(initEnabled);
		menuItem.setData(name);
		// initShortcut must be non-null, since equals is called on it; an empty string means no
		// accelerator.
		if (!initShortcut.equals(""))
		{
			int accelerator = 0;
			// Multi-character shortcuts are special keys identified by their key code
			if (initShortcut.length() > 1)
				accelerator = getSpecialKeyCode(keyCode);
			else
				accelerator = initShortcut.charAt(0);
			// Modifier values are mapped to SWT's shift, control and alt masks, and the caption
			// gets a tab-separated hint; any other value uses the bare key. Example: caption Save,
			// shortcut S and 131072 give accelerator 'S' | SWT.CTRL and the text Save, a tab, then
			// " Ctrl+S".
			switch (initModifier)
			{
				case 65536:
					menuItem.setAccelerator(accelerator | SWT.SHIFT);
					menuItem.setText(initCaption + "\t Shift+" + initShortcut);
					break;
				case 131072:
					menuItem.setAccelerator(accelerator | SWT.CTRL);
					menuItem.setText(initCaption + "\t Ctrl+" + initShortcut);
					break;
				case 262144:
					menuItem.setAccelerator(accelerator | SWT.ALT);
					menuItem.setText(initCaption + "\t Alt+" + initShortcut);
					break;
				default:
					menuItem.setAccelerator(accelerator);
					menuItem.setText(initCaption + "\t " + initShortcut);
					break;
			}
		}
	}

	private int getSpecialKeyCode(int key) 
	{
		// Codes not listed return 0, which leaves the accelerator as the modifier mask alone.
		int result = 0;
		switch (key)
		{
			case 35:		// End
				result = SWT.END;
				break;
			case 36:			// Home
				result = SWT.HOME;
				break;
			case 33:		// Page Up
				result = SWT.PAGE_UP;
				break;
			case 34:  // Page Down
				result = SWT.PAGE_DOWN;
				break;
			case 45:  // Insert
				result = SWT.INSERT;
				break;
			case 116: // F5
				result = SWT.F5;
				break;
			case 112: 
				result = SWT.F1;
				break;
			case 113:
				result = SWT.F2;
				break;
			case 114:
				result = SWT.F3;
				break;
			case 115:
				result = SWT.F4;
				break;
			case 117:
				result = SWT.F6;
				break;
			case 118:
				result = SWT.F7;
				break;
			case 119:
				result = SWT.F8;
				break;
			case 120:
				result = SWT.F9;
				break;
			case 121:
				result = SWT.F10;
				break;
			case 122: // f11
				result = SWT.F11;
				break;
			case 123:
				result = SWT.F12;
				break;
		}
		return result;
	}

	public void setVisible(final boolean value)
	{
		// Ejecutar en el Thread de SWT si es de UI
 		UIFactory.invokeAndWait(
				new Runnable()
				{
					public void run()
					{
						// The call does nothing once the widget it acts on is disposed: a cascade's
						// submenu, else the item itself.
						if ((isMenu ? menu : menuItem).isDisposed())
							return;
						
						// A cascade shows or hides its submenu, while a plain item is enabled or
						// disabled instead.
						if (isMenu)
						{
							menu.setVisible(value);
						}
						else
						{
							menuItem.setEnabled(value);
						}
					}
				});
	}

	public boolean getVisible()
	{
		// Ejecutar en el Thread de SWT si es de UI
		final boolean[] ret = new boolean[1];
		UIFactory.invokeAndWait(
				new Runnable()
				{
					public void run()
					{
						if ((isMenu ? menu : menuItem).isDisposed())
							return;
						
						if (isMenu)
						{
							ret[0] = menu.getVisible();
						}
						else
						{
							ret[0] = menuItem.isEnabled();
						}
					}
				});
		return ret[0];
	}

	public void addSeparator()
	{
		// Separators go only into a cascade's own submenu; on a plain item the call does nothing.
		if (isMenu)
		{
			new MenuItem(menu, SWT.SEPARATOR);
		}
	}

	public void addActionListener(IActionListener listener)
	{
		// Only one listener is kept and a later call replaces it; cascades forward arm events
		// while plain items forward selections.
		actionListener = listener;
		if (isMenu)
		{
			menuItem.removeArmListener(this);
			menuItem.addArmListener(this);
		}
		else
		{
			menuItem.removeSelectionListener(this);
			menuItem.addSelectionListener(this);
		}
	}

	public void widgetDefaultSelected(SelectionEvent event)
	{
	}

	public void widgetSelected(SelectionEvent event)
	{
		actionListener.actionPerformed(new SWTActionEvent(this, event));
	}

	public void widgetArmed(ArmEvent event)
	{
		// The arm event is rewrapped as a SelectionEvent built from a bare Event carrying only the
		// widget, so the listener always receives an SWTActionEvent.
		Event swtEvent = new Event();
		swtEvent.widget = event.widget; 
		actionListener.actionPerformed(new SWTActionEvent(this, new SelectionEvent(swtEvent)));
	}

	public IMenuItem add(IMenuItem menuItem)
	{
		((SWTMenu) menuItem).initialize(menu);
		return menuItem;
	}
	
	public String getName()
	{
		return name; 
	}

	public Object getUIPeer()
	{
		return menuItem;
	}

	public void setText(String value)
	{
		if (menuItem == null)
		{
			initCaption = value;
		}
		else
		{
			menuItem.setText(value);
		}
	}

	public String getText()
	{
		if (menuItem == null)
			return initCaption;
		else
			return menuItem.getText();
	}
	
	public String getCaption()
	{
		return getText();
	}

	public void setCaption(String value)
	{
		setText(value);
	}

	public void setGXVisible(int value)
	{
		// GX visibility maps onto the enabled state, as setVisible does for plain items.
		setGXEnabled(value);
	}

	public byte getGXVisible()
	{
		return getGXEnabled();
	}

	public void setGXEnabled(int value)
	{
		// Any nonzero value enables the item; initialize must have run first, since menuItem is
		// used directly.
		menuItem.setEnabled(value != 0);
	}

	public byte getGXEnabled()
	{
		return (byte) (menuItem.isEnabled() ? 1 : 0);
	}

	public void setGXChecked(int value)
	{
		menuItem.setSelection(value != 0);
	}

	public byte getGXChecked()
	{
		return (byte) (menuItem.getSelection() ? 1 : 0);
	}

	public int getMenuItemCount()
	{
		return menu.getItemCount();
	}

	public void removeMenuItem(int idx)
	{
		// Disposes the item at idx in menu; indexes follow getMenuItemCount, which also counts
		// separators.
		menu.getItem(idx).dispose();
	}

	public void dispose()
	{
	}	
}
