/*
 * Stand-in for org.eclipse.swt.widgets.InternalShell, outside code that this project runs on.
 * A bordered child window on an MDIDesktop: the desktop is told when it is made and disposed,
 * open shows and selects it, and its shell listeners hear of its activation and deactivation.
 */
package org.eclipse.swt.widgets;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;


public class InternalShell extends Decorations
{
	private MDIDesktop desktop;
	private Vector shellListeners = new Vector();

	public InternalShell(MDIDesktop desktop, int style)
	{
		super(desktop, style | SWT.BORDER);
		this.desktop = desktop;
		setVisible(false);
		desktop.addShell(this);
		addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event event)
			{
				InternalShell.this.desktop.removeShell(InternalShell.this);
			}
		});
	}

	public void addShellListener(ShellListener listener)
	{
		shellListeners.addElement(listener);
	}

	public void open()
	{
		setVisible(true);
		desktop.setSelectedShell(this);
	}

	void notifyShellListeners(int type)
	{
		Event e = new Event();
		e.widget = this;
		e.display = getDisplay();
		Object[] all = shellListeners.toArray();
		for (int i = 0; i < all.length; i++)
		{
			if (type == SWT.Activate)
				((ShellListener) all[i]).shellActivated(new ShellEvent(e));
			else
				((ShellListener) all[i]).shellDeactivated(new ShellEvent(e));
		}
	}
}
