package com.genexus.ui;

import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IPanel;

/**
 * The window of a work panel, made by UIFactory.getWorkpanelFrame in the UI mode the settings
 * name. It tells its work panel when it is activated (windowActivated) and when the user asks to
 * close it (windowClosing).
 */
public interface WorkpanelFrame
{
	Object getUIPeer();

	/**
	 * The panel that fills the window's client area; the work panel's controls go in it.
	 */
	IPanel getPanel();

	int getHandle();

	void setTitle(String title);

	/**
	 * Width and height are the client area's; with center set, the window is centred on the
	 * screen instead of being put at left, top.
	 */
	void setBounds(int left, int top, int width, int height, boolean center);

	void setIBackground(int color);

	void setIForeground(int color);

	void setMenuBar(IMenuBar menuBar);

	/**
	 * Shows the window; for a modal panel it returns only after the window has closed.
	 */
	void open();

	void dispose();
}
