/*
 * A panel that controls go into, with a peer object, bounds, visibility and an int background
 * color.
 */
package com.genexus.uifactory;


public interface IPanel
{
	int getIBackground();

	Object getUIPeer();

	void setBounds(int x, int y, int width, int height);

	void setVisible(boolean visible);
}
