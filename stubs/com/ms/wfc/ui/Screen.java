/*
 * Stand-in for com.ms.wfc.ui.Screen (Microsoft's Java VM, WFC): the display; workingArea is the part
 * that windows may use, as this system's window manager gives it.
 */
package com.ms.wfc.ui;


public class Screen
{
	public Rectangle workingArea;

	public static Screen getPrimary()
	{
		java.awt.Rectangle area = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Screen screen = new Screen();
		screen.workingArea = new Rectangle(area.x, area.y, area.width, area.height);
		return screen;
	}
}
