package com.genexus.ui;

import com.genexus.ModelContext;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.UIFactory;

import java.util.Vector;

/**
 * Base of every work panel. A subclass's execute() calls start(), which opens the window through
 * UIFactory with the subclass's form settings, builds the controls (screen), runs initialize, the
 * start event and the refresh, gives the first control the focus and shows the window. Control
 * actions, keys, focus changes and menu choices reach the subclass's dispatch methods; cleanup
 * closes the window once.
 */
public abstract class GXWorkpanel implements IActionListener
{
	/**
	 * The open work panels; the one started or activated last is at the end.
	 */
	private static Vector opened = new Vector();

	/**
	 * Set by a grid before it tells its item listener that another row became current.
	 */
	public boolean InOnlineActivate;
	protected boolean cleanedUp;
	protected ModelContext context;
	protected FocusManager focusManager;
	protected int remoteHandle;

	private WorkpanelFrame frame;
	private boolean initializing;
	/**
	 * The work panel's key handling, which GXPanel.getKeyListeners hands every new control.
	 */
	Vector keyListeners = new Vector();

	public GXWorkpanel(int remoteHandle, ModelContext context)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
		focusManager = new FocusManager(this);
		keyListeners.addElement(new KeyListener());
	}

	protected abstract String getFrmTitle();

	protected abstract int getFrmLeft();

	protected abstract int getFrmTop();

	protected abstract int getFrmWidth();

	protected abstract int getFrmHeight();

	/**
	 * Builds the controls into GXPanels of this work panel and gives the focus manager its list.
	 */
	protected abstract void screen();

	protected GXMenuBar getMenuBar()
	{
		return ApplicationUI.getDefaultMenuBar(this);
	}

	protected String getHelpId()
	{
		return "";
	}

	protected int getFrmBackground()
	{
		return UIFactory.getColor(15);
	}

	protected int getFrmForeground()
	{
		return UIFactory.getColor(8);
	}

	protected boolean isMainProgram()
	{
		return false;
	}

	protected boolean isModal()
	{
		return false;
	}

	// 0 none, 1 fixed single, 2 sizable, 3 fixed dialog, 4 fixed tool window, 5 sizable tool window
	protected int getBorderStyle()
	{
		return 2;
	}

	protected boolean getMaxButton()
	{
		return true;
	}

	protected boolean getMinButton()
	{
		return true;
	}

	protected boolean getCtrlBox()
	{
		return true;
	}

	protected boolean getShowInTaskbar()
	{
		return true;
	}

	protected String getFormIcon()
	{
		return "";
	}

	protected boolean getAutocenter()
	{
		return false;
	}

	public void initialize()
	{
	}

	protected void GXStart()
	{
	}

	protected void GXRefresh()
	{
	}

	protected void setFocusFirst()
	{
	}

	protected void ControlsToVariables()
	{
	}

	protected void eventLevelContext()
	{
	}

	protected void actionEventDispatch(Object eventSource)
	{
	}

	protected void gotFocusEventDispatch(Object eventSource)
	{
	}

	protected void focusEventDispatch(Object eventSource)
	{
	}

	protected void updateAttributes(Object eventSource)
	{
	}

	protected void itemEventDispatch(Object eventSource)
	{
	}

	/**
	 * The subclass's key events; true when it handled the key, which then goes no further.
	 */
	public boolean keyEventDispatch(Object eventSource, int keyCode)
	{
		return false;
	}

	/**
	 * The subclass's menu events; false leaves the choice to the menu's default action.
	 */
	public boolean menuActionPerformed(String action)
	{
		return false;
	}

	public IGXButton getCancelButton()
	{
		return null;
	}

	public IGXButton getConfirmButton()
	{
		return null;
	}

	public void start()
	{
		initializing = true;
		frame = UIFactory.getWorkpanelFrame(this, isModal(), getBorderStyle(), getMaxButton(), getMinButton(), getCtrlBox(), getShowInTaskbar(), getFormIcon());
		frame.setTitle(getFrmTitle());
		frame.setBounds(getFrmLeft(), getFrmTop(), getFrmWidth(), getFrmHeight(), getAutocenter());
		frame.setIBackground(getFrmBackground());
		frame.setIForeground(getFrmForeground());
		GXMenuBar menuBar = getMenuBar();
		if (menuBar != null)
			frame.setMenuBar(menuBar.getIMenuBar());
		opened.addElement(this);
		screen();
		initialize();
		GXStart();
		GXRefresh();
		initializing = false;
		setFocusFirst();
		// The start event may have closed the panel already
		if (!cleanedUp)
			frame.open();
	}

	public boolean isInitializing()
	{
		return initializing;
	}

	public boolean canCleanup()
	{
		return true;
	}

	/**
	 * Closes the window once; closing the main program closes every other open work panel too,
	 * so the program ends.
	 */
	protected void cleanup()
	{
		if (cleanedUp)
			return;
		cleanedUp = true;
		opened.removeElement(this);
		if (frame != null)
			frame.dispose();
		if (isMainProgram())
		{
			Object[] others = opened.toArray();
			for (int i = others.length - 1; i >= 0; i--)
				((GXWorkpanel) others[i]).cleanup();
		}
	}

	/**
	 * Called by the window when it becomes the active one.
	 */
	public void windowActivated()
	{
		synchronized (opened)
		{
			if (opened.removeElement(this))
				opened.addElement(this);
		}
	}

	/**
	 * Called by the window once it shows: the keyboard focus goes to the focus manager's current
	 * control, which could not take it before the window showed.
	 */
	public void windowOpened()
	{
		IFocusableControl current = focusManager.getCurrent();
		if (current != null)
			current.requestFocus();
	}

	/**
	 * Called by the window when the user closes it with its close box.
	 */
	public void windowClosing()
	{
		if (canCleanup())
			cleanup();
	}

	public static GXWorkpanel lastCaller()
	{
		synchronized (opened)
		{
			return opened.isEmpty() ? null : (GXWorkpanel) opened.lastElement();
		}
	}

	public WorkpanelFrame getFrame()
	{
		return frame;
	}

	public int getHandle()
	{
		return frame.getHandle();
	}

	public IPanel getIPanel()
	{
		return frame.getPanel();
	}

	public ModelContext getContext()
	{
		return context;
	}

	public FocusManager getFocusManager()
	{
		return focusManager;
	}

	public void setCaption(String caption)
	{
		frame.setTitle(caption);
	}

	public void setIBackground(int color)
	{
		frame.setIBackground(color);
	}

	public void setIForeground(int color)
	{
		frame.setIForeground(color);
	}

	public void setFocus(IFocusableControl control, boolean goTab)
	{
		focusManager.setFocus(control, goTab);
	}

	public void showHelp()
	{
		if (getHelpId().trim().length() > 0)
			Help.showHelp(context, frame.getUIPeer(), getHelpId());
	}

	/**
	 * A click on a button of the focus list reaches buttonActionPerformed through the focus
	 * manager, after the focus events it runs; the action event of that same click is dropped, so
	 * the action runs once.
	 */
	public void actionPerformed(IActionEvent e)
	{
		Object source = e.getSource();
		if (source == focusManager.lastPressed && (source instanceof IGXButton || source instanceof IButton))
		{
			focusManager.lastPressed = null;
			return;
		}
		actionEventDispatch(source);
	}

	public void buttonActionPerformed(Object eventSource)
	{
		actionEventDispatch(eventSource);
	}

	/**
	 * Enter on a button fires it.
	 */
	public boolean triggerEventEnter(Object eventSource, int keyCode)
	{
		if (UIFactory.getKeyCodes().isEnter(keyCode) && (eventSource instanceof IGXButton || eventSource instanceof IButton))
		{
			buttonActionPerformed(eventSource);
			return true;
		}
		return false;
	}

	/**
	 * The focus leaves a control: its exit event.
	 */
	public void runFocusEvent(Object eventSource)
	{
		focusEventDispatch(eventSource);
	}

	public void runGotFocusEvent(Object eventSource)
	{
		gotFocusEventDispatch(eventSource);
	}

	/**
	 * The focus is about to move on from a control: its value goes to the form's variables.
	 */
	public void updateForm(Object eventSource)
	{
		updateAttributes(eventSource);
	}

	/**
	 * A panel with conditional no-accept rules overrides this; the base has none.
	 */
	public void setNoAccept(Object eventSource)
	{
	}

	/**
	 * A panel with conditional colours overrides this; the base has none.
	 */
	public void setConditionalColor(boolean refresh, String gxCursor)
	{
	}

	/**
	 * A panel whose events read the current grid cell's variable overrides this.
	 */
	public void setGXCursor(String gxCursor)
	{
	}

	class KeyListener implements IKeyListener
	{
		public void keyPressed(IKeyEvent e)
		{
			if (keyEventDispatch(e.getSource(), e.getKeyCode()))
				e.consume();
			else
				focusManager.keyPressed(e);
		}

		public void keyReleased(IKeyEvent e)
		{
		}

		public void keyTyped(IKeyEvent e)
		{
		}
	}
}
