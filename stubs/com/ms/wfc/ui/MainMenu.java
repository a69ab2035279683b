/*
 * Stand-in for com.ms.wfc.ui.MainMenu (Microsoft's Java VM, WFC): the menu bar of a form.
 */
package com.ms.wfc.ui;


public class MainMenu extends Menu
{

}
