/*
 * Stand-in for com.ms.wfc.ui.ContextMenu (Microsoft's Java VM, WFC): the menu a control pops up.
 */
package com.ms.wfc.ui;


public class ContextMenu extends Menu
{

}
