/*
 * Wraps a GXComponent and its IComponent so callers can set values, colors, fonts, geometry,
 * visibility, tooltips and context menus through one API. The full constructor places the
 * component in a GXPanel at the given bounds and copies the panel's key listeners. It then applies
 * colors, font, focus rules, enablement and cursor, and finally calls the subclass's Clear.
 * Geometry methods go through the panel, and the last base colors are kept so conditional coloring
 * can revert to them. Context menu items send their actions back here, and actionPerformed
 * forwards the item name to the registered IContextMenuListener.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.internet.StringCollection;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IContextMenuListener;
import com.genexus.uifactory.IFillParent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXRadioButton;
import com.genexus.uifactory.IGetPanel;
import com.genexus.uifactory.IItemCollection;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.IPopupMenuable;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;
import com.genexus.uifactory.ITooltipable;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;

/**
 * Acts as the action listener for the menu items it adds and as a mouse listener for calendar
 * clicks on text edits.
 */
public abstract class GUIObject implements IFocusableControl, Cloneable, IGetPanel, IActionListener, IMouseListener
{
	/**
	 * Both constructors call this last, from inside the superclass constructor, so a subclass
	 * implementation runs before that subclass's own field initializers and constructor body.
	 */
	public abstract void Clear();

	@Override
	public Object clone()
	{
		// The copy is built through getNewInstance, which uses the single-argument constructor, so
		// it has no panel and is not placed anywhere. The same originalBounds object is shared
		// with the copy, not duplicated.
		GUIObject c = getNewInstance((GXComponent)this.control.copy());
		c.setIForeground(component.getIForeground());
		c.setIBackground(component.getIBackground());
		c.getGXComponent().setGXCursor(getGXCursor());
	    c.originalBounds = originalBounds;
		return c;
	}

	public abstract GUIObject getNewInstance(GXComponent control);
	
	private GXPanel			panel;

	/**
	 * These hold the last base colors set through setIBackground and setIForeground; the
	 * conditional setters revert to them.
	 */
	private int				lstBackground	= UIFactory.getColor(255, 255, 255);
	private int				lstForeground	= UIFactory.getColor(0, 0, 0);
	private String				p_Tag		= "";
	private String				cursor 		= "";
	
	protected GXComponent		control;
	protected IComponent component;
	protected RectangleReal originalBounds;
	
	private IGXButton prompt = null;

	public GUIObject(GXComponent control)
	{
		this.control = control;
		component = control.getIComponent();
		
		// Without a panel, the geometry getters and setters and setContainerVisible can only be
		// used after setPanel.
		originalBounds = new RectangleReal(0,0,0,0);
		
		Clear();
	}
	
	public GUIObject(GXComponent control, GXPanel panel, int left, int top, int width, int height, int background, int foreground, IFont font, boolean enabled, String cursor)
	{
		this.control = control;
		this.panel = panel;
		component = control.getIComponent();

		originalBounds = new RectangleReal(left,top,width,height);
		
		if (panel != null)
		{
			// Radio buttons are not added to the panel here; only their bounds are recorded.
			if (!(control instanceof IGXRadioButton))
				panel.add(component, left, top, width, height);
			
			// add Keys Listeners
			Enumeration keys = panel.getKeyListeners();
			// Each key listener the panel holds is added to this component, so key presses here
			// reach the same handlers.
			while (keys.hasMoreElements())
				component.addKeyListener((IKeyListener) keys.nextElement());
		}
		
		// With the developer menu on and the "jap" language, the given font's peer is released and
		// MS Mincho at size 10 is used instead.
		if (ApplicationContext.getInstance().isDeveloperMenu() && Application.getClientPreferences().getLANGUAGE().equals("jap")) 
		{
			if (font != null)
				font.disposePeer();
			font = UIFactory.getFont("MS Mincho", 0, 10);
		}
		
		// Integer.MAX_VALUE means no foreground was given: the component keeps its default, and
		// lstForeground stays black.
		if (foreground != Integer.MAX_VALUE)
			setIForeground(foreground);
		
		if(	font != null) 
			component.setIFont(font);
		if (font != null)
			font.disposePeer();
		
		// Background is always applied; Integer.MAX_VALUE is resolved to the parent's background
		// inside setIBackground.
		setIBackground(background);
		
		// When is14orGreater reports true, the component is always focus traversable; otherwise it
		// is traversable only while UIFactory is not managing focus.
		if (NativeFunctions.is14orGreater())
			component.setFocusTraversable(true);
		else
			component.setFocusTraversable(!UIFactory.isManagingFocus );	
		component.setEnabled(enabled);
		this.control.setGXCursor(cursor);
		
		// Runs after all setup so the subclass can reset the control to its empty value.
		Clear();
	}

	public void setContainerVisible() {
		panel.getIPanel().setVisible(true);
	}

	public IFocusableControl getFocusableControl()
	{
		return component;
	}

	public boolean isFocusTraversable() {
		return component.isFocusTraversable();
	}

	/**
	 * The argument is ignored when is14orGreater reports true, and traversal stays on.
	 */
	public void setFocusTraversable(boolean focusTraversable) {
		if (NativeFunctions.is14orGreater())
			component.setFocusTraversable(true);
		else
			component.setFocusTraversable(focusTraversable) ;
	}
	
	public void setPanel(GXPanel panel)
	{
		this.panel = panel;
	}
	
	public GXPanel getPanel()
	{
		return this.panel;
	}

	public void onFocusLost()
	{
		control.onFocusLost();
	}

	public Object getUIPeer()
	{
		return component.getUIPeer();
	}

	public void addActionListener(IActionListener actionListener)
	{
		control.addActionListener(actionListener);
	}

	public void addFocusListener(IFocusListener focusListener)
	{
		control.addFocusListener(focusListener);
	}

	public void addMouseListener(IMouseListener mouseListener)
	{
		control.getIComponent().addMouseListener(mouseListener);
	}

	public int getIForeground()
	{
		return component.getIForeground();
	}

	public int getIBackground()
	{
		return component.getIBackground();
	}

	/**
	 * lstBackground keeps the Integer.MAX_VALUE sentinel, not the resolved parent color. A later
	 * revert through setICondBackground(false, c) therefore resolves the parent color again.
	 */
	public void setIBackground(int background)
	{
		if (background == Integer.MAX_VALUE){
			// Integer.MAX_VALUE means the parent's background is used
			if (component instanceof IFillParent)
				((IFillParent)component).setFillParent(true);			
			component.setIBackground( this.component.getParentIBackground() );
		}
		else
			component.setIBackground(background);
		lstBackground = background;
	}

	public void setIForeground(int foreground)
	{
		lstForeground = foreground;
		component.setIForeground(foreground);
	}

	public int getLastBackground()
	{
		return lstBackground;
	}

	public int getLastForeground()
	{
		return lstForeground;
	}

	/**
	 * Changes only the displayed color and leaves lstBackground alone, so a later revert restores
	 * the base color.
	 */
	public void setICondBackground(int color)
	{
		component.setIBackground(color);
	}

	public void setICondForeground(int color)
	{
		component.setIForeground(color);
	}

	/**
	 * True shows the given color temporarily; false reapplies the stored base color. For example,
	 * after setIBackground(red), the call setICondBackground(true, yellow) shows yellow and
	 * setICondBackground(false, yellow) shows red again.
	 */
	public void setICondBackground(boolean condition, int color)
	{
		if (condition){
			component.setIBackground(color);
		}
		else{
			setIBackground(lstBackground);
		}
	}

	public void setICondForeground(boolean condition, int color)
	{
		if (condition){
			component.setIForeground(color);
		}
		else{
			setIForeground(lstForeground);
		}
	}

	public void setIFont(IFont font)
	{
		component.setIFont(font);
	}

	public boolean isEventSource(Object source)
	{
		return component.isEventSource(source);
	}

	public String getGXCursor()
	{
		return control.getGXCursor();
	}
	
	public IComponent getIComponent()
	{
		return component;
	}

	public GXComponent getGXComponent()
	{
		return control;
	}

	public void requestFocus()
	{
		component.requestFocus();
	}
	
	public void addFocusListener(Object focusListener)
	{
		component.addFocusListener((IFocusListener) focusListener);
	}

	public void addItemListener(IItemListener itemListener)
	{
		if (component instanceof ICheckbox)
			((ICheckbox) component).addItemListener(itemListener);
		else if (component instanceof IItemCollection)
			((IItemCollection) component).addItemListener(itemListener);
	}

	/**
	 * The prompt button, when set, is enabled or disabled along with the component.
	 */
	public void setEnabled(boolean enabled)
	{
		component.setEnabled(enabled);
		if(this.prompt != null)
			this.prompt.setEnabled(enabled);
	}
	
	/**
	 * Only 1 enables, and any other value disables. Unlike the boolean overload, this one leaves
	 * the prompt button unchanged.
	 */
	public void setEnabled(int enabled)
	{
		component.setEnabled(enabled==1);
	}
	
	public byte getEnabled ()
	{
		return (byte) (component.isEnabled() ? 1 : 0);
	}
	
	public boolean isEnabled()
	{
		return component.isEnabled();
	}

	public void setValue(long value)
	{
		control.setValue(value);
	}

	public void setValue(BigDecimal value)
	{
		control.setValue(value);
	}

	public void setValue(double value)
	{
		control.setValue(value);
	}

	public void setValue(Date date)
	{
		control.setValue(date);
	}

	public void setValue(String value)
	{
		control.setValue(value);
	}

	public void setValue(boolean value)
	{
		control.setValue(value);
	}

	/**
	 * Geometry is stored by the panel and looked up by component, so these methods need a panel.
	 */
	public void setHeight(int height)
	{
		panel.setComponentHeight(component, height);
	}

	public int getHeight()
	{
		return panel.getComponentHeight(component);
	}

	public void setLeft(int left)
	{
		panel.setComponentLeft(component, left);
	}

	public int getLeft()
	{
		return panel.getComponentLeft(component);
	}

	public void setTop(int top)
	{
		panel.setComponentTop(component, top);
	}

	public int getTop()
	{
		return panel.getComponentTop(component);
	}

	public void setWidth(int width)
	{
		panel.setComponentWidth(component, width);
	}

	public int getWidth()
	{
		return panel.getComponentWidth(component);
	}

	public void setFontBold(int bold)
	{
		UIFactory.setFontBold(component, bold);
	}

	public byte getFontBold()
	{
		return component.getIFont().getGXBold();
	}

	public void setFontItalic(int italic)
	{
		UIFactory.setFontItalic(component, italic);
	}

	public byte getFontItalic()
	{
		return component.getIFont().getGXItalic();
	}

	public void setFontName(String name)
	{
		UIFactory.setFontName(component, name);
	}

	public String getFontName()
	{
		return component.getIFont().getName();
	}

	/**
	 * A size of zero or less is reported on standard error, and the font is left unchanged.
	 */
	public void setFontSize(int size)
	{
		if (size <= 0)
			System.err.println("Can't set font size to " + size);
		else
			UIFactory.setFontSize(component, size);
	}

	/**
	 * The size is cast to byte, so sizes above 127 wrap around; for example, 200 becomes -56.
	 */
	public byte getFontSize()
	{
		return (byte) component.getIFont().getGXSize();
	}

	public void setFontUnderline(int underline)
	{
		UIFactory.setFontUnderline(component, underline);
	}

	public byte getFontUnderline()
	{
		return component.getIFont().getGXUnderline();
	}

	public void setFontStrikethru(int strikethru)
	{
		UIFactory.setFontStrikethru(component, strikethru);
	}

	public byte getFontStrikethru()
	{
		return component.getIFont().getGXStrikethru();
	}

	public void setCaption(String caption)
	{
		control.setCaption(caption);
	}

	public String getCaption()
	{
		return control.getCaption();
	}

	public void setFocus()
	{
		component.requestFocus();
	}

	public void repaint()
	{
		component.repaint();
	}

	public void refresh()
	{
		component.repaint();
	}

	public byte getVisible()
	{
		return (byte)(component.isVisible() ? 1 : 0);
	}
	/**
	 * Any nonzero value shows the component, and the prompt button receives the raw value.
	 */
	public void setVisible(int visible)
	{
		component.setVisible(visible != 0);
		if(this.prompt != null)
			this.prompt.setGXVisible(visible);
	}
	
	public boolean isVisible()
	{
		return component.isVisible();
	}

	public void setTag(String tag)
	{
		p_Tag = tag;
	}

	public String getTag()
	{
		return p_Tag;
	}
	
	/**
	 * Components that are not ITooltipable ignore the tooltip, and getTooltip returns "" for them.
	 */
	public void setTooltip(String tooltip)
	{
		if (component instanceof ITooltipable)
			((ITooltipable) component).setTooltip(tooltip);
	}

	public String getTooltip()
	{
		if (component instanceof ITooltipable)
			return ((ITooltipable) component).getTooltip();
		return "";
	}

	/**
	 * Only controls implementing IGUIObjectDescription hold a description; others read as "" and
	 * ignore writes.
	 */
	public String getDescription()
	{
		if (control instanceof IGUIObjectDescription)
			return ((IGUIObjectDescription) control).getDescription();
		return "";
	}
	
	public void setDescription (String description)
	{
		if (control instanceof IGUIObjectDescription)
			((IGUIObjectDescription) control).setDescription(description);
	}
	
	/**
	 * Only GXEdit controls can report invalid input; every other control counts as valid.
	 */
	public boolean isValid()
	{
		if (control instanceof GXEdit)
			return ((GXEdit)control).isValid();
		return true;
	}
	
	/**
	 * Returns "" here; subclasses such as GUIObjectDate supply a real message.
	 */
	public String getInvalidMessage()
	{
		return "";
	}
	
	public void setPrompt(IGXButton prompt)
	{
		this.prompt = prompt;
	}

	public IGXButton getPrompt()
	{
		return this.prompt;
	}
	
	/**
	 * Applies only to IPasswordField components. USE_CALENDAR wins and adds a CALENDAR menu item.
	 * Otherwise, USE_VB_CALENDAR cancels the context menu and listens for clicks, which
	 * mouseClicked turns into a calendar.
	 */
	public void setupCalendar()
	{
		if(Application.getClientPreferences().getUSE_CALENDAR() && ((control.getIComponent() instanceof IPasswordField)))
		{ 				
			// this will be called from the edit textbox so the "CALENDAR" option is added to this edit textbox when 
			// use_calendar is on
			addLocalizedContextAction("CALENDAR","GXM_toolcalendar");
		}
		else if(Application.getClientPreferences().getUSE_VB_CALENDAR() && (control.getIComponent() instanceof IPasswordField))
		{
			((IPasswordField)control.getIComponent()).cancelContextMenu();
			this.addMouseListener(this);
		}
	}

	public void mouseEntered(IMouseEvent e){}
	public void mouseExited(IMouseEvent e){}
	public void mousePressed(IMouseEvent e){}
	public void mouseReleased(IMouseEvent e){}
	public void mouseWheel(IMouseEvent e){}
	
	/**
	 * Any click opens the calendar, but only for GUIObjectDate instances under the USE_VB_CALENDAR
	 * preference.
	 */
	public void mouseClicked(IMouseEvent e)
	{
		if(Application.getClientPreferences().getUSE_VB_CALENDAR() && (control.getIComponent() instanceof IPasswordField && this instanceof GUIObjectDate))
		{
			((GUIObjectDate)this).askValue();
		}
	}
		
	/**
	 * The CALCULATOR item's action reaches actionPerformed; in this class it is handled only by a
	 * registered contextHandler.
	 */
	public void setupCalculator()
	{
		if(Application.getClientPreferences().getUSE_CALCULATOR() && ((control.getIComponent() instanceof IPasswordField)))
		{			
			// this will be called from the edit textbox so the "CALCULATOR" option is added to this edit textbox when 
			// use_calculator is on
			addLocalizedContextAction("CALCULATOR","GXM_toolcalculator");
		}
	}

    /**
     * Item-based components, such as checkboxes and item collections, get an item listener, and
     * text areas get a text listener. Both checks are independent, and every change calls
     * subfile.refreshWhileVariablesChange.
     */
    public void refreshOnChange(final GXSubfile subfile)
    {
    	subfile.getFlow();
		if (component instanceof ICheckbox || component instanceof IItemCollection)
		{
			IItemListener itemListener = new IItemListener()
			{
				public void itemStateChanged(IItemEvent e)
				{
					subfile.refreshWhileVariablesChange();
				}
			};

			if (component instanceof ICheckbox)
				((ICheckbox) component).addItemListener(itemListener);
			else if (component instanceof IItemCollection)
				((IItemCollection) component).addItemListener(itemListener);
		}
		if (component instanceof ITextArea)
		{
			// Marks the edit as having refresh on change before the text listener is attached.
			if (control instanceof GXEdit)
				((GXEdit) control).setHasRefreshOnChange(true);

			ITextChangedListener textListener = new ITextChangedListener()
			{
				public void onTextChanged(Object source)
				{
					subfile.refreshWhileVariablesChange();
				}
			};

			((ITextArea) component).addTextChangedListener(textListener);
		}
    }

    /**
     * The menu text is looked up by message code in the client messages, and the tag becomes the
     * item name.
     */
    public void addLocalizedContextAction(String tag, String code)
	{
		addContextAction(tag, Application.getClientMessages().getMessage(code));
	}
    
	/**
	 * Does nothing for components without a popup menu. The tag is the item's name, which
	 * actionPerformed later dispatches.
	 */
	public void addContextAction(String tag, String description)
	{
		if (component instanceof IPopupMenuable)
		{
			IPopupMenu popupMenu = ((IPopupMenuable) component).getPopupMenu();
			IMenuItem item = UIFactory.getMenuItem(description, tag, "", 0, false, true, false, 0);
			popupMenu.add(item);
			item.addActionListener(this);

			// BROWSE removes CALCULATOR and CALENDAR items only if they were already added; items
			// added after BROWSE stay.
			if (tag.equals("BROWSE"))
			{
				popupMenu.removeItem("CALCULATOR");
				popupMenu.removeItem("CALENDAR");
			}
		}
	}

	/**
	 * Button items are named "BUTTON" and wired through the popup menu's add with the workpanel
	 * and button. This object is not registered as their listener.
	 */
	public void addContextAction(GXWorkpanel workpanel, IGXButton button, String description)
	{
		if (component instanceof IPopupMenuable)
		{
			IPopupMenu popupMenu = ((IPopupMenuable) component).getPopupMenu();
			IMenuItem item = UIFactory.getMenuItem(description, "BUTTON", "", 0, false, true, false, 0);
			popupMenu.add(workpanel, button, item);
		}
	}
	
	/**
	 * Only one handler is kept, so a later registration replaces the earlier one for all items
	 * already added.
	 */
	private IContextMenuListener contextHandler;
	public void setContextMenuListener( IContextMenuListener contextHandler )
	{
		this.contextHandler= contextHandler;
	}

	public void addContextAction( IContextMenuListener contextHandler, String tag, String description) 
	{
		setContextMenuListener(contextHandler);
		addContextAction(tag, description);
	}
	
	public void addContextSeparator()
	{
		if (component instanceof IPopupMenuable)
		{
			IPopupMenu popupMenu = ((IPopupMenuable) component).getPopupMenu();
			popupMenu.addSeparator();
		}
	}

	/**
	 * Without a handler, menu clicks are ignored. The event source is taken to be an IMenuItem,
	 * and its name is the tag passed when the item was added.
	 */
	public void actionPerformed(IActionEvent e)
	{
		if ( contextHandler != null){
			contextHandler.contextItemDispatch(getIComponent(), ((IMenuItem)e.getSource()).getName() );
		}
	}
	
	/**
	 * Only GXEdit controls are disposed and dropped; any other control is kept.
	 */
	public void dispose()
	{
		if (control != null && control instanceof GXEdit)
		{
			((GXEdit)control).dispose();
			control = null;
		}
	}

	/**
	 * Only text areas accept the suggestion list; other components ignore it.
	 */
	public void suggestListBoxSetValue(StringCollection strs) 
	{
		if (component instanceof ITextArea)
			((ITextArea)component).suggestListBoxSetValue(strs);
	}
}
