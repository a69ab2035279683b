package com.genexus.ui;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;

import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The container of a work panel's controls: the panel of its window, holding each control's
 * bounds. A control placed here gets its bounds through UIFactory in the current mode, and the
 * geometry getters answer from the bounds kept here.
 */
public class GXPanel
{
	private GXWorkpanel workpanel;
	private IPanel panel;
	private Hashtable bounds = new Hashtable();

	/**
	 * left and top place the form's client area in the designed window (past its border and
	 * caption); the panel fills the window's client area, width by height.
	 */
	public GXPanel(GXWorkpanel workpanel, int left, int top, int width, int height)
	{
		this.workpanel = workpanel;
		panel = workpanel.getIPanel();
		panel.setBounds(0, 0, width, height);
	}

	public IPanel getIPanel()
	{
		return panel;
	}

	/**
	 * The work panel's key handling; every new control adds these to its own key listeners.
	 */
	public Enumeration getKeyListeners()
	{
		return workpanel.keyListeners.elements();
	}

	/**
	 * The tab control this panel is a page of; a plain panel is none's.
	 */
	public TabControl getTabControl()
	{
		return null;
	}

	public int getTabPage()
	{
		return 0;
	}

	public void add(IComponent component)
	{
		UIFactory.addComponent(panel, component);
	}

	public void add(IComponent component, int left, int top, int width, int height)
	{
		add(component);
		setShape(component, left, top, width, height);
	}

	public void remove(IComponent component)
	{
		bounds.remove(component);
		UIFactory.removeComponent(panel, component);
	}

	public void setShape(IComponent component, int left, int top, int width, int height)
	{
		Rectangle r = new Rectangle(left, top, width, height);
		bounds.put(component, r);
		UIFactory.setComponentBounds(component, left, top, width, height);
	}

	public void setLocation(IComponent component, int left, int top)
	{
		Rectangle r = getBounds(component);
		setShape(component, left, top, r.width, r.height);
	}

	private Rectangle getBounds(IComponent component)
	{
		Rectangle r = (Rectangle) bounds.get(component);
		return r == null ? new Rectangle() : r;
	}

	public int getComponentLeft(IComponent component)
	{
		return getBounds(component).x;
	}

	public int getComponentTop(IComponent component)
	{
		return getBounds(component).y;
	}

	public int getComponentWidth(IComponent component)
	{
		return getBounds(component).width;
	}

	public int getComponentHeight(IComponent component)
	{
		return getBounds(component).height;
	}

	public void setComponentLeft(IComponent component, int left)
	{
		Rectangle r = getBounds(component);
		setShape(component, left, r.y, r.width, r.height);
	}

	public void setComponentTop(IComponent component, int top)
	{
		Rectangle r = getBounds(component);
		setShape(component, r.x, top, r.width, r.height);
	}

	public void setComponentWidth(IComponent component, int width)
	{
		Rectangle r = getBounds(component);
		setShape(component, r.x, r.y, width, r.height);
	}

	public void setComponentHeight(IComponent component, int height)
	{
		Rectangle r = getBounds(component);
		setShape(component, r.x, r.y, r.width, height);
	}

	/**
	 * Shows the window's panel with what it holds now.
	 */
	public void refreshFrame()
	{
		panel.setVisible(true);
	}

	public void dispose()
	{
		bounds.clear();
		panel.setVisible(false);
	}
}
