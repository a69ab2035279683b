/*
 * Wraps a single WFC MenuItem as an IMenu, mapping the GX enabled, checked and visible flags to
 * booleans: any nonzero value sets true, and true reads back as 1. Child items and separators are
 * added to that same MenuItem cast to Menu. Clicks are reported to one IActionListener as a
 * WFCActionEvent carrying this object and the menu name.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuItem;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Menu;
import com.ms.wfc.ui.MenuItem;

public class WFCMenu implements IMenu{
	
	MenuItem menu;
	
	public Object getUIPeer()
	{
		return menu;
	}

	public String getCaption() {
		
		return menu.getText();
	}

	public void setCaption(String caption)
	{
		menu.setText(caption);
	}

	public byte getGXEnabled() {
		
		return ((menu.getEnabled())?(byte)1:(byte)0);
	}

	public void setGXEnabled(int enabled) 
	{
		menu.setEnabled(enabled==0?false:true);
	}

	String name;

	public WFCMenu(String description, String name, String shortcutDescription, int gxAccel, boolean enabled)
	{   
		this.name=name;
		menu=new MenuItem();
		menu.setText(description);
		menu.setEnabled(enabled);
	}

 	/**
 	 * Checked items also get a handler that flips the check mark on each click; hasActionListener
 	 * is set here so addActionListener does not attach click handling a second time.
 	 */
 	public WFCMenu(String description, String name, String shortcutDescription,
			int shorcutAccelerator, boolean checked, boolean enabled, boolean separator, int gxAccel) 
	{
		this.name=name;
		menu = new MenuItem();
		setText(description);
		if (checked)
		{
			menu.setChecked(true);
			menu.addOnClick(new EventHandler(this,"checkmenu_click")); //$NON-NLS-1$
		}
		if (gxAccel != 0)
		{
			// A shortcut is set only when gxAccel is nonzero, as the bitwise OR of the two values.
			menu.setShortcut(shorcutAccelerator | gxAccel);
			menu.setShowShortcut(true);
		}
		menu.setEnabled(enabled);
		menu.addOnClick(new EventHandler(this,"menu_click")); //$NON-NLS-1$
		hasActionListener = true;
	


	}
	public IMenuItem add(IMenuItem menuItem)
	{
	   MenuItem menuAdd=(MenuItem)menuItem.getUIPeer();
	   ((Menu)menu).add(menuAdd);
	   return menuItem;
	}

	public void addSeparator()
	{
		// A MenuItem whose text is a single dash is added as the separator entry.
		MenuItem mi = new MenuItem("-"); //$NON-NLS-1$
		((Menu)menu).add(mi);
			 
	}

	public byte getGXChecked() {
		return ((menu.getChecked())?(byte)1:(byte)0);
		
	}

	public void setGXChecked(int checked)
	{
		menu.setChecked(checked==0?false:true);

	}
   
   /**
    * Any exception from remove, such as one for an index out of range, is swallowed, so the call
    * then does nothing.
    */
   public void removeMenuItem(int index){
	   try {
		   
		((Menu) menu).remove(index);
	} catch (Exception e) {
	}
   }
   public void setVisible(boolean visible) 
   {
   	menu.setVisible(visible);
   }

	public boolean getVisible() 
	{
		return menu.getVisible();
	}

	public int getMenuItemCount() 
	{
		return ((Menu)menu).getMenuItemCount();
	}

	public byte getGXVisible() {
		
		return ((menu.getVisible())?(byte)1:(byte)0);
	}

	public void setGXVisible(int visible)
	{
		menu.setVisible(visible==0?false:true);
		
	}

	boolean hasActionListener = false;
	IActionListener actionListener;

	/**
	 * Only the latest listener is kept; the popup handler is attached once, and not at all after
	 * the second constructor has already set hasActionListener.
	 */
	public void addActionListener(IActionListener actionListener) 
	{
		this.actionListener = actionListener;
		if (!hasActionListener)
		{
			hasActionListener = true;
			menu.addOnPopup(new EventHandler(this,"menu_click")); //$NON-NLS-1$
		}
	
	}

	public String getName() {
		return name;
	}
	public void dispose() {

		if(this.menu!=null){
			this.menu.dispose();
			this.menu=null;
		}
	}

	private void checkmenu_click(Object sender, Event e)
	{
        this.menu.setChecked(!this.menu.getChecked());
    }
	private void menu_click(Object sender, Event e)
	{
			// Sends this menu as the source and its name as the command text.
			actionListener.actionPerformed(new WFCActionEvent(this,0,name));
	}


	public String getText() {
		
		return menu.getText();
	}

	public void setText(String caption)
	{
		menu.setText(caption);
	}
}
