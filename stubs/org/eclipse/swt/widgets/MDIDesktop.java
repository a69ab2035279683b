/*
 * Stand-in for org.eclipse.swt.widgets.MDIDesktop, outside code that this project runs on.
 * The area of an MDIShell that holds its internal shells: it keeps them in the order they were
 * made, selects one at a time (raising it and telling the desktop listeners and the shells' own
 * shell listeners of the activation and deactivation), selects the shell a click or focus lands in,
 * and tiles or cascades the visible ones over its client area.
 */
package org.eclipse.swt.widgets;

import java.util.Vector;

import org.eadfrith.swt.events.MDIDesktopEvent;
import org.eadfrith.swt.events.MDIDesktopListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;


public class MDIDesktop extends Composite
{
	/**
	 * Pixels each cascaded shell is moved right and down from the one before it.
	 */
	static final int CASCADE_STEP = 20;

	private Vector listeners = new Vector();
	private Vector shells = new Vector();
	private InternalShell selected;

	public MDIDesktop(MDIShell parent, int style)
	{
		super(parent, style);
		parent.desktop = this;
		final Listener select = new Listener()
		{
			public void handleEvent(Event event)
			{
				for (Widget w = event.widget; w instanceof Control; w = ((Control) w).getParent())
				{
					if (shells.contains(w))
					{
						setSelectedShell((InternalShell) w);
						return;
					}
				}
			}
		};
		getDisplay().addFilter(SWT.MouseDown, select);
		getDisplay().addFilter(SWT.FocusIn, select);
		addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event event)
			{
				getDisplay().removeFilter(SWT.MouseDown, select);
				getDisplay().removeFilter(SWT.FocusIn, select);
			}
		});
	}

	public void addDesktopListener(MDIDesktopListener listener)
	{
		listeners.addElement(listener);
	}

	void addShell(InternalShell shell)
	{
		shells.addElement(shell);
		fire(0, shell);
	}

	void removeShell(InternalShell shell)
	{
		shells.removeElement(shell);
		if (shell == selected)
		{
			selected = null;
			setSelectedShell(shells.isEmpty() ? null : (InternalShell) shells.lastElement());
		}
		fire(1, shell);
	}

	public InternalShell getSelectedShell()
	{
		return selected;
	}

	public void setSelectedShell(InternalShell shell)
	{
		if (shell == selected)
			return;
		InternalShell old = selected;
		selected = shell;
		if (old != null && !old.isDisposed())
		{
			fire(3, old);
			old.notifyShellListeners(SWT.Deactivate);
		}
		if (shell != null)
		{
			shell.moveAbove(null);
			fire(2, shell);
			shell.notifyShellListeners(SWT.Activate);
		}
	}

	private void fire(int kind, InternalShell shell)
	{
		MDIDesktopEvent event = new MDIDesktopEvent(shell);
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
		{
			MDIDesktopListener l = (MDIDesktopListener) all[i];
			switch (kind)
			{
				case 0: l.shellAdded(event); break;
				case 1: l.shellRemoved(event); break;
				case 2: l.shellActivated(event); break;
				default: l.shellDeactivated(event); break;
			}
		}
	}

	private Vector visibleShells()
	{
		Vector visible = new Vector();
		for (int i = 0; i < shells.size(); i++)
			if (((InternalShell) shells.elementAt(i)).getVisible())
				visible.addElement(shells.elementAt(i));
		return visible;
	}

	/**
	 * Lays the visible shells out in a grid of ceil(sqrt(n)) columns, row by row in the order they
	 * were made; 3 shells on an 800 by 600 area get 400 by 300 each.
	 */
	public void tileShells()
	{
		Vector visible = visibleShells();
		int n = visible.size();
		if (n == 0)
			return;
		Rectangle area = getClientArea();
		int cols = (int) Math.ceil(Math.sqrt(n));
		int rows = (n + cols - 1) / cols;
		int width = area.width / cols;
		int height = area.height / rows;
		for (int i = 0; i < n; i++)
			((InternalShell) visible.elementAt(i)).setBounds(area.x + (i % cols) * width, area.y + (i / cols) * height, width, height);
	}

	/**
	 * Moves the visible shells CASCADE_STEP pixels apart from the top-left corner, each two thirds
	 * of the area in size, with the selected one last and on top.
	 */
	public void cascadeShells()
	{
		Vector visible = visibleShells();
		if (visible.remove(selected))
			visible.addElement(selected);
		Rectangle area = getClientArea();
		for (int i = 0; i < visible.size(); i++)
		{
			InternalShell shell = (InternalShell) visible.elementAt(i);
			shell.setBounds(area.x + i * CASCADE_STEP, area.y + i * CASCADE_STEP, area.width * 2 / 3, area.height * 2 / 3);
			shell.moveAbove(null);
		}
	}
}
