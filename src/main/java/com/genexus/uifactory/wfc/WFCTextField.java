/*
 * Adapts a Windows edit control to the toolkit-neutral text-field, password-field and text-area
 * interfaces, turning integer codes for alignment, colors, borders and password masking into
 * control properties. Focus, key and mouse listener registries are created lazily on first use,
 * and text-changed listeners are notified from the control's own change event except while setText
 * runs. The three-argument constructor adds a suggestion list box that suggestListBoxSetValue
 * fills and positions; a key or click in it copies a choice back into the field, and a flag
 * carries that choice across the refocus. After destruction, getText falls back to the text cached
 * by onDestroy.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ModelContext;
import com.genexus.internet.StringCollection;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFillParent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMEManager;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.IPopupMenuable;
import com.genexus.uifactory.ISubfileControl;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;
import com.genexus.uifactory.UIFactory;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ContextMenu;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.ListBox;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Screen;

import java.util.Enumeration;
import java.util.Vector;

public class WFCTextField extends com.ms.wfc.ui.Edit
		implements ITextArea, IPasswordField, IFillParent, ISubfileControl, IPopupMenuable
{
	/**
	 * Snapshot taken in onDestroy; getText returns it once the destroyed control yields an empty
	 * string, or whenever the base getText throws.
	 */
	private String text;
	/**
	 * Format flag added to the base value in drawValue; setAlignment sets it to 0, 2 or 1 for
	 * alignment codes 0, 1 and 2.
	 */
	private int alignTextFormat = 0;
	/**
	 * Null when the constructor gets no GXPanel, in which case setFillParent does nothing.
	 */
	WFCPanel panel;
	/**
	 * Created only by the suggestion constructor; onLostFocus, dispose and suggestListBoxSetValue
	 * check it for null.
	 */
	ListBox suggestListBox;
	/**
	 * Together with suggestSeted, carries a suggestion chosen in the list box until onGotFocus
	 * writes it back into the field and clears both.
	 */
	String suggestValue;
	boolean suggestSeted = false;
	private IMEManager imeMgr;
	/**
	 * Set by onDestroy; switches getText to the cached text.
	 */
	boolean destroid = false;
	/**
	 * Mirrors the tab-stop setting; false from construction until setFocusTraversable is called.
	 */
	private boolean focusTraversable = false;
	/**
	 * Logical state reported by isEnabled, kept even when setEnabled makes the control read-only
	 * instead of disabled.
	 */
	private boolean enabled = true;
	private String tooltip;
	private WFCFocusListener FocusListener;
	protected WFCKeyListener KeyListener;
	private WFCGXKeyListener GXKeyListener;
	private WFCMouseListener mouseListener;
	Vector actionList = new Vector();
	/**
	 * Ensures the click handler is attached only once, however many action listeners are added.
	 */
	private boolean hasClickHandler;
	private Vector onTextChangedListeners = new Vector();
	/**
	 * True for the duration of setText so onTextChanged skips the listeners for programmatic
	 * changes.
	 */
	public boolean inSetText = false;
	private int width;
	/**
	 * Nonzero means masked input; getIsPassword narrows it to a byte.
	 */
	private int isPassword = 0;
	protected IPopupMenu popupMenu;
	/**
	 * Lets suggestListBoxSetValue add the list box to the panel on its first call only.
	 */
	private boolean firstTime = true;

	public void setText(String value)
	{		
		// Raised before the base call so the change event it fires is not forwarded to
		// text-changed listeners.
		inSetText = true;
		super.setText(value);
		update();
		inSetText = false;
	}

	public void removeTextChangedListener(ITextChangedListener listener)
	{
		onTextChangedListeners.removeElement(listener);
	}

	public Object getUIPeer()
	{
		return this;
	}

	public void addFocusListener(IFocusListener listener)
	{
		getFocusListener().addListener(listener);
	}

	private WFCKeyListener getKeyListener()
	{
		if (KeyListener == null)
			KeyListener = new WFCKeyListener(this);
		return KeyListener;
	}

	public void removeMouseListener(IMouseListener listener)
	{
		getMouseListener().removeListener(listener);
	}

	public void doDelete()
	{
		setSelectedText("");
	}

	public void setColumns(int columns)
	{
		// The column count becomes the maximum number of characters, not a display width.
		setMaxLength(columns);
	}

	public void setGXWidth(int gxWidth)
	{
	}

	public void setColWidth(int width)
	{
		this.width = width;
	}

	public int getTopMargin()
	{
		return 0;
	}

	/**
	 * Takes its background from the component at this control's location: a rectangle's fill
	 * color, another component's background, or the panel's background when nothing is there;
	 * panel is used without a null check.
	 */
	public void fillParentChanged(IComponent component)
	{

		IComponent c = panel.getComponentAt(this.getLocation());
		if (c != null)
		{
			if (c instanceof WFCGXRectangle)
			{
				this.setBackColor(((WFCGXRectangle) c).getFillColor());
			}
			else
				this.setIBackground(c.getIBackground());
			invalidate();
		}
		else
			this.setIBackground(panel.getIBackground());
	}

	public void doSelectAll()
	{
		selectAll();
	}

	private void initListBox(StringCollection stringCollection)
	{
		Rectangle bounds = null;
		int parentPos = 0;
		boolean useMDI = ModelContext.getModelContext().
				getClientPreferences().getMDI_FORMS();
		// Under MDI the grandparent's y is the offset and the MDI client rectangle is the limit;
		// otherwise the parent's y and the primary screen's working area.
		if (useMDI)
		{
			bounds = ( (Control)WFCMDIFrame.instance).getClientRect();
			parentPos = this.getParent().getParent().getLocation().y;
		}
		else
		{
			bounds = Screen.getPrimary().workingArea;
			parentPos = this.getParent().getLocation().y;
		}

		int parentHeight = this.getParent().getHeight();
		int y = this.getBounds().y + this.getHeight();
		int suggestHeight = this.getHeight() * stringCollection.getCount();
		int posParentY = y + suggestHeight + this.getHeight();
		int posFormY = parentPos + y + suggestHeight + this.getHeight();
		// One row per suggestion, each as tall as the field. Example: field at y 300, height 20, 5
		// suggestions gives y 320 and suggestHeight 100, so posParentY is 440; in a parent 400
		// high the list goes to y 220 with height 80, ending at the field's top, instead of y 320
		// with height 100.
		if (posParentY > parentHeight || posFormY > bounds.height)
		{
			suggestListBox.setBounds(this.getBounds().x,
									 y -
									 this.getHeight() * stringCollection.getCount(),
									 this.getWidth(),
									 this.getHeight() * stringCollection.getCount() -
									 this.getHeight());
		}
		else
		{
			suggestListBox.setBounds(this.getBounds().x,
									 this.getBounds().y + this.getHeight(),
									 this.getWidth(),
									 this.getHeight() * stringCollection.getCount());
		}
		// The list takes the field's font and is raised over sibling controls before it is shown.
		suggestListBox.setFont(this.getFont());
		suggestListBox.bringToFront();
		suggestListBox.setVisible(true);
	}

	public int getIForeground()
	{
		return getForeColor().getRGB();
	}

	public void setIForeground(int foreColor)
	{
		setForeColor(new Color(foreColor));
	}

	public boolean isVisible()
	{
		return getVisible();
	}

	public void deselectAll()
	{
		// Only hides the selection highlight; the selection range itself is kept.
		setHideSelection(true);
	}

	public void repaint()
	{
		this.update();
	}

	public void toUpperCase(final IKeyEvent ike)
	{
		// Resends the key as its upper case form (WM_KEYDOWN followed by WM_CHAR)
		int message = 256;
		int lParam = 0x80000000;
		lParam = lParam + 1;
		// Acts only on a lowercase char that has an uppercase form; the original event is then
		// consumed so only the resent key reaches the control, and other keys pass through
		// unchanged.
		if (Character.isLowerCase(ike.getKeyChar()) &&
			Character.isUpperCase(Character.toUpperCase(ike.getKeyChar())))
		{

			sendMessage(message, Character.toUpperCase(ike.getKeyChar()),
						lParam);
			message = 258;
			sendMessage(message, Character.toUpperCase(ike.getKeyChar()),
						lParam);
			ike.consume();
		}
	}

	public void setTooltip(final String tooltip)
	{
		this.tooltip = tooltip;
		( (WFCFrame) this.getForm()).setTooltip(this, tooltip);
	}

	public String getTooltip()
	{
		return this.tooltip;
	}

	public void setScrollbars(int scrolltype, int minLines, int maxLines,
							  int lineHeight)
	{
	}

	public IPopupMenu getPopupMenu()
	{
		if (popupMenu == null)
			popupMenu = new WFCPopupMenu(this);
		return popupMenu;
	}

	public void setIsPassword(int isPassword)
	{
		this.isPassword = isPassword;
		// Any nonzero value masks input with '*'; zero clears the mask with char 0.
		if (this.isPassword != 0)
			setEchoChar('*');
		else
			setEchoChar( (char) 0);
	}

	public byte getIsPassword()
	{
		return (byte) isPassword;
	}

	public void doPaste()
	{
		paste();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Paints the value onto a caller-supplied graphics rather than into this control: fills the
	 * area, then draws the text in the control's color and font, one pixel narrower than the area,
	 * with the format from setAlignment.
	 */
	public void drawValue(IGraphics g, int x, int y, int width, int height)
	{
		Graphics gr = (Graphics) g.getUIPeer();
		gr.fill(x, y, width, height);
		gr.setTextColor(this.getForeColor());
		gr.setFont(this.getFont());
		gr.drawString(this.getText(),
					  new Rectangle(x, y, width - 1, height),
					  2048 + alignTextFormat);
	}

	public IFont getIFont()
	{
		return new WFCFont(this.getFont());
	}

	public void setIFont(IFont f)
	{
		setFont((Font)f.getUIPeer());
	}

	/**
	 * Tab stop starts off until setFocusTraversable. Handlers are bound by method name, so
	 * onDestroy, onTextChanged, onLostFocus and onGotFocus must keep their names and (Object,
	 * Event) parameters.
	 */
	public WFCTextField(GXPanel gxPanel, int style)
	{
		setAnchor(WFCUIFactory.defaultAnchor);
		this.addOnDestroyHandle(new EventHandler(this, "onDestroy"));
		this.setTabStop(false);
		super.setAutoSize(false);
		super.addOnTextChanged(new EventHandler(this, "onTextChanged"));
		super.addOnLostFocus(new EventHandler(this, "onLostFocus"));
		super.addOnGotFocus(new EventHandler(this, "onGotFocus"));
		imeMgr = new WFCIMEManager();
		if (gxPanel != null)
			panel = (WFCPanel)gxPanel.getIPanel();
	}

	/**
	 * Caches the text before the native control goes away and drops text-changed listeners so none
	 * are notified afterwards.
	 */
	public void onDestroy(Object sender, Event e)
	{
		text = getText();
		onTextChangedListeners.removeAllElements();
		destroid = true;
	}

	public boolean isFocusOwner()
	{
		return getFocused();
	}

	public void addMouseListener(IMouseListener listener)
	{
		getMouseListener().addListener(listener);
	}

	public void removeKeyListener(IKeyListener listener)
	{
		getKeyListener().removeListener(listener);
	}

	public void addTextChangedListener(ITextChangedListener listener)
	{
		onTextChangedListeners.addElement(listener);
	}

	/**
	 * Skips the base dialog-key handling by reporting every key as not processed.
	 */
	protected boolean processDialogKey(int keyData)
	{
		return false;
	}

	private WFCGXKeyListener getGXKeyListener()
	{
		if (GXKeyListener == null)
			GXKeyListener = new WFCGXKeyListener(this);
		return GXKeyListener;
	}

	public void removeActionListener(IActionListener listener)
	{
		actionList.removeElement(listener);
	}

	public void setFont(Font font)
	{
		super.setFont(font);
	}

	public void onGotFocusListBox(Object sender, Event e)
	{
		suggestListBox.setVisible(true);
	}

	public void doCopy()
	{
		copy();
	}

	public void addActionListener(IActionListener listener)
	{
		actionList.addElement(listener);
		// The click handler is attached for the first listener only; removing listeners never
		// detaches it, it just walks a shorter list.
		if (!hasClickHandler)
		{
			hasClickHandler = true;
			addOnClick(new EventHandler(this, "actionPerformed"));
		}
	}

	public void removeGXKeyListener(IGXKeyListener listener)
	{
		getGXKeyListener().removeListener(listener);
	}

	public void addKeyListener(IKeyListener listener)
	{
		getKeyListener().addListener(listener);
	}

	private WFCFocusListener getFocusListener()
	{
		if (FocusListener == null)
			FocusListener = new WFCFocusListener(this);
		return FocusListener;
	}

	public void dispose()
	{
		// The suggestion list lives in the panel, not inside this control, so it is disposed
		// separately before the field.
		if (suggestListBox != null)
			suggestListBox.dispose();
		super.dispose();
	}

	public void onGotFocus(Object sender, Event e)
	{
		// A suggestion picked in the list is written back once focus returns, then cleared so
		// later focus changes do not reapply it.
		if (suggestSeted)
		{
			suggestSeted = false;
			setText(suggestValue);
			suggestValue="";
		}
		imeMgr.StartIMEMode(this.getHandle());
	}

	/**
	 * Codes outside 0 to 2 give control alignment 0 but keep the previous alignTextFormat; codes 1
	 * and 2 map to format values 2 and 1, swapped relative to the control alignment.
	 */
	public void setAlignment(int gxAlignment)
	{
		int alignment = 0;
		switch (gxAlignment)
		{
			case 0:
				alignment = 0;
				alignTextFormat = 0;
				break;
			case 1:
				alignment = 1;
				alignTextFormat = 2;
				break;
			case 2:
				alignment = 2;
				alignTextFormat = 1;
				break;
		}
		setTextAlign(alignment);
	}

	public void doCut()
	{
		cut();
	}

	public int getIBackground()
	{
		return this.getBackColor().getRGB();
	}

	public void setIBackground(int backColor)
	{
		// Integer.MAX_VALUE means inherit the parent's back color, the same value
		// getParentIBackground returns when there is no parent.
		if (backColor != Integer.MAX_VALUE)
		{
			this.setBackColor(new Color(backColor));
		}
		else
			this.setBackColor(this.getParent().getBackColor());
	}

	public void setFillParent(boolean fillParent)
	{
		if (panel != null)
		{
			if (fillParent)
				panel.addFillParentListener(this);
			else
				panel.removeFillParentListener(this);
			fillParentChanged(this);
		}
	}

	public void setFocusTraversable(boolean focusTraversable)
	{
		this.focusTraversable = focusTraversable;
		this.setTabStop(focusTraversable);
	}

	public void setEchoChar(char echoChar)
	{
		setPasswordChar(echoChar);
	}

	public int getWidthInChars()
	{
		// Example: 150 pixels wide with an average character width of 7 gives 21.4, rounded to 21.
		return Math.round((float) getWidth() / getFont().getFontMetrics().averageWidth);
	}

	public void setIMEMode(int mode)
	{
		imeMgr.SetIMEMode(mode);
	}

	public void selectAllLeft()
	{
		// Does nothing on empty text; otherwise selects from 0 to one less than the width in
		// characters, e.g. 20 for a width of 21.
		if (getText().length() > 0)
		{
			PolicyEngine.assertPermission(PermissionID.SYSTEM);
			setSelectionStart(0);
			setSelectionEnd(getWidthInChars() - 1);
		}
	}

	public void validate()
	{
		invalidate();
	}

	public void setVisible(boolean visible)
	{
		// Raises the control over its siblings on every visibility change, hiding included.
		super.setVisible(visible);
		this.bringToFront();
	}

	public void cancelContextMenu()
	{
		// Installs an empty context menu in place of the default one.
		super.setContextMenu(new ContextMenu());
	}

	private void actionPerformed(Object sender, Event e)
	{
		Enumeration enumr = actionList.elements();
		while (enumr.hasMoreElements())
		{
			IActionListener l = (IActionListener) enumr.nextElement();
			// Each listener gets its own event object wrapping the same sender and event.
			l.actionPerformed(new WFCActionEvent(sender, e));
		}
	}

	public void addGXKeyListener(IGXKeyListener listener)
	{
		getGXKeyListener().addListener(listener);
	}

	public void removeFocusListener(IFocusListener listener)
	{
		getFocusListener().removeListener(listener);
	}

	private WFCMouseListener getMouseListener()
	{
		if (mouseListener == null)
			mouseListener = new WFCMouseListener(this);
		return mouseListener;
	}

	public int getLeftMargin()
	{
		return 0;
	}

	public void onTextChanged(Object sender, Event e)
	{
		// Notifies listeners in the order they were added, except while setText runs.
		if (inSetText)
			return;
		Enumeration enumr = onTextChangedListeners.elements();
		while (enumr.hasMoreElements())
		{
			ITextChangedListener l = (ITextChangedListener) enumr.nextElement();
			l.onTextChanged(sender);
		}
	}

	public void onLostFocusListBox(Object sender, Event e)
	{
		suggestListBox.setVisible(false);
	}

	public void onClickListBox(Object sender, Event e)
	{
		 // Copies the chosen item into the field and records it so onGotFocus reapplies it after
		 // focus() brings focus back.
		 setText((String) suggestListBox.getSelectedItem());
		 suggestListBox.setVisible(false);
		 suggestValue=getText();
		 suggestSeted=true;
		 this.focus();
	}

	public void onKeyUpListBox(Object sender, KeyEvent e)
	{
	// Space, tab, escape or enter accept the selected suggestion
	if (e.keyData == 32 || (e.keyData == 9 ||
			(e.keyData == 27 ||
			 (e.keyData == 13))))
		 {
			setText((String) suggestListBox.getSelectedItem());
			suggestListBox.setVisible(false);
			suggestValue = getText();
			suggestSeted = true;
			// Tab moves focus on through the last caller's focus manager instead of back to the
			// field; the recorded value is still reapplied whenever this field next gains focus.
			if (e.keyData == 9)
				GXWorkpanel.lastCaller().getFocusManager().transferFocus();
			else
				this.focus();
		}
		// Up or down arrow previews the selected suggestion
		if (e.keyData == 38 || (e.keyData == 40))
			if (suggestListBox.getSelectedItem() != null)
			{
				// The text follows the highlighted item while the list keeps focus and stays
				// visible.
				setText((String)suggestListBox.getSelectedItem());
			}
	}

	public boolean isEventSource(Object target)
	{
		if (target != this)
			return false;
		return true;
	}

	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	public void parentUpdate()
	{
		try
		{
			// Any exception from finding or updating the form is ignored.
			Control p = this.getForm();
			p.update();
		}
		catch (Exception ex)
		{
		}
	}

	public void setBorderType(int borderStyle)
	{
		// Codes 0 to 2 pass straight to the base border style; any other code leaves it unchanged.
		switch (borderStyle)
		{
			case 0:
				super.setBorderStyle(0);
				break;
			case 1:
				super.setBorderStyle(1);
				break;
			case 2:
				super.setBorderStyle(2);
				break;
			default:
				break;
		}
	}

	public void onKeyDown(Object sender, KeyEvent keyEvent)
	{
		// Down arrow moves focus into the suggestion list
		if (keyEvent.keyData == 40)
		{
			// Registered only by the suggestion constructor, so the list exists; the first item is
			// highlighted as focus moves there.
			suggestListBox.focus();
			suggestListBox.setSelectedIndex(0);
		}
	}

	public void requestFocus()
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		this.getForm().setActiveControl(this);
		// Selects all text only if the form actually accepted this control as the active one.
		if (this.getForm().getActiveControl() == this)
			selectAll();
	}

	public void onLostFocus(Object sender, Event e)
	{
		imeMgr.StopIMEMode(this.getHandle());
		if (suggestListBox != null)
			suggestListBox.setVisible(false);
	}

	public int getCaretPosition()
	{
		return getSelectionStart();
	}

	public void setCaretPosition(int position)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		// End and start set to the same position leave an empty selection with the caret there.
		setSelectionEnd(position);
		setSelectionStart(position);
	}

	public int getBottomMargin()
	{
		return 0;
	}

	public int getParentIBackground()
	{
		return(this.getParent() != null) ?
		 this.getParent().getBackColor().getRGB() : Integer.MAX_VALUE;
	}


	/**
	 * Same setup as the two-argument constructor plus a hidden suggestion list wired to this
	 * field's handlers; the list joins no container until the first suggestListBoxSetValue.
	 */
	public WFCTextField(GXPanel gxPanel, int style, boolean suggest)
	{
		this(gxPanel, style);
		super.addOnKeyDown(new KeyEventHandler(this, "onKeyDown"));
		suggestListBox = new ListBox();
		suggestListBox.setVisible(false);
		suggestListBox.addOnGotFocus(new EventHandler(this, "onGotFocusListBox"));
		suggestListBox.addOnLostFocus(new EventHandler(this, "onLostFocusListBox"));
		suggestListBox.addOnClick(new EventHandler(this, "onClickListBox"));
		suggestListBox.addOnKeyUp(new KeyEventHandler(this, "onKeyUpListBox"));
	}

	public void suggestListBoxSetValue(StringCollection suggest)
	{
		if (suggestListBox != null)
		{
			// The first call adds the list to both the panel's container and the panel control,
			// which needs a non-null panel.
			if (firstTime)
			{
				 panel.getContainer().add(suggestListBox);
				 ((Control)this.panel).add(suggestListBox);
				 firstTime = false;
			}
			int i = 1;
			suggestListBox.removeAll();
			// An empty collection clears the list without positioning or showing it; a non-empty
			// one is positioned and shown before its items are added, read with 1-based indexes.
			if (suggest.getCount() > 0)
			{
				initListBox(suggest);
			}
			while (i <= suggest.getCount())
			{
				suggestListBox.addItem(suggest.item(i));
				i++;
			}
		}
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		boolean readOnly = UIFactory.getClientPreferences().getFC_READONLY();
		// With the FC_READONLY client preference, disabling makes the field read-only instead;
		// isEnabled reports the stored flag either way.
		if (!readOnly)
			super.setEnabled(enabled);
		else
			super.setReadOnly(!enabled);
	}

	public String getText()
	{
		try
		{
			String s = super.getText();
			// The cache is used only after destruction and only for an empty native text; before
			// onDestroy has run the cache is null, so an exception here returns null.
			if (destroid && s.equals(""))
				return text;
			else
				return s;
		}
		catch (Exception e)
		{
			return text;
		}
	}
}
