/*
 * An IPanel on an SWT Composite, where controls sit at the bounds they are given: the client area
 * of a work panel's window, or a status bar made later on a shell through initialize. It knows
 * which of its controls take their background from what lies under them (fill-parent listeners)
 * and tells them when the panel's background or a control's place changes. The colours it sets
 * are released with the composite.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFillParent;
import com.genexus.uifactory.IPanel;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TypedListener;

public class SWTPanel implements IPanel, DisposeListener
{
	private Composite composite;
	private Vector fillParentListeners = new Vector();
	private Color background;
	private Color foreground;

	/**
	 * A panel whose composite is made later, by initialize.
	 */
	public SWTPanel()
	{
	}

	public SWTPanel(Composite parent)
	{
		initialize(parent);
	}

	public void initialize(Shell shell)
	{
		initialize((Composite) shell);
	}

	private void initialize(Composite parent)
	{
		composite = new Composite(parent, SWT.NONE);
		composite.addDisposeListener(this);
	}

	public Object getUIPeer()
	{
		return composite;
	}

	public void setBounds(int x, int y, int width, int height)
	{
		composite.setBounds(x, y, width, height);
	}

	public void setVisible(boolean visible)
	{
		composite.setVisible(visible);
	}

	public int getIBackground()
	{
		return SWTUtil.getRGB(composite.getBackground());
	}

	public void setIBackground(int color)
	{
		SWTUtil.disposeColor(background);
		background = SWTUtil.getColor(color);
		composite.setBackground(background);
		fillParentChanged(null);
	}

	public void setIForeground(int color)
	{
		SWTUtil.disposeColor(foreground);
		foreground = SWTUtil.getColor(color);
		composite.setForeground(foreground);
	}

	public void addFillParentListener(IFillParent listener)
	{
		if (!fillParentListeners.contains(listener))
			fillParentListeners.addElement(listener);
	}

	public void removeFillParentListener(IFillParent listener)
	{
		fillParentListeners.removeElement(listener);
	}

	/**
	 * Tells every fill-parent listener to take its background again, since what lies under it may
	 * have changed (changed is the component that moved, or null for the panel).
	 */
	void fillParentChanged(IComponent changed)
	{
		Object[] all = fillParentListeners.toArray();
		for (int i = 0; i < all.length; i++)
			((SWTComponentBase) all[i]).fillParentChanged(changed);
	}

	/**
	 * The topmost visible component at p that does not itself take its background from what lies
	 * under it, or null.
	 */
	public IComponent getComponentAt(Point p)
	{
		Control[] children = composite.getChildren();
		for (int i = 0; i < children.length; i++)
		{
			if (!children[i].getVisible() || !children[i].getBounds().contains(p))
				continue;
			IComponent component = getComponent(children[i]);
			if (component != null && !fillParentListeners.contains(component))
				return component;
		}
		return null;
	}

	/**
	 * The component that wraps a control: SWTComponentBase listens for its control's disposal.
	 */
	private static IComponent getComponent(Control control)
	{
		Listener[] listeners = control.getListeners(SWT.Dispose);
		for (int i = 0; i < listeners.length; i++)
			if (listeners[i] instanceof TypedListener && ((TypedListener) listeners[i]).getEventListener() instanceof IComponent)
				return (IComponent) ((TypedListener) listeners[i]).getEventListener();
		return null;
	}

	public void widgetDisposed(DisposeEvent e)
	{
		SWTUtil.disposeColor(background);
		SWTUtil.disposeColor(foreground);
	}
}
