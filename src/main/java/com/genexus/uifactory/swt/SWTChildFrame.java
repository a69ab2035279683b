/*
 * The window of a work panel in the SWT mode: an InternalShell on the MDI frame's desktop when
 * MDI_FORMS is on, else a top-level Shell. Its SWTPanel fills the client area. Activation
 * reaches it from the desktop (MDI) or from its shell, and tells the work panel; in the MDI frame
 * it also puts the panel's menu bar on the frame and gives the focus back to the control that had
 * it when the window was deactivated. The close box asks the work panel to close. A modal window
 * runs the display's loop until it is disposed, the MDI frame's other windows locked meanwhile.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class SWTChildFrame implements WorkpanelFrame, ShellListener
{
	/**
	 * The control that had the focus when the window was last deactivated (MDI).
	 */
	public Control onDeactivateLastFocus;

	private GXWorkpanel workpanel;
	private ISWTMDIFrame mdi;
	private Decorations shell;
	private SWTPanel panel;
	private IMenuBar menuBar;
	private boolean modal;
	private int clientWidth, clientHeight;

	/**
	 * borderStyle: 0 none, 1 fixed single, 2 sizable, 3 fixed dialog, 4 fixed tool window, 5
	 * sizable tool window; the buttons add to it.
	 */
	public SWTChildFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		this.workpanel = workpanel;
		this.modal = modal;
		int style = borderStyle == 0 ? SWT.NO_TRIM : SWT.TITLE | SWT.BORDER;
		if (borderStyle == 2 || borderStyle == 5)
			style |= SWT.RESIZE;
		if (borderStyle >= 4)
			style |= SWT.TOOL;
		if (ctrlBox)
			style |= SWT.CLOSE;
		if (maxButton)
			style |= SWT.MAX;
		if (minButton)
			style |= SWT.MIN;

		Display display = SWTUIFactory.getDisplay();
		mdi = SWTUIFactory.getMDIFrame();
		if (mdi != null)
		{
			shell = (Decorations) mdi.createShell(this, display, style);
			mdi.addFrame(this);
		}
		else
		{
			shell = new Shell(display, style | (modal ? SWT.APPLICATION_MODAL : 0));
			((Shell) shell).addShellListener(this);
		}
		panel = new SWTPanel(shell);
		SWTUIFactory.menuBarParent = mdi != null ? mdi.getUIPeer() : shell;
	}

	public Object getUIPeer()
	{
		return shell;
	}

	public Control getUIControl()
	{
		return shell;
	}

	public Decorations getShell()
	{
		return shell;
	}

	public IPanel getPanel()
	{
		return panel;
	}

	public int getHandle()
	{
		return SWTUtil.getHandle(shell);
	}

	public String getTitle()
	{
		return shell.getText();
	}

	public void setTitle(String title)
	{
		shell.setText(title);
	}

	/**
	 * Width and height are the client area's; center centres the window on its desktop or on the
	 * primary monitor.
	 */
	public void setBounds(int left, int top, int width, int height, boolean center)
	{
		clientWidth = width;
		clientHeight = height;
		Rectangle trim = shell.computeTrim(0, 0, width, height);
		if (center)
		{
			Rectangle area = mdi != null ? shell.getParent().getClientArea() : shell.getDisplay().getPrimaryMonitor().getClientArea();
			left = area.x + (area.width - trim.width) / 2;
			top = area.y + (area.height - trim.height) / 2;
		}
		if (mdi != null)
			mdi.setBounds(this, left, top, trim.width, trim.height);
		else
			shell.setBounds(left, top, trim.width, trim.height);
	}

	public void setIBackground(int color)
	{
		panel.setIBackground(color);
	}

	public void setIForeground(int color)
	{
		panel.setIForeground(color);
	}

	/**
	 * In the MDI frame the menu bar sits on the frame's shell, where SWTUIFactory made it; a
	 * window of its own grows by the menu bar's height, keeping its client area.
	 */
	public void setMenuBar(IMenuBar menuBar)
	{
		this.menuBar = menuBar;
		if (mdi != null)
			mdi.setMenuBar(this, menuBar);
		else
		{
			shell.setMenuBar(menuBar == null ? null : (Menu) menuBar.getUIPeer());
			Rectangle trim = shell.computeTrim(0, 0, clientWidth, clientHeight);
			shell.setSize(trim.width, trim.height);
		}
	}

	public void open()
	{
		if (mdi != null)
		{
			// The desktop selected the shell when it was made, before this frame listened.
			mdi.getUIPeer().setMinimized(false);
			shell.setRedraw(true);
			shell.setVisible(true);
			shellActivated();
		}
		else
			((Shell) shell).open();
		workpanel.windowOpened();

		if (modal)
		{
			if (mdi != null)
				mdi.incModal(this);
			Display display = shell.getDisplay();
			while (!shell.isDisposed())
				if (!display.readAndDispatch())
					display.sleep();
			if (mdi != null)
				mdi.decModal(this);
		}
	}

	public void dispose()
	{
		if (mdi != null)
			mdi.removeFrame(this);
		if (!shell.isDisposed())
			shell.dispose();
		// In the MDI frame the menu bar was made on the frame's shell, so it outlives this one.
		if (menuBar != null && !((Menu) menuBar.getUIPeer()).isDisposed())
			((Menu) menuBar.getUIPeer()).dispose();
	}

	public boolean isEnabled()
	{
		return shell.isEnabled();
	}

	public void setEnabled(boolean enabled)
	{
		shell.setEnabled(enabled);
	}

	/**
	 * Enabling an SWT window does not activate it.
	 */
	public void setEnabledNoActivate(boolean enabled)
	{
		shell.setEnabled(enabled);
	}

	public boolean isVisible()
	{
		return shell.isVisible();
	}

	public void shellActivated()
	{
		if (shell.isDisposed())
			return;
		if (mdi != null)
		{
			mdi.setMenuBar(this, menuBar);
			if (onDeactivateLastFocus != null && !onDeactivateLastFocus.isDisposed())
				onDeactivateLastFocus.setFocus();
		}
		workpanel.windowActivated();
	}

	public void shellDeactivated()
	{
		Control focus = shell.getDisplay().getFocusControl();
		onDeactivateLastFocus = null;
		for (Control c = focus; c != null; c = c.getParent())
			if (c == shell)
				onDeactivateLastFocus = focus;
	}

	// The top-level shell's events; in the MDI frame the desktop brings the activations.

	public void shellActivated(ShellEvent e)
	{
		if (mdi == null)
			shellActivated();
	}

	public void shellDeactivated(ShellEvent e)
	{
		if (mdi == null)
			shellDeactivated();
	}

	public void shellClosed(ShellEvent e)
	{
		e.doit = false;
		workpanel.windowClosing();
	}

	public void shellIconified(ShellEvent e)
	{
	}

	public void shellDeiconified(ShellEvent e)
	{
	}
}
