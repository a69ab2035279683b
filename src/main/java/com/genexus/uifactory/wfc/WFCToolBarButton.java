/*
 * Wraps a toolbar button for the toolkit-neutral interface, converting integer visible and enabled
 * codes to booleans and holding a name and the owning toolbar, which the menu-item and listener
 * methods act on.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBarButton;
import com.ms.wfc.ui.ToolBarButton;

public class WFCToolBarButton extends ToolBarButton
   implements IToolBarButton
{
   public Object getUIPeer() { return this;}

   String name;
   WFCToolBar toolBar;

   public String getCaption() { return this.getText();}
   public void setCaption(String value) { this.setText(value);}

   /**
    * Checked state is not supported: setting is ignored and the getter always returns 0.
    */
   public void setGXChecked(int value) {}
   public byte getGXChecked() { return 0;}

   /**
    * Removes the toolbar's button at index i, which need not be this button.
    */
   public void removeMenuItem(int i)
   {
	  ((com.ms.wfc.ui.ToolBar)toolBar.getUIPeer()).removeButton(i);
   }

   public void dispose()
   {
	  super.dispose();
   }

   /**
    * Counts every button on the owning toolbar, not just this one.
    */
   public int getMenuItemCount() { return ((com.ms.wfc.ui.ToolBar)toolBar.getUIPeer()).getButtonCount(); }

   public byte getGXVisible() { return this.getVisible() ? (byte)1 : (byte)0;}
   /**
    * Any nonzero code shows the button.
    */
   public void setGXVisible(int value) { this.setVisible(value != 0);}

   public byte getGXEnabled() { return this.getEnabled() ? (byte)1 : (byte)0;}
   public void setGXEnabled(int value) { this.setEnabled(value != 0);}

   public WFCToolBarButton(String caption, String name,
	  String tooltip, boolean enabled,
	  boolean visible, WFCToolBar toolBar)
   {
	  this.name = name;
	  this.toolBar = toolBar;
	  this.setToolTipText(tooltip);
	  this.setEnabled(enabled);
	  this.setText(caption);
	  this.setVisible(visible);
   }

   public void addActionListener (IActionListener listener)
   {
	  // The listener is added to the owning toolbar, not stored on this button.
	  toolBar.addActionListener(listener);
   }

   public void setTooltip(String tooltip)
   {
	  this.setToolTipText(tooltip);
   }

   public String getName()
   {
	  return this.name;
   }
}
