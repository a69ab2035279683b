/*
 * A child window of the Workspace: a composite holding a title bar (the menu top, drawn in the
 * active colours while it is the workspace's active shell) above the frame's content, the internal
 * shell, a Decorations that the work panel's window builds on. Toward the frame the internal shell
 * stands for the whole window: moving, sizing or showing it moves, sizes or shows this window
 * (showing also activates it), and its trim is the title bar and border. The window registers
 * with the workspace when made and leaves it when disposed, taking its toolbar off the client. It
 * keeps the menu bar and toolbar the client shows while it is active, its modal state, and its
 * bounds from before maximizing.
 */
package com.genexus.uifactory.swt.mdi;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;

public class WorkspaceShell extends Composite
{
	/**
	 * Height of the title bar, and width of the border drawn around a window that is not maximized.
	 */
	static final int TITLE_HEIGHT = 20;
	static final int BORDER = 3;

	private Workspace workspace;
	private Canvas menuTop;
	private ContentShell internalShell;
	private Menu menuBar;
	private ToolBar toolBar;
	private boolean modal, disabledByModal, leaving;
	/**
	 * Border width in use: BORDER, or 0 while the workspace is maximized.
	 */
	private int gap = BORDER;
	private Rectangle nonMaximizedBounds;
	/**
	 * A left-button drag in progress: where it started (display coordinates), the bounds then, and
	 * how the mouse's move adds to the left and top (0 or 1) and to the width and height (-1, 0 or
	 * 1); null dragStart when there is none.
	 */
	private Point dragStart, dragMove, dragSize;
	private Rectangle dragBounds;

	/**
	 * The style's modal bits make it a modal shell of the workspace.
	 */
	public WorkspaceShell(Workspace workspace, int style)
	{
		super(workspace, SWT.NONE);
		this.workspace = workspace;
		final Display display = getDisplay();
		setBackground(display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		menuTop = new Canvas(this, SWT.NO_BACKGROUND);
		menuTop.addListener(SWT.Paint, new Listener()
		{
			public void handleEvent(Event e)
			{
				boolean active = WorkspaceShell.this.workspace.getActiveShell() == WorkspaceShell.this;
				Rectangle r = menuTop.getClientArea();
				GC gc = e.gc;
				gc.setBackground(display.getSystemColor(active ? SWT.COLOR_TITLE_BACKGROUND : SWT.COLOR_TITLE_INACTIVE_BACKGROUND));
				gc.setForeground(display.getSystemColor(active ? SWT.COLOR_TITLE_FOREGROUND : SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
				gc.fillRectangle(r);
				gc.drawString(internalShell.getText(), 4, (r.height - gc.getFontMetrics().getHeight()) / 2, true);
			}
		});
		internalShell = new ContentShell();
		Listener mouse = new Listener()
		{
			public void handleEvent(Event e)
			{
				mouse(e);
			}
		};
		int[] types = { SWT.MouseDown, SWT.MouseMove, SWT.MouseUp };
		for (int i = 0; i < types.length; i++)
		{
			menuTop.addListener(types[i], mouse);
			addListener(types[i], mouse);
		}
		menuTop.addListener(SWT.MouseDoubleClick, mouse);
		addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				layoutChildren();
			}
		});
		addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event e)
			{
				leaveWorkspace();
			}
		});
		updateGaps();
		workspace.addShell(this, style);
	}

	private void layoutChildren()
	{
		Rectangle r = getClientArea();
		menuTop.setBounds(gap, gap, r.width - 2 * gap, TITLE_HEIGHT);
		internalShell.setBounds(gap, gap + TITLE_HEIGHT, r.width - 2 * gap, r.height - 2 * gap - TITLE_HEIGHT);
	}

	/**
	 * Dragging the title bar with the left button moves the window, dragging its border sizes it
	 * on the sides pressed, and the workspace's scroll bars follow when the button goes up; a
	 * double click on the title bar maximizes the workspace or restores it. A maximized workspace
	 * has no border, and its windows are not moved.
	 */
	private void mouse(Event e)
	{
		Point p = ((Control) e.widget).toDisplay(e.x, e.y);
		if (e.type == SWT.MouseDown && e.button == Workspace.BUTTON_LEFT && !workspace.isMaximized())
		{
			Point size = getSize();
			dragStart = p;
			dragBounds = getBounds();
			dragMove = e.widget == menuTop ? new Point(1, 1) : new Point(e.x < gap ? 1 : 0, e.y < gap ? 1 : 0);
			dragSize = e.widget == menuTop ? new Point(0, 0) : new Point((e.x >= size.x - gap ? 1 : 0) - dragMove.x, (e.y >= size.y - gap ? 1 : 0) - dragMove.y);
		}
		else if (e.type == SWT.MouseMove && dragStart != null)
		{
			int dx = p.x - dragStart.x, dy = p.y - dragStart.y;
			setBounds(dragBounds.x + dx * dragMove.x, dragBounds.y + dy * dragMove.y, dragBounds.width + dx * dragSize.x, dragBounds.height + dy * dragSize.y);
		}
		else if (e.type == SWT.MouseUp && dragStart != null)
		{
			dragStart = null;
			workspace.updateScrollBars(true);
		}
		else if (e.type == SWT.MouseDoubleClick && e.button == Workspace.BUTTON_LEFT)
		{
			dragStart = null;
			workspace.setMaximized(!workspace.isMaximized());
		}
	}

	/**
	 * Leaves the workspace, which activates another shell; with none left the client's menu bar
	 * and toolbar are cleared.
	 */
	private void leaveWorkspace()
	{
		leaving = true;
		workspace.removeShell(this);
		if (toolBar != null)
			workspace.removeToolBar(toolBar);
		if (workspace.activeShell == this)
		{
			workspace.activeShell = null;
			workspace.updateMenuBar();
		}
	}

	/**
	 * Asks the close listeners (the frame's) first; the window goes only if none vetoes.
	 */
	public void close()
	{
		Event e = new Event();
		e.doit = true;
		notifyListeners(SWT.Close, e);
		if (e.doit && !isDisposed())
			dispose();
	}

	public int getWidth()
	{
		return getSize().x;
	}

	public int getHeight()
	{
		return getSize().y;
	}

	public Control getInternalShell()
	{
		return internalShell;
	}

	public Control getMenuTop()
	{
		return menuTop;
	}

	public Menu getMenuBar()
	{
		return menuBar;
	}

	public void setMenuBar(Menu menuBar)
	{
		this.menuBar = menuBar;
	}

	public ToolBar getToolBar()
	{
		return toolBar;
	}

	/**
	 * A replaced toolbar is taken off the client; the new one shows there only while this shell
	 * is active.
	 */
	public void setToolBar(ToolBar toolBar)
	{
		if (this.toolBar != null && this.toolBar != toolBar)
			workspace.removeToolBar(this.toolBar);
		this.toolBar = toolBar;
		if (toolBar != null && workspace.activeShell != this)
			toolBar.setVisible(false);
	}

	public boolean isModal()
	{
		return modal;
	}

	public void setModal(boolean modal)
	{
		this.modal = modal;
	}

	/**
	 * A shell beneath a modal one is disabled and cannot be activated until the modal goes.
	 */
	public void setDisabledByModal(boolean disabled)
	{
		disabledByModal = disabled;
		setEnabled(!disabled);
		menuTop.redraw();
	}

	/**
	 * Makes this the workspace's active shell; false while a modal shell holds it.
	 */
	public boolean setActive()
	{
		if (disabledByModal)
			return false;
		workspace.setActiveShell(this);
		return true;
	}

	/**
	 * The focus stays where it is inside the window, else goes to its content.
	 */
	public boolean setFocus()
	{
		for (Control c = getDisplay().getFocusControl(); c != null; c = c.getParent())
			if (c == this)
				return true;
		return internalShell.setFocus();
	}

	/**
	 * A maximized workspace shows its shells without the border.
	 */
	public void updateGaps()
	{
		gap = workspace.isMaximized() ? 0 : BORDER;
		layoutChildren();
	}

	public void saveNonMaximizedBounds()
	{
		nonMaximizedBounds = getBounds();
	}

	public void restoreNonMaximizedBounds()
	{
		if (nonMaximizedBounds != null)
			setBounds(nonMaximizedBounds);
	}

	/**
	 * The frame's content. Moving, sizing and showing it act on the whole window, its trim is the
	 * window's title bar and border, and disposing it disposes the window.
	 */
	class ContentShell extends Decorations
	{
		ContentShell()
		{
			super(WorkspaceShell.this, SWT.NO_TRIM);
			addListener(SWT.Dispose, new Listener()
			{
				public void handleEvent(Event e)
				{
					if (!leaving)
						WorkspaceShell.this.dispose();
				}
			});
		}

		protected void checkSubclass()
		{
		}

		public void setLocation(int x, int y)
		{
			WorkspaceShell.this.setLocation(x, y);
		}

		public void setSize(int width, int height)
		{
			WorkspaceShell.this.setSize(width, height);
		}

		/**
		 * Showing the window also activates it, which gives it the focus.
		 */
		public void setVisible(boolean visible)
		{
			super.setVisible(visible);
			WorkspaceShell.this.setVisible(visible);
			workspace.updateScrollBars(true);
			if (visible)
				WorkspaceShell.this.setActive();
		}

		public Rectangle computeTrim(int x, int y, int width, int height)
		{
			return new Rectangle(x - gap, y - gap - TITLE_HEIGHT, width + 2 * gap, height + 2 * gap + TITLE_HEIGHT);
		}
	}
}
