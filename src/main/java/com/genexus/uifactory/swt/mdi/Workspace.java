/*
 * Hosts the MDI child shells inside the desktop shell and keeps track of which ones are
 * selectable, which is active, the modal layering and the scroll position. A display-wide filter
 * catches keyboard, mouse, focus and traversal events to switch or close child shells. Scrolling
 * does not move the composite's content; the scroll bar handlers shift every shell's location by
 * the change in selection and then recompute the bars from the bounding box of the visible shells.
 * Modal shells push the current list of selectable shells onto a stack and start a new list
 * holding only the modal shell, which is restored when it goes away.
 */
package com.genexus.uifactory.swt.mdi;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class Workspace extends Composite implements SelectionListener, Listener
{
	/**
	 * Read through getActiveShell, which also returns null while the workspace lacks focus.
	 */
	public WorkspaceShell activeShell; 
	/**
	 * Used as a set of every child shell, including those disabled by a modal; the value is the
	 * shell itself.
	 */
	Hashtable shells;
	ScrollBar horBar, verBar;
	MDIClient mdiClient;
	Shell desktop;
	/**
	 * Shells that can be activated in the current modal layer; the most recently clicked one is
	 * moved to the end, and the next and previous cycling rotates this list.
	 */
	Vector availableWindowList;
	/**
	 * Each entry is a whole saved list of selectable shells from beneath a modal shell, the most
	 * recent last.
	 */
	Vector modalFramesStack;
	
	/**
	 * Pixels that each cascaded window is shifted right and down from the previous one.
	 */
	private static int FRAME_OFFSET = 20;
	/**
	 * Left and top of the shells' bounding box when the scroll bars were last computed, used to
	 * adjust the stored scroll offset on a refresh.
	 */
	protected int oldScrollingLeft, oldScrollingTop;
	boolean workspaceHasFocus, isMaximized;
	
	/**
	 * Current scroll offset; shells are moved by the difference whenever the bars change.
	 */
	Point scrollBarsLocation;
	
	public static int BUTTON_LEFT = 1;
	/**
	 * Subtracted from the usable width or height while the opposite scroll bar is shown.
	 */
	public static int SCROLLBAR_SIZE = 15;
	
	public Workspace(MDIClient mdiClient)
	{
		super(mdiClient.getDesktop(), SWT.H_SCROLL | SWT.V_SCROLL);
		
		availableWindowList = new Vector();
		modalFramesStack = new Vector();
		oldScrollingLeft = oldScrollingTop = 0;
		workspaceHasFocus = true;
		scrollBarsLocation = new Point(0, 0);
		shells = new Hashtable();

		this.mdiClient = mdiClient;
		this.desktop = mdiClient.getDesktop();
		WorkspaceLayout wsLayout = new WorkspaceLayout(this);
		setLayout(wsLayout);
		setBackground(getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));	
		
		horBar = getHorizontalBar();
		verBar = getVerticalBar();	
		horBar.addSelectionListener(this);
		verBar.addSelectionListener(this);
		
		Display display = desktop.getDisplay();
		// The filters see events for every widget on the display; handleEvent discards those not
		// aimed at the desktop shell's controls.
		display.addFilter(SWT.FocusIn, this);
		display.addFilter(SWT.FocusOut, this);
		display.addFilter(SWT.MouseDown, this);
		display.addFilter(SWT.Traverse, this);
		display.addFilter(SWT.KeyDown, this);
		// Disposing the workspace takes its filters off the display again.
		addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event event)
			{
				display.removeFilter(SWT.FocusIn, Workspace.this);
				display.removeFilter(SWT.FocusOut, Workspace.this);
				display.removeFilter(SWT.MouseDown, Workspace.this);
				display.removeFilter(SWT.Traverse, Workspace.this);
				display.removeFilter(SWT.KeyDown, Workspace.this);
			}
		});
		setTabList(new Control[0]);
		updateScrollBars(false);
	}
	
	public void handleEvent(Event event)
	{
		// Ignores cancelled or disposed events, other top-level shells, non-control widgets and
		// controls living in another shell.
		if ((event.widget instanceof Shell && event.widget != desktop) || !event.doit
			|| !(event.widget instanceof Control) || ((Control) event.widget).getShell() != desktop || event.widget.isDisposed()) 
		{
			return;
		}
		try
		{
			switch (event.type)
			{
				case SWT.KeyDown:
					// Ctrl+Tab is cancelled outright.
					if (event.keyCode == SWT.TAB && (event.stateMask & SWT.CTRL) == SWT.CTRL)
					{
						event.doit = false;
						break;
					}
					// F6 without Ctrl or Alt cycles forward through the shells, and Shift+F6
					// cycles backward.
					if (event.keyCode == SWT.F6 && (event.stateMask & (SWT.CTRL | SWT.ALT)) == 0)
					{		
						if ((event.stateMask & SWT.SHIFT) == SWT.SHIFT)
							selectPreviousShell();
						else
							selectNextShell();
						event.doit = false;
					}
					// Ctrl+F4 closes the active shell; the close runs only if the posted Close
					// event's doit flag is still true afterwards.
					if (event.keyCode == SWT.F4 && event.stateMask == SWT.CTRL)
					{
						event.doit = false;
						WorkspaceShell activeShell = getActiveShell();
						if (activeShell != null)
						{
							Event shellEvent = new Event();
							shellEvent.type = SWT.Close;
							shellEvent.detail = 0;
							shellEvent.doit = true;
							shellEvent.widget = activeShell;
							getDisplay().post(shellEvent);
							if (shellEvent.doit) activeShell.close();
						}							
					}
				break;
				
				case SWT.MouseDown:
					// A click anywhere inside a selectable child activates it and moves it to the
					// end of the list, so the cycling order follows recent use.
					WorkspaceShell fshell = getWorkspaceShell((Control) event.widget);
					if (fshell != null && !fshell.equals(getActiveShell()))
					{
						setActiveShell(fshell);
						availableWindowList.remove(fshell);
						availableWindowList.addElement(fshell);
					}	
				break;
				
				case SWT.FocusIn:
					// The flag gates getActiveShell, and the menu top is redrawn so it reflects
					// the focus change.
					workspaceHasFocus = true;
					if (activeShell != null) activeShell.getMenuTop().redraw();
				break;
				
				case SWT.FocusOut:
					workspaceHasFocus = false;
					if (activeShell != null) activeShell.getMenuTop().redraw();
				break;
				
				case SWT.Traverse:
					// With Ctrl held, TRAVERSE_TAB_NEXT selects the next shell and TRAVERSE_TAB_PREVIOUS
					// the previous, and the traversal itself is cancelled.
					if ((event.stateMask & SWT.CTRL) == SWT.CTRL)
					{
						switch (event.detail)
						{
							case SWT.TRAVERSE_TAB_NEXT: selectNextShell(); break;
							case SWT.TRAVERSE_TAB_PREVIOUS: selectPreviousShell(); break;
						}
						event.doit = false;
					}
				break;
			}
		}
		catch (SWTException e)
		{
			// The widget-disposed error is swallowed; every other SWT error is rethrown.
			if (e.code != SWT.ERROR_WIDGET_DISPOSED) throw e;
		}
	}
	
	protected void tileShells()
	{
		WorkspaceShell windows[] = new WorkspaceShell[availableWindowList.size()];
		availableWindowList.toArray(windows);
		
		// Grid side is the square root rounded up, e.g. 5 windows give 2.24 + 0.95 = 3.19, so a 3
		// by 3 grid; 4 windows give 2.95, so 2; no windows return immediately.
		int side = (int)(Math.sqrt(windows.length) + 0.95);
		if (side == 0) return;
		int height = (getBounds().height - 4)/side;
		int width = (getBounds().width - 4)/side;
		
		try
		{
			// Index i picks the column and j the row; once the windows run out the array index
			// throws, and the catch ends the placement with the remaining cells empty.
			for (int i = 0; i < side ; i++)
				for (int j = 0; j < side ; j++)
					windows[i * side + j].setBounds(i * width, j * height, width, height); 
		}					
		catch (ArrayIndexOutOfBoundsException e)
		{
		}
	}	
	
	protected void cascadeShells()
	{
		int left = 0, top = 0;
		WorkspaceShell[] windows = new WorkspaceShell[availableWindowList.size()];
		availableWindowList.toArray(windows);
		
		// Size caps leave room for the whole cascade, e.g. an 800-pixel-wide workspace with 3
		// windows caps widths at 800 - 5 - 60 = 735.
		int maxHeight = getBounds().height - 5 - FRAME_OFFSET*windows.length;
		int maxWidth = getBounds().width - 5 - FRAME_OFFSET*windows.length;
		
		// Walking backwards puts the last window in the list at the origin, with earlier ones
		// offset further down and right.
		for (int i = windows.length - 1; i >= 0; i--)
		{
			if (maxWidth < windows[i].getWidth())
				windows[i].getInternalShell().setSize(maxWidth, windows[i].getHeight());
			if (maxHeight < windows[i].getHeight())
				windows[i].getInternalShell().setSize(windows[i].getWidth(), maxHeight);
			windows[i].getInternalShell().setLocation(left, top);
			top += FRAME_OFFSET; left += FRAME_OFFSET;
		}
	}
	
	protected Vector getActiveWindows()
	{
		return availableWindowList;
	}	
	
	protected void updateMenuBar()
	{
		// Null is passed when no shell is active so the client can clear its menu and toolbar.
		mdiClient.updateMenuBar(activeShell == null ? null : activeShell.getMenuBar());
		mdiClient.updateToolBar(activeShell == null ? null : activeShell.getToolBar());
	}	
	
	protected void removeToolBar(ToolBar toolBar)
	{
		mdiClient.removeToolBar(toolBar);
	}
	
	protected void statusMsg(String msg)
	{
		mdiClient.getStatusBar().statusMsg (msg);
	}

	
	protected void removeShell(WorkspaceShell shell)
	{
		availableWindowList.remove(shell);
		shells.remove(shell);
		// A modal shell's removal restores the saved list below it before the active shell is
		// replaced.
		if (shell.isModal()) unsetModal(shell);
		if (getActiveShell() == shell) 
		{
			setActiveShell(null);
			selectNextShell();
		}	
		// Recomputed because the bounding box of the remaining shells may have shrunk.
		updateScrollBars(false);
	}
	
	protected void addShell(WorkspaceShell shell, int style)
	{
		shells.put(shell, shell);
		// For a new modal shell setModal leaves an empty list, since the shell is not in it yet,
		// and the next line makes it the only entry.
		if ((style & (SWT.APPLICATION_MODAL | SWT.PRIMARY_MODAL | SWT.SYSTEM_MODAL)) != 0)
			setModal(shell);			
		availableWindowList.addElement(shell);
	}
	
	protected void setModal(WorkspaceShell shell)
	{
		if (shell.isModal()) return;
		shell.setModal(true);
		// The whole current list is saved, not copied; a fresh list replaces it below.
		modalFramesStack.addElement(availableWindowList);
		// The modal shell carries over into its new layer only if it was already selectable.
		boolean wasActive = availableWindowList.remove(shell);
		Enumeration e = availableWindowList.elements();
		while (e.hasMoreElements())
			((WorkspaceShell)e.nextElement()).setDisabledByModal(true);
		availableWindowList = new Vector();
		if (wasActive) availableWindowList.addElement(shell);
	}
	
	protected void unsetModal(WorkspaceShell shell)
	{
		if (!shell.isModal()) return;
		shell.setModal(false);
		Vector oldWndList = availableWindowList;
		//restore the modal windows stack
		availableWindowList = (Vector) modalFramesStack.lastElement();
		modalFramesStack.remove(availableWindowList);
		Enumeration e = availableWindowList.elements();
		while (e.hasMoreElements())
			((WorkspaceShell)e.nextElement()).setDisabledByModal(false);
		e = oldWndList.elements();
		//copy the elements in the new main list
		while (e.hasMoreElements())
			availableWindowList.addElement(e.nextElement());
	}

	public String toString()
	{
		return "Workspace { id: " + System.identityHashCode(this) + " }";
	}
	
	protected void updateScrollBars(boolean refresh)
	{
		if (isMaximized)
		{
			horBar.setVisible(false);
			verBar.setVisible(false);
			return;
		}
		
		// Starts inverted so the first visible shell sets every edge; when no shell is visible,
		// the clamping below widens the box to the viewport.
		int top = Integer.MAX_VALUE, bottom = -Integer.MAX_VALUE,
				right = -Integer.MAX_VALUE, left = Integer.MAX_VALUE;
		
		Enumeration e = shells.keys();
		while (e.hasMoreElements())
		{
			WorkspaceShell aux = (WorkspaceShell) e.nextElement();
			if (!aux.isVisible()) continue;
			Rectangle bounds = aux.getBounds();
			
			if(bounds.x < left)
				left = bounds.x;
			if(bounds.x + bounds.width > right)
				right = bounds.x + bounds.width;
			if(bounds.y < top)
				top = bounds.y;
			if(bounds.y + bounds.height > bottom)
				bottom = bounds.y + bounds.height;
			
		}
		
		Point dimension = getSize();
		
		desktop.getBounds();
		int netWidth = dimension.x;
		int netHeight = dimension.y;
		
		if (verBar.isVisible())
			netWidth -= SCROLLBAR_SIZE;
		if (horBar.isVisible())
			netHeight -= SCROLLBAR_SIZE;
		
		// Clamping makes the box always contain the visible area from 0,0, so a bar appears only
		// when shells extend past it.
		if (left > 0)
			left = 0;
		if (right < netWidth)
			right = netWidth;
		if (top > 0)
			top = 0;
		if (bottom < netHeight)
			bottom = netHeight;
		
		int sliderFraction = 0;
		int displacement = 6;
		int sliderSize = right - left;
		
		if (sliderSize > netWidth)
		{
			if (!horBar.isVisible() || refresh)
			{
				// The increment is the overflow shifted right by the largest shift from 6 down
				// that leaves it nonzero, and the page step uses shifts from 3 down; overflow 100
				// gives 100 >> 6 = 1 and 100 >> 3 = 12, overflow 30 gives 30 >> 4 = 1 and 30 >> 3
				// = 3. The overflow is positive here, so both loops end.
				while (sliderFraction == 0)
				{
					sliderFraction = (sliderSize - netWidth) >> displacement;
					displacement --;
				}		
				int increment = sliderFraction;
				sliderFraction = 0;
				displacement = 3;
				while (sliderFraction == 0)
				{
					sliderFraction = (sliderSize - netWidth) >> displacement;
					displacement --;
				}	
				
				// On a refresh the stored offset is moved by how far the left edge of the box has
				// shifted since it was last recorded.
				if (refresh)
					scrollBarsLocation.x -= left - oldScrollingLeft;
				oldScrollingLeft = left;
				
				int rightTrimming = 0, selection = scrollBarsLocation.x;
				if (right > netWidth)
					selection += right - netWidth;			
				
				horBar.setValues(scrollBarsLocation.x, 0,
						sliderSize, sliderSize - selection, 
						increment, sliderFraction);
				horBar.setVisible(true);
			}
			else
			{
				// The bar stays as it is while already shown; only the edge is recorded for the
				// next refresh.
				oldScrollingLeft = left;
			}
		}
		else
		{
			// Nothing overflows, so the offset resets and the bar hides.
			scrollBarsLocation.x = 0;
			oldScrollingLeft = 0;
			horBar.setVisible(false);
		}
		
		sliderSize = bottom - top;
		
		if (sliderSize > netHeight)
		{
			if (!verBar.isVisible() || refresh)
			{
				displacement = 6;
				sliderFraction = 0;
				while (sliderFraction == 0)
				{
					sliderFraction = (sliderSize - netHeight) >> displacement;
					displacement --;
				}		

				int increment = sliderFraction;
				sliderFraction = 0;
				displacement = 3;
				while (sliderFraction == 0)
				{
					sliderFraction = (sliderSize - netHeight) >> displacement;
					displacement --;
				}	
				
				if (refresh)
				{
					scrollBarsLocation.y -= top - oldScrollingTop;
				}
				oldScrollingTop = top;
				
				int bottomTrimming = 0, selection = scrollBarsLocation.y;
				if (bottom > netHeight)
					selection += bottom - netHeight;			
				
				verBar.setValues(scrollBarsLocation.y, 0, 
						sliderSize, sliderSize - selection, 
						increment, sliderFraction);
				verBar.setVisible(true);	
			}
			else
			{
				oldScrollingTop = top;
			}
			
		}
		else
		{
			scrollBarsLocation.y = 0;
			oldScrollingTop = 0;
			verBar.setVisible(false);
		}
		if (refresh) updateViewport();
	}
	
	public WorkspaceShell getActiveShell()
	{
		// A remembered shell is hidden while the workspace lacks focus, and a disposed one is
		// dropped.
		if (!workspaceHasFocus || activeShell == null) return null;
		if (activeShell.isDisposed()) activeShell = null;
		return activeShell;
	}
	
	protected WorkspaceShell getWorkspaceShell(Control control)
	{		
		// Walks up the parent chain to the nearest child shell, returning it only when it is
		// selectable, so clicks in shells disabled by a modal are ignored.
		for (;control != null; control = control.getParent())
		{
			if (control instanceof WorkspaceShell)
				return availableWindowList.contains(control) ? (WorkspaceShell)control : null;
		}
		return null;
	}

	protected boolean setActive(WorkspaceShell shell)
	{
		// Shells not registered with this workspace are never activated.
		return shells.containsKey(shell) ? shell.setActive() : false;
	}
	
	protected void selectNextShell()
	{
		int size = availableWindowList.size();
		// If the active shell is first, it is rotated away first so the loop starts at another
		// shell; e.g. [A,B,C] with A active becomes [B,C,A], then B is moved to the end and tried.
		if (size > 1 && availableWindowList.firstElement() == activeShell)
			availableWindowList.addElement(availableWindowList.remove(0));
		// At most one full rotation is tried, stopping at the first shell that accepts activation.
		for (int i = 0; i < size; i++)
		{
			WorkspaceShell current = (WorkspaceShell)availableWindowList.remove(0);
			availableWindowList.addElement(current);
			if (setActive(current)) return;
		}		
	}
	
	protected void selectPreviousShell()
	{				
		int size = availableWindowList.size();
		// Mirror of selectNextShell: the last entry is rotated to the front, then the loop tries
		// shells from the end backwards.
		if (size > 1 && availableWindowList.lastElement() == activeShell)
			availableWindowList.insertElementAt(availableWindowList.remove(size - 1), 0);
		for (int i = 0; i < size; i++)
		{
			WorkspaceShell current = (WorkspaceShell)availableWindowList.remove(size - 1);
			availableWindowList.insertElementAt(current, 0);
			if (setActive(current)) return;
		}	
	}
	
	protected void updateViewport()
	{
		// Only a shell lying entirely outside the visible range scrolls the view, with the
		// selection set from the shell's position plus the current offset.
		if (getActiveShell() == null) return;
		Rectangle canvas = getBounds();
		Rectangle layer = activeShell.getBounds();
		int left = 0, top = 0;
		
		if (horBar.isVisible())
		{
			int selection = horBar.getSelection();
			int sliderSize = selection + canvas.width;
			if (layer.x + selection > sliderSize || layer.x + selection + layer.width < selection)
			{
				horBar.setSelection(layer.x + scrollBarsLocation.x);
				left = scrollBarsLocation.x - horBar.getSelection();
				scrollBarsLocation.x = horBar.getSelection();
			}
		}	
		if (verBar.isVisible())
		{
			int selection = verBar.getSelection();
			int sliderSize = selection + canvas.height;
			if (layer.y + selection > sliderSize || layer.y + selection + layer.height < selection)
			{
				verBar.setSelection(layer.y + scrollBarsLocation.y);
				top = scrollBarsLocation.y - verBar.getSelection();
				scrollBarsLocation.y = verBar.getSelection();
			}
		}
		// Shells are moved by the change in selection and the bars recomputed from the new
		// positions.
		if (left != 0 || top != 0)
		{
			updateWindowsLocation(true, left, top);
			updateScrollBars(false);
		}	
	}
	
	protected void setActiveShell(WorkspaceShell activeShell)
	{
		// Shells outside the current modal layer are never made active; null leaves none active.
		if (activeShell != null && !availableWindowList.contains(activeShell)) return;
		if (this.activeShell != activeShell)
		{
			WorkspaceShell previousActive = this.activeShell;
			this.activeShell = activeShell;
			updateMenuBar();
			if (activeShell != null)
			{
				updateViewport();
				activeShell.getMenuTop().redraw();
			}
			
			// The previous shell's menu top is redrawn only if it still exists, since that shell
			// may be closing.
			if (previousActive != null && !previousActive.getMenuTop().isDisposed())
				previousActive.getMenuTop().redraw();
		}
		if (activeShell != null)
		{
			// Focus and raising run even when the shell was already active, so a repeat call
			// brings it to front again.
			activeShell.setFocus();
			activeShell.moveAbove(null);		
		}	
	}
	
	public void setMaximized(boolean maximized)
	{
		if (isMaximized == maximized) return;
		isMaximized = maximized;
		
		Enumeration e = shells.keys();
		while (e.hasMoreElements())
		{
			WorkspaceShell aux = (WorkspaceShell) e.nextElement();
			// Each shell saves its bounds on maximize and restores them afterwards; the refresh
			// below hides both bars while maximized.
			aux.updateGaps();
			if (isMaximized)
				aux.saveNonMaximizedBounds();
			else
				aux.restoreNonMaximizedBounds();
		}
		updateScrollBars(true);
		layout(true);
	}	
	
	public Enumeration getShells()
	{
		return shells.keys();
	}
	
	public boolean isMaximized()
	{
		return isMaximized;
	}
	
	protected void updateWindowsLocation(boolean relocateOnly, int horizontalOffset, int verticalOffset)
	{
		if (horizontalOffset == 0 && verticalOffset == 0) return;
		// Redraw is suspended so the workspace is not repainted after each shell's move.
		if (relocateOnly) setRedraw(false);
		Enumeration shellsList = shells.keys();
		while (shellsList.hasMoreElements())
		{
			WorkspaceShell shell = (WorkspaceShell) shellsList.nextElement();
			shell.setLocation(shell.getLocation().x + horizontalOffset, shell.getLocation().y + verticalOffset);
		}
		if (relocateOnly) setRedraw(true);
	}
	
	public void widgetSelected(SelectionEvent e)
	{
		if (e.widget == horBar)
		{
			if (!horBar.isVisible()) 
			{
				e.doit = false;
				return;
			}
			// Moving the thumb right by 10 gives an offset of -10, shifting every shell 10 pixels
			// left.
			int horizontalOffset = scrollBarsLocation.x - horBar.getSelection();
			scrollBarsLocation.x = horBar.getSelection();
			updateWindowsLocation(true, horizontalOffset, 0);
		}
		else 
		{
			if (!verBar.isVisible())
			{
				e.doit = false;
				return;
			}	
			int verticalOffset = scrollBarsLocation.y - verBar.getSelection();
			scrollBarsLocation.y = verBar.getSelection();
			updateWindowsLocation(true, 0, verticalOffset);
		}
		updateScrollBars(false);
	}

	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}
	
	MDICanvas bitmap;
	
	protected void setBackgroundImage(Image image, int scale)
	{
		// The previous background canvas is disposed before the new one is made, so only one
		// exists.
		if (bitmap != null) bitmap.dispose();
		bitmap = new MDICanvas(image, scale);
		bitmap.redraw();
	}	
	
	class MDICanvas extends Canvas implements PaintListener, DisposeListener
	{
	    Image image;	
	    int type;
	    Image img;
	    
	    public MDICanvas(Image image, int type)
	    {
	    	super(Workspace.this, SWT.NONE);
	    	this.image = image;
	    	this.type = type;
	    	addPaintListener(this);
	    	addDisposeListener(this);
	    	setEnabled(false);
	    	// type 1: the image is stretched over the whole client area, otherwise it is centered
	    	if (type == 1) 
	    	{
	    		super.setSize(Workspace.this.getClientArea().width, Workspace.this.getClientArea().height);
	    		// The scaled copy is created here, replaced by relocate and disposed with the
	    		// canvas, while for centered images the caller's image is drawn directly.
	    		img = new Image(getDisplay(), image.getImageData().scaledTo(Workspace.this.getSize().x, Workspace.this.getSize().y));
	    	} 
	    	else 
	    	{
	    		super.setSize(image.getImageData().width, image.getImageData().height);
	    		// Centering uses the shell's size rather than the workspace's.
	    		super.setLocation((Workspace.this.getShell().getSize().x - image.getImageData().width)  >> 1,
	    		         (Workspace.this.getShell().getSize().y - image.getImageData().height) >> 1);
	    		img = image;
	    	}
	    	super.setVisible(true);	
	    }
	    
	    public void relocate()
	    {
	    	if (type == 1) 
	    	{
	    		// Called on every paint: a stretched image is rescaled only when the client area
	    		// size has changed.
	    		if (img != null && (getSize().x != Workspace.this.getClientArea().width 
	    				            || getSize().y != Workspace.this.getClientArea().height))
	    		{ 
		    		super.setSize(Workspace.this.getClientArea().width, Workspace.this.getClientArea().height);
		    		img.dispose();
		    		img = new Image(getDisplay(), image.getImageData().scaledTo(getSize().x, getSize().y));
		    	}	
	    	} 
	    	else 
	    	{    		
	    		// A centered canvas is moved again on each paint to follow shell resizing.
	    		super.setLocation((Workspace.this.getShell().getSize().x - image.getImageData().width)  >> 1,
	    		         (Workspace.this.getShell().getSize().y - image.getImageData().height) >> 1);
	    	}
	    }
	    
	    public void paintControl(PaintEvent e)
	    {
	    	if (!isVisible())
	    		return;
	    	
	    	relocate();
	    	
	    	GC gc = e.gc;
	        // Draws at the canvas origin; the canvas's own size and location set the placement.
	        gc.drawImage(img, 0, 0);      	
	    }	

	    public void widgetDisposed(DisposeEvent e)
	    {
	    	if (type == 1) img.dispose();
	    }
	}
}
