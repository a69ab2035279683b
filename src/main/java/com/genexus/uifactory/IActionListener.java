/*
 * Receives action events; GXWorkpanel and PopupMenu's item handlers implement it.
 */
package com.genexus.uifactory;


public interface IActionListener
{
	void actionPerformed(IActionEvent e);
}
