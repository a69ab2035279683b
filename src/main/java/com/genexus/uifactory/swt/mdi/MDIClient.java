/*
 * The lightweight MDI frame of the SWT mode: one top-level Shell (the desktop) holding the
 * active shell's toolbar at the top, the Workspace in the middle and a status bar at the bottom.
 * The work panels' windows (SWTChildFrames) live in WorkspaceShells on the workspace; the
 * desktop shows the menu bar and toolbar of the workspace's active shell, and the frames hear of
 * their activation here, when the workspace hands over the active shell's bars. Closing the
 * desktop is vetoed and handed to the application's cleanup, as in SWTMDIFrame.
 */
package com.genexus.uifactory.swt.mdi;

import com.genexus.Application;
import com.genexus.ICleanedup;
import com.genexus.uifactory.IMDIFrame;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.swt.ISWTMDIFrame;
import com.genexus.uifactory.swt.SWTChildFrame;
import com.genexus.uifactory.swt.SWTUIFactory;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class MDIClient implements IMDIFrame, ISWTMDIFrame, ICleanedup
{
	private Shell desktop;
	Workspace workspace;
	private MDIStatusBar statusBar;
	/**
	 * The toolbar shown at the top of the desktop, the active shell's.
	 */
	private ToolBar toolBar;
	/**
	 * Keyed by each frame's internal shell (SWTChildFrame.getShell()), so a workspace shell finds
	 * its frame through getInternalShell().
	 */
	private Hashtable frames = new Hashtable();
	/**
	 * The shell whose frame was last told it is active.
	 */
	private WorkspaceShell shownShell;
	private Image bitmap;

	public MDIClient()
	{
		Display display = SWTUIFactory.getDisplay();
		desktop = new Shell(display, SWT.SHELL_TRIM);
		desktop.setBounds(display.getPrimaryMonitor().getClientArea());
		statusBar = new MDIStatusBar(desktop);
		workspace = new Workspace(this);
		desktop.addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				layout();
			}
		});
		desktop.addListener(SWT.Close, new Listener()
		{
			public void handleEvent(Event e)
			{
				e.doit = false;
				UIFactory.invokeLater(new Runnable()
				{
					public void run()
					{
						Application.cleanupMDIClient();
					}
				});
			}
		});
		Application.addCleanup(this);
		desktop.open();
		layout();
	}

	/**
	 * Toolbar on top at its own height, status bar at the bottom at the height of a line of text,
	 * the workspace between them; the workspace's scroll bars follow its new size.
	 */
	private void layout()
	{
		Rectangle area = desktop.getClientArea();
		int top = area.y;
		if (toolBar != null)
		{
			int height = toolBar.computeSize(area.width, SWT.DEFAULT).y;
			toolBar.setBounds(area.x, top, area.width, height);
			top += height;
		}
		int height = statusBar.label.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		int bottom = area.y + area.height - height;
		statusBar.label.setBounds(area.x, bottom, area.width, height);
		workspace.setBounds(area.x, top, area.width, bottom - top);
		workspace.updateScrollBars(true);
	}

	public Shell getDesktop()
	{
		return desktop;
	}

	public Shell getUIPeer()
	{
		return desktop;
	}

	public boolean isLightweightMDI()
	{
		return true;
	}

	public MDIStatusBar getStatusBar()
	{
		return statusBar;
	}

	private WorkspaceShell getShell(SWTChildFrame frame)
	{
		return (WorkspaceShell) frame.getShell().getParent();
	}

	private SWTChildFrame getFrame(WorkspaceShell shell)
	{
		return shell == null ? null : (SWTChildFrame) frames.get(shell.getInternalShell());
	}

	/**
	 * The frame's window: a hidden WorkspaceShell, made active, whose internal shell the frame
	 * builds on; the frame shows it. Until the frame gives it bounds it fills the workspace, so a
	 * centred frame is centred on the workspace. The shell's close box and Ctrl+F4 ask the frame.
	 */
	public Control createShell(final SWTChildFrame childFrame, Display display, int style)
	{
		WorkspaceShell shell = new WorkspaceShell(workspace, style);
		shell.setVisible(false);
		shell.setBounds(workspace.getClientArea());
		shell.addListener(SWT.Close, new Listener()
		{
			public void handleEvent(Event e)
			{
				childFrame.shellClosed(new ShellEvent(e));
			}
		});
		shell.setActive();
		return shell.getInternalShell();
	}

	public void addFrame(SWTChildFrame frame)
	{
		frames.put(frame.getShell(), frame);
	}

	public void removeFrame(SWTChildFrame frame)
	{
		frames.remove(frame.getShell());
	}

	/**
	 * Bounds given while the workspace is maximized are the ones it restores; the shell keeps
	 * filling the workspace.
	 */
	public void setBounds(SWTChildFrame frame, int x, int y, int width, int height)
	{
		WorkspaceShell shell = getShell(frame);
		shell.setBounds(x, y, width, height);
		if (workspace.isMaximized())
		{
			shell.saveNonMaximizedBounds();
			workspace.layout(true);
		}
		workspace.updateScrollBars(true);
	}

	public void setMenuBar(SWTChildFrame frame, IMenuBar menuBar)
	{
		WorkspaceShell shell = getShell(frame);
		shell.setMenuBar(menuBar == null ? null : (Menu) menuBar.getUIPeer());
		if (shell == workspace.activeShell)
			updateMenuBar(shell.getMenuBar());
	}

	public void setToolBar(SWTChildFrame frame, IToolBar toolBar)
	{
		WorkspaceShell shell = getShell(frame);
		shell.setToolBar(toolBar == null ? null : (ToolBar) toolBar.getUIPeer());
		if (shell == workspace.activeShell)
			updateToolBar(shell.getToolBar());
	}

	/**
	 * Shows the active shell's menu bar. The workspace calls this whenever another shell becomes
	 * active (or none is left), so the frames are told of their deactivation and activation here.
	 */
	public void updateMenuBar(Menu menuBar)
	{
		desktop.setMenuBar(menuBar == null || menuBar.isDisposed() ? null : menuBar);
		WorkspaceShell active = workspace.activeShell;
		if (active != shownShell)
		{
			SWTChildFrame old = getFrame(shownShell);
			shownShell = active;
			if (old != null)
				old.shellDeactivated();
			SWTChildFrame frame = getFrame(active);
			if (frame != null)
				frame.shellActivated();
		}
	}

	/**
	 * Shows toolBar at the top of the desktop in place of the one shown, which is hidden.
	 */
	public void updateToolBar(ToolBar toolBar)
	{
		if (toolBar == this.toolBar)
			return;
		if (this.toolBar != null && !this.toolBar.isDisposed())
			this.toolBar.setVisible(false);
		this.toolBar = toolBar;
		if (toolBar != null)
			toolBar.setVisible(true);
		layout();
	}

	/**
	 * Takes a shell's toolbar off the desktop; it is hidden, not disposed, as SWTMDIFrame does.
	 */
	public void removeToolBar(ToolBar toolBar)
	{
		if (!toolBar.isDisposed())
			toolBar.setVisible(false);
		if (toolBar == this.toolBar)
		{
			this.toolBar = null;
			layout();
		}
	}

	/**
	 * A modal frame's shell becomes the only selectable one; its layer goes when it leaves the
	 * workspace, before the frame's decModal.
	 */
	public void incModal(SWTChildFrame frame)
	{
		workspace.setModal(getShell(frame));
	}

	public void decModal(SWTChildFrame frame)
	{
		if (!frame.getShell().isDisposed())
			workspace.unsetModal(getShell(frame));
	}

	public void tileFrames()
	{
		workspace.tileShells();
		workspace.updateScrollBars(true);
	}

	public void cascadeFrames()
	{
		workspace.cascadeShells();
		workspace.updateScrollBars(true);
	}

	/**
	 * The workspace's background image read from file: type 1 stretches it over the workspace,
	 * any other centres it. The result is always 0, as in SWTMDIFrame.
	 */
	public short setMDIBitmap(String file, int type)
	{
		Image old = bitmap;
		bitmap = SWTUIFactory.getImage(file);
		workspace.setBackgroundImage(bitmap, type);
		if (old != null)
			old.dispose();
		return 0;
	}

	/**
	 * Run by Application.cleanupMDIClient before it disposes the desktop.
	 */
	public void cleanup()
	{
		if (bitmap != null)
			bitmap.dispose();
		SWTUIFactory.mdiInstance = null;
	}
}
