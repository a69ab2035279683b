/*
 * Hosts an application's child windows as internal shells on a desktop inside one top-level MDI
 * shell, and manages the chrome shared around them: title, icon, toolbar, menu bar, status bar and
 * an optional background image. Child frames register through addFrame, which fills two tables:
 * one keyed by frame holds modal bookkeeping, and one keyed by shell lets desktop and shell events
 * be routed back to their frame. incModal and decModal must be called in pairs around a modal
 * child so the other frames are disabled and later restored. Closing the shell is vetoed and
 * handed to application cleanup, and cleanup releases the images.
 */
package com.genexus.uifactory.swt;

import com.genexus.Application;
import com.genexus.ICleanedup;
import com.genexus.PrivateUtilities;
import com.genexus.platform.NativeFunctions;
import com.genexus.ui.GXStatusBar;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IMDIFrame;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.UIFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eadfrith.swt.events.MDIDesktopEvent;
import org.eadfrith.swt.events.MDIDesktopListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.InternalShell;
import org.eclipse.swt.widgets.MDIDesktop;
import org.eclipse.swt.widgets.MDIShell;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class SWTMDIFrame implements IMDIFrame, ShellListener, MDIDesktopListener, ICleanedup, ControlListener, ISWTMDIFrame
{
	public  MDIShell mdiShell;
	protected MDIDesktop mdiDesktop;
	/**
	 * Keyed by SWTChildFrame with ChildFrameProps values; read by listWindows, switchWindow and
	 * the modal counters.
	 */
	private  Hashtable framesProps = new Hashtable();	
	/**
	 * Maps each frame's shell back to its frame, because desktop and shell events carry only the
	 * shell; addFrame and removeFrame keep it in step with framesProps.
	 */
	private Hashtable shellToFrameMapping = new Hashtable();

	private  Image image1; 
	/**
	 * Installed on the shell at construction; setToolBar treats it as the old toolbar while no
	 * IToolBar has been set.
	 */
	public  ToolBar hackToolBar; 

	private  IPanel statusBarPanel;
	private boolean hasTitle;
	private boolean hasIcon = false;

	/**
	 * Height in pixels given to each newly installed toolbar; changed only through setToolbarSize.
	 */
	private int toolbarSize = 24;
	private IToolBar currentToolBar;
	private IMenuBar currentMenuBar;
	/**
	 * Once set by disableMDIClose, closing the shell is ignored instead of starting application
	 * cleanup.
	 */
	private boolean closeDisabled = false;

	MDICanvas bitmap = null;
	Image image;
	int type;
	
	/**
	 * Per-frame modal state: modalDepth counts how many other frames currently hold a modal lock
	 * over this frame, and enabled keeps the frame's own state from before the first lock so
	 * decModal can restore it.
	 */
	class ChildFrameProps
	{
		public boolean enabled;
		public int modalDepth;
		public SWTChildFrame frame;

		public ChildFrameProps(SWTChildFrame frame)
		{
			this.modalDepth = 0;
			this.frame = frame;
			this.enabled = frame.isEnabled();
		}
	}


	public SWTMDIFrame()
	{
		hasTitle = false;
		
		Display display = SWTUIFactory.getDisplay();

		mdiShell = new MDIShell(display, SWT.SHELL_TRIM);
		mdiDesktop = new MDIDesktop(mdiShell, SWT.H_SCROLL | SWT.V_SCROLL);

		mdiShell.setText("GeneXus");

		// The shell starts sized to the primary monitor's usable area, then opens minimized.
		mdiShell.setBounds(display.getPrimaryMonitor().getClientArea());
	
		// A toolbar with width 0 and height 24 is present from the start, so setToolBar always has
		// an old toolbar to swap out.
		hackToolBar = new ToolBar(mdiShell, SWT.FLAT);
		mdiShell.setToolBar(hackToolBar);
		hackToolBar.setSize(0, 24);

		mdiShell.setEnabled(true);
			
		mdiShell.addShellListener(this);
		
		mdiShell.setMinimized(true);
		mdiShell.open();
		
		// Shell resizes come back through controlResized, which repositions the status bar and the
		// background canvas.
		mdiShell.setResizeListener(this);

		mdiDesktop.addDesktopListener(this);
		// Add Exit handling to application cleanup
		Application.addCleanup(this);
	}
	
	protected MDIDesktop getMDIDesktop()
	{
		return mdiDesktop;
	}	
	
	public Shell getUIPeer()
	{
		return mdiShell;
	}
	
	public Control createShell(SWTChildFrame childFrame, Display display, int style)
	{
		// Child frames get an InternalShell on the desktop; redraw starts off, and the child frame
		// is the shell listener, so its own activation handlers run.
		InternalShell ins = new InternalShell(mdiDesktop, style);
		ins.setRedraw(false);
		ins.open();
		ins.addShellListener(childFrame);
		return ins;
	}	
	
	public void setBounds(SWTChildFrame frame, int x, int y, int width, int height)
	{
		((Canvas)frame.getUIPeer()).setBounds(x, y, width, height);
	}
	
	public boolean getMaximized(SWTChildFrame frame)
	{
		return ((Decorations)frame.getUIPeer()).getMaximized();
	}
	
	public Decorations getDecoration(SWTChildFrame frame)
	{
		return (Decorations)frame.getUIPeer();
	}
	
	public boolean isLightweightMDI()
	{
		return false;
	}

	public void setWindowState(SWTChildFrame frame, int windowStatus)
	{
	}

	public void setVisible(boolean visibility)
	{
		mdiShell.setVisible(visibility);
	}

	public boolean getVisible()
	{
		return(mdiShell.getVisible());
	}

	public void initializeStatusBar(SWTPanel panelStatusBar)
	{
		// Only the first panel is stored for resizeStatusBar, but every panel passed in is still
		// initialized on the shell.
		if (statusBarPanel == null)
		{
			statusBarPanel = panelStatusBar;
		}
		panelStatusBar.initialize(mdiShell);
		
		// Reserves 26 pixels, the same height resizeStatusBar gives the panel.
		mdiShell.setStatusBarHeight(26);

		// Force a re-layout of the maximized shell so the client area accounts for the status bar
		if (panelStatusBar != null && mdiShell.getMaximized())
		{
			// Both SWT redraw and native window updates are locked during the un-maximize and
			// re-maximize, and the native lock is released by passing handle 0.
			mdiShell.setRedraw(false);
 			NativeFunctions.getInstance().lockWindowUpdate(SWTUtil.getHandle(mdiShell));
 			mdiShell.setSize(mdiShell.getSize());
 			mdiShell.setLocation(0,0);
			mdiShell.setMaximized(false);
			mdiShell.setMaximized(true);
			mdiShell.setBounds(0,0,mdiShell.getSize().x,mdiShell.getSize().y);
			NativeFunctions.getInstance().lockWindowUpdate(0);
			mdiShell.setRedraw(true);
		}
	}

	public void resizeStatusBar(IPanel panelStatusBar, IToolBar toolBar, IMenuBar menuBar)
	{
		// Does nothing until initializeStatusBar has stored a panel.
		if (statusBarPanel != null)
		{
			// Starts 26 pixels above the shell's bottom edge and then moves up past the chrome,
			// whose allowances differ when the Windows theme name contains aero.theme; for
			// example, a 768-pixel shell with neither toolbar nor menu and no such theme gives 768
			// - 26 - 29 = 713.
			int y = mdiShell.getBounds().height - 26;

			boolean vista = (NativeFunctions.getInstance().getWindowsTheme().toLowerCase().indexOf("aero.theme")!=-1);


			if ( (toolBar == null) && (menuBar == null))
			{
				y -= (vista ? 45 : 29);
			}
			else
			{
				// A real toolbar subtracts its own height; without one a fixed allowance is used.
				if (toolBar != null)
					y -= ((Composite) toolBar.getUIPeer()).getBounds().height;
				else
					y -= (vista ? 35 : 26);

				if (menuBar != null)
				{
					y -= (vista ? 34 : 25);
				}
			}
			statusBarPanel.setBounds(0, y, mdiShell.getBounds().width, 26);
		}
	}

	public void setEnabled(boolean activo)
	{
	}

	public boolean hasTitle()
	{
		return hasTitle;
	}

	public void setTitle(String title)
	{
		mdiShell.setText(title);
		hasTitle = true;
	}

	/**
	 * Only the first icon is applied; later calls are ignored.
	 */
	public void setFormIcon(Image icon)
	{
		if (!hasIcon)
		{
			mdiShell.setImage(icon);
			hasIcon = true;
		}
	}
	
	/**
	 * Suspends or resumes painting on both the desktop and the shell; setToolBar pairs every lock
	 * with an unlock, including on its early return.
	 */
	private void lockWindowUpdate(boolean lock)
	{
		if (lock)
		{
			mdiDesktop.setRedraw(false);
			mdiShell.setRedraw(false);
		}
		else
		{
			mdiDesktop.setRedraw(true);
			mdiShell.setRedraw(true);
		}
	}

	public void setToolBar(SWTChildFrame forma, IToolBar newToolBar)
	{
		setToolBar(newToolBar);
	}
	
	/**
	 * Swaps the shell's toolbar for newToolBar, or collapses the current one when null, under a
	 * redraw lock. The old toolbar is the current one's peer, or hackToolBar when none has been
	 * set, and it is only hidden, never disposed.
	 */
	public synchronized void setToolBar(IToolBar newToolBar)
	{
		ToolBar oldToolBar = null;
		if (currentToolBar != null)
		{
			oldToolBar = (ToolBar) currentToolBar.getUIPeer();
		}
		else
		{
			oldToolBar = hackToolBar;
		}
		currentToolBar = newToolBar;

		lockWindowUpdate(true);
		
		// True when the old toolbar must be hidden: either there is no new toolbar or the new one
		// is a different widget, so reinstalling the same toolbar keeps it shown.
		boolean sacarToolBar = (newToolBar == null) || (newToolBar.getUIPeer() != oldToolBar);

		// Removing the toolbar only shrinks the old one to zero size and returns, leaving it
		// installed on the shell.
		if ((newToolBar == null) && (oldToolBar != null) && !oldToolBar.isDisposed())
		{
			oldToolBar.setSize(0, 0);
			// Resize the shell back and forth to force it to re-layout
			mdiShell.setSize(mdiShell.getSize().x, mdiShell.getSize().y + 1);
			mdiShell.setSize(mdiShell.getSize().x, mdiShell.getSize().y - 1);
			lockWindowUpdate(false);			
			return;
		}		
		
		if (newToolBar != null)    
		{
			ToolBar toolBar = (ToolBar) newToolBar.getUIPeer();
			toolBar.setRedraw(true);
			mdiShell.setToolBar(toolBar);
			toolBar.setVisible(newToolBar.getVisible());
			// The new toolbar is stretched to the shell width at the configured toolbarSize
			// height.
			toolBar.setSize(mdiShell.getSize().x, toolbarSize);

			// Resize the shell back and forth to force it to re-layout
			mdiShell.setSize(mdiShell.getSize().x, mdiShell.getSize().y + 1);
			mdiShell.setSize(mdiShell.getSize().x, mdiShell.getSize().y - 1);
		}

		if (oldToolBar != null && !oldToolBar.isDisposed() && sacarToolBar)
		{
			oldToolBar.setSize(0, 0);
			oldToolBar.setRedraw(false);
			oldToolBar.setVisible(false);
		}
		lockWindowUpdate(false);
	}
	
	public void setMenuBar(SWTChildFrame frame, IMenuBar menuBar)
	{
		// The menu is remembered for status bar positioning even when it is disposed and the
		// shell's menu bar is cleared.
		currentMenuBar = menuBar;
		if ((menuBar != null) && !((Menu) menuBar.getUIPeer()).isDisposed())
			mdiShell.setMenuBar((Menu) menuBar.getUIPeer());
		else
			mdiShell.setMenuBar(null);
	}	
	
	public void setTitle(SWTChildFrame frame, String title)
	{
		((Decorations)frame.getUIControl()).setText(title);
	}

	public String getTitle(SWTChildFrame frame)
	{
		return ((Decorations)frame.getUIControl()).getText();
	}

	public void add(IPanel panel, String side)
	{
	}

	public void tileFrames()
	{
		mdiDesktop.tileShells();
	}

	public void cascadeFrames()
	{
		mdiDesktop.cascadeShells();
	}

	public void disableMDIClose()
	{
		closeDisabled = true;
	}

	public void disableMDIMaximizeButton()
	{
	}

	public void disableMDIMinimizeButton()
	{
	}

	/**
	 * Obtiene la lista de forms para el menu Windows del MDI Frame
	 */
	public String[] listWindows()
	{
		
		// Collects titles of frames not blocked by a modal lock, in Hashtable enumeration order;
		// switchWindow walks the same order to turn a list index back into a frame.
		Vector names = new Vector();

		Enumeration f = framesProps.elements();
		while (f.hasMoreElements())
		{
			ChildFrameProps props = (ChildFrameProps) f.nextElement();
			if (props.modalDepth == 0)
			{
				names.addElement(props.frame.getTitle());
			}
		}
		String[] winList = new String[names.size()];
		names.toArray(winList);
		return winList;
	}
	
	/**
	 * Switch to the window selected in the Windows Menu of the MDI Frame
	 */
	public void switchWindow(String windowName, int position)
	{
		// position indexes the listWindows result: it is decremented for each non-modal frame, and
		// a frame is selected only when the count is 0 and its title matches ignoring case. For
		// example, position 2 skips two non-modal frames and selects the third if its title
		// matches windowName, otherwise nothing is selected.
		Enumeration f = framesProps.elements();
		while (f.hasMoreElements())
		{
			ChildFrameProps props = (ChildFrameProps) f.nextElement();

			if (props.modalDepth != 0)
				continue;

			if ((position == 0) && props.frame.getTitle().equalsIgnoreCase(windowName))
			{
				mdiDesktop.setSelectedShell((InternalShell) props.frame.getUIPeer());				
				break;
			}
			position--;
		}
	}
	public boolean isObjectOpened( String objectID )
	{
		return false;
	}
	public boolean objectSetFocus( String objectID )
	{
		return false;
	}
	public int getWidth()
	{
		return mdiShell.getSize().x;
	}
	public int getHeight()
	{
		return mdiShell.getSize().y;
	}

	/**
	 * Disposes any previous background canvas and builds a centered one from file; the result is
	 * always 0.
	 */
	public short setMDIBitmap(String file, int type)
	{
		if (bitmap != null)
			bitmap.dispose();
			
		image1 = SWTUIFactory.getImage(file);
		bitmap = new MDICanvas(image1, MDICanvas.NORMAL);

		bitmap.redraw(); 

		return 0;
	}
	
	//--------------------------------------------------------------------------------
	// ShellListener
	//--------------------------------------------------------------------------------
	public void shellClosed(ShellEvent event)
	{
		// Closing is always vetoed here; when allowed, cleanupMDIClient is queued with invokeLater
		// so it runs after this event has been handled.
		if (!closeDisabled)
		{
			UIFactory.invokeLater(
				new Runnable()
				{
					public void run()
					{
						Application.cleanupMDIClient();
					}
				});
			event.doit = false;
		}
		else
		{
			event.doit = false;	// Evita que cierre la aplicacion en el MDI
		}
	}

	public void shellIconified(ShellEvent event)
	{
	}

	public void shellDeiconified(ShellEvent event)
	{
	}

	public void shellActivated(ShellEvent event)
	{
		// onActivate al MDI
		if (mdiDesktop.getSelectedShell() != null)
		{
			// Forwards top-level activation to the selected child frame, first setting the
			// display's ignoreRestoreFocus field to whether that frame has an
			// onDeactivateLastFocus.
			SWTChildFrame frame = getFrame(mdiDesktop.getSelectedShell());
			if (frame != null)
			{
				PrivateUtilities.setFieldValue(SWTUIFactory.getDisplay(), "ignoreRestoreFocus", new Boolean((frame.onDeactivateLastFocus != null)));
				frame.shellActivated();
			}
		}
	}

	public void shellDeactivated(ShellEvent event)
	{
		// onDeactivate al MDI
		if (mdiDesktop.getSelectedShell() != null)
		{
			SWTChildFrame swtform = getFrame(mdiDesktop.getSelectedShell());
			// Only a visible child frame receives the deactivation.
			if (swtform != null && swtform.isVisible() )
				swtform.shellDeactivated();
		}
	}
	
	public void controlResized(ControlEvent event)
	{
		resizeStatusBar(statusBarPanel, currentToolBar, currentMenuBar);
		
		if (bitmap != null)
			bitmap.relocate();
	}

	public void controlMoved(ControlEvent event){ /* Ignore */ }

	public void addFrame(SWTChildFrame frame)
	{
		// Both tables must change together: a frame missing from shellToFrameMapping gets no
		// activation events, and one missing from framesProps is skipped by the modal counters and
		// the Windows menu. The frame's enabled state is captured at registration.
		framesProps.put(frame, new ChildFrameProps(frame));
		shellToFrameMapping.put(frame.getShell(), frame);
	}
	
	public void removeFrame(SWTChildFrame frame)
	{
		shellToFrameMapping.remove(frame.getShell());
		framesProps.remove(frame);		
	}

	protected SWTChildFrame getFrame(Canvas shell)
	{
		return (SWTChildFrame) shellToFrameMapping.get(shell);
	}

	/**
	 * Every frame except the one opening the modal has its depth raised, and only frames going
	 * from 0 to 1 save their current enabled state and are disabled, so nested modals keep the
	 * state from before the first. Example: under two nested modals a third frame reaches depth 2
	 * and is re-enabled only when the second decModal takes it from 1 to 0.
	 */
	public synchronized void incModal(SWTChildFrame frame)
	{
		Enumeration f = framesProps.elements();
		while (f.hasMoreElements())
		{
			ChildFrameProps props = (ChildFrameProps) f.nextElement();

			if (props.frame == frame)
				continue;
			
			if (props.modalDepth == 0)
			{
				props.enabled = props.frame.isEnabled();
				props.frame.setEnabled(false);
			}
			props.modalDepth++;
		}
	}

	public synchronized void decModal(SWTChildFrame frame)
	{
		Enumeration f = framesProps.elements();
		while (f.hasMoreElements())
		{
			ChildFrameProps props = (ChildFrameProps) f.nextElement();

			if (props.frame == frame)
				continue;

			// At depth 1 the last lock is being lifted, so the saved state is reapplied;
			// setEnabledNoActivate enables without activating the frame.
			if (props.modalDepth == 1)
			{
				if (!props.enabled)
				{
					props.frame.setEnabled(false);
				}
				else
				{
					props.frame.setEnabledNoActivate(true);
				}
			}
			props.modalDepth--;
		}
	}

	public void setToolbarSize(int size)
	{
		toolbarSize = size;		
	}
	
	/**
	 * Disabled canvas on the desktop that paints the background image, either at natural size
	 * centered in the shell (NORMAL) or scaled to fill the desktop (RESIZE).
	 */
	class MDICanvas extends Canvas implements PaintListener
	{
		public final static int NORMAL = 0;
		public final static int RESIZE = 1;

		Image image;
		int type;
		Image img;

		public MDICanvas(Image img, int type)
		{
			super(mdiDesktop, SWT.NONE);
			
			image = img;
			this.type = type;
			addPaintListener(this);
			setEnabled(false);
	
			if (type == RESIZE)
			{
				super.setSize(mdiDesktop.getClientArea().width, mdiDesktop.getClientArea().height);
				// The scaled copy is a new Image held by this canvas; relocate disposes and
				// rebuilds it when the desktop size changes.
				this.img = new Image(SWTUIFactory.getDisplay(), image.getImageData().scaledTo(SWTMDIFrame.this.getWidth(), SWTMDIFrame.this.getHeight()));
			}
			else
			{
				// Center the image in the MDI shell
				super.setSize(img.getImageData().width, img.getImageData().height );
				// Here >> binds looser than -, so each coordinate is (shell size - image size) /
				// 2; an 800-pixel shell and a 200-pixel image put the left edge at 300.
				super.setLocation(mdiShell.getSize().x  -   img.getImageData().width >>1  , mdiShell.getSize().y  - img.getImageData().height >>1 );
				this.img = img;
			}	
			super.setVisible(true);
		}
		
		public void relocate()
		{
			if (type == RESIZE)
			{	
				if (img != null)
				{
					// Rescales only when the canvas size differs from the desktop client area, so
					// repeated paints do not rebuild the image.
					if (getSize().x != mdiDesktop.getClientArea().width || this.getSize().y    != mdiDesktop.getClientArea().height)
					{	
						super.setSize(mdiDesktop.getClientArea().width, mdiDesktop.getClientArea().height);
						img.dispose();		
						img = new Image(SWTUIFactory.getDisplay(), image.getImageData().scaledTo(this.getSize().x, this.getSize().y ));								
                    }
				}
			}
			else //Cuando se está en el centro, se relocaliza
				super.setLocation(mdiShell.getSize().x  -   image.getImageData().width >>1  , mdiShell.getSize().y  - image.getImageData().height >>1 );
  
		}
          
		public void paintControl(PaintEvent e)
		{
			if (!isVisible())	// si la ventana no esta visible, no redibujo
				return;
			
			// Relocating before each paint keeps position and scale in step with the desktop even
			// without a resize event.
			relocate();

			GC gc = e.gc;
			switch (type)
			{ 
				case RESIZE:
				default:
					gc.drawImage(img, 0, 0);
			}
		}
	}

	public void shellAdded(MDIDesktopEvent event)
	{
	}

	public void shellRemoved(MDIDesktopEvent event)
	{
	}

	public void shellActivated(MDIDesktopEvent event)
	{
		InternalShell form = event.getShell();
		// getFrame returns null for shells not registered through addFrame, and those events are
		// ignored.
		SWTChildFrame frame = getFrame(form);
		if (frame != null) 
		{
			frame.shellActivated();
		}
	}

	public void shellDeactivated(MDIDesktopEvent event)
	{
		InternalShell form = event.getShell();
		SWTChildFrame frame = getFrame(form);
		if (frame != null)
		{			
			frame.shellDeactivated();
		}
	}	
				


	/**
	 * Registered with Application in the constructor; any exception is swallowed so the remaining
	 * shutdown continues, and SWTUIFactory.mdiInstance is cleared at the end of the try block.
	 */
	public void cleanup()
	{
		try
		{
			if (image1 != null)
			{ 
				image1.dispose();
			}
			if (image != null)
				image.dispose();
				
			if (!mdiShell.isDisposed())
			{
				mdiShell.setToolBar(hackToolBar);
				mdiShell.dispose();
			}
			SWTUIFactory.mdiInstance = null;
		}
		catch (Exception e) {}
		

	}

	public GXStatusBar getMDIStatusBar(int left, int top, int width, int height, GXWorkpanel gxworkpanel)
	{
		return new GXStatusBar(left, top, width, height, true, gxworkpanel);
	}
	
	

}
