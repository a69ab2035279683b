/*
 * A single-line Swing text input built on JPasswordField, so one control can show plain or masked
 * text through the ITextArea and IPasswordField interfaces. Swing action events are passed on to
 * the registered IActionListener objects. Text-change listeners are told about changes by a custom
 * document when characters are removed, and by replaceSelection. The onReplacement flag is shared
 * by replaceSelection and the document so that one replacement notifies the listeners only once.
 * Focus, key and mouse listeners go through AWT adapter objects that are created on first use.
 */
package com.genexus.uifactory.jfc;

import com.genexus.GXutil;
import com.genexus.internet.StringCollection;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.IPopupMenuable;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.awt.AWTActionEvent;
import com.genexus.uifactory.awt.AWTFocusListener;
import com.genexus.uifactory.awt.AWTGXKeyListener;
import com.genexus.uifactory.awt.AWTKeyListener;
import com.genexus.uifactory.awt.AWTMouseListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class JFCTextField extends JPasswordField implements ITextArea, ActionListener, IPasswordField, IPopupMenuable {
	private IFont font;
	private boolean focusTraversable = true;
	private int width;
	private boolean enabled = true;
	private int borderType;
	private int align = JTextField.LEADING;
	/**
	 * Set while a replacement or removal is notifying listeners; the document's remove checks it
	 * so that nested removals do not notify again.
	 */
	protected boolean onReplacement = false;
	private AWTFocusListener FocusListener;
	private AWTGXKeyListener GXKeyListener;
	private AWTKeyListener KeyListener;
	private AWTMouseListener MouseListener;
	/**
	 * Every Swing action on this field is sent again to each IActionListener in this list.
	 */
	Vector actionList = new Vector();
	private Vector onTextChangedListeners = new Vector();
	/**
	 * Guards setText against re-entry, so a call made from within setText returns without doing
	 * anything.
	 */
	private boolean inSetText = false;
	/**
	 * Stored as given; only the value 1 turns on masking.
	 */
	private int isPassword = 0;
	protected IPopupMenu popupMenu;

	public JFCTextField(int columns) {
		super(columns);
		// Registers this object as its own Swing ActionListener, which is how actionPerformed
		// receives the actions it forwards.
		addActionListener(this);
	}

	/**
	 * Swing calls this while building the field, so every field uses OnChangeListener as its
	 * document.
	 */
	protected Document createDefaultModel() {
		return new OnChangeListener();
	}

	/**
	 * A document that ignores null inserts and notifies text-change listeners after each removal;
	 * inserts do not notify by themselves.
	 */
	class OnChangeListener extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if (str == null) {
				return;
			}
			super.insertString(offs, str, a);
		}

		public void remove(int offs, int len) throws BadLocationException {
			super.remove(offs, len);
			// During replaceSelection the flag is already set, so removing the old selection stays
			// silent and the caller notifies once afterwards.
			if (!onReplacement) {
				onReplacement = true;
				java.util.Enumeration e = onTextChangedListeners.elements();
				while (e.hasMoreElements()) {
					((ITextChangedListener) e.nextElement()).onTextChanged(this);
				}
				onReplacement = false;
			}
		}
	}

	/**
	 * Sets onReplacement before delegating so the document's remove does not notify, then notifies
	 * every text-change listener once, whether or not any text was removed.
	 */
	public void replaceSelection(String content) {
		onReplacement = true;
		super.replaceSelection(content);
		java.util.Enumeration e = onTextChangedListeners.elements();
		while (e.hasMoreElements()) {
			((ITextChangedListener) e.nextElement()).onTextChanged(this);
		}
		onReplacement = false;
	}

	/**
	 * Repaints after every key event so the field is redrawn right after the key is handled.
	 */
	protected void processComponentKeyEvent(KeyEvent e) {
		super.processComponentKeyEvent(e);
		super.repaint();
	}

	/**
	 * A scroll offset of 0 keeps the start of a long value in view after everything is selected.
	 */
	public void selectAllLeft() {
		selectAll();
		setScrollOffset(0);
	}

	/**
	 * Empties the field through clear, sets the new text, and scrolls back to the start if the
	 * view had scrolled, so a long value shows its beginning.
	 */
	public void setText(String aText) {
		if (inSetText) {
			return;
		}
		inSetText = true;
		clear();
		super.setText(aText);
		if (getScrollOffset() > 0) {
			setScrollOffset(0);
		}
		inSetText = false;
	}

	/**
	 * With a selection, returns its lower end rather than Swing's caret, which may sit at either
	 * end. Dragging from 3 to 7 leaves the Swing caret at 7, but this returns 3.
	 */
	public int getCaretPosition() {

		if (getSelectionStart() == getSelectionEnd()) {
			return super.getCaretPosition();
		} else if (getSelectionStart() > getSelectionEnd()) {
			return getSelectionEnd();
		} else {
			return getSelectionStart();
		}
	}

	/**
	 * isEnabled always reports the requested state, but the Swing component is enabled or disabled
	 * only when the client preference FC_READONLY is on.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;

		if(UIFactory.getClientPreferences().getFC_READONLY())
			super.setEnabled(enabled);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isEventSource(Object source) {
		return source == this;
	}

	/**
	 * Reports the stored flag instead of Swing's own focus-traversal logic.
	 */
	public boolean isFocusTraversable() {
		return focusTraversable;
	}

	public void setFocusTraversable(boolean focusTraversable) {
		this.focusTraversable = focusTraversable;
	}

	/**
	 * 0 removes the border, 1 draws a one-pixel line in the current foreground colour and 2 uses
	 * the shared 3D border; any other value is stored but keeps the old border.
	 */
	public void setBorderType(int type) {
		borderType = type;
		switch (type) {
			case 0 :
				setBorder(JFCUIFactory.BorderNone);
				break;
			case 1 :
				setBorder(new LineBorder(getForeground(), 1));
				break;
			case 2 :
				setBorder(JFCUIFactory.Border3d);
				break;
		}
	}

	public void parentUpdate() {
	}

	public void setLocation(int x, int y) {
		super.setLocation(x, y);
	}

	public void setScrollbars(int aWidth, int aHeight, int RightMargin, int aMargins) {
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Only hides the selection highlight; the selection range and getSelectedText stay as they
	 * were.
	 */
	public void deselectAll() {
		getCaret().setSelectionVisible(false);
	}

	/**
	 * Returns an empty string instead of null when nothing is selected.
	 */
	public String getSelectedText() {
		if (super.getSelectedText() == null)
			return "";
		else
			return super.getSelectedText();
	}

	public Object getUIPeer() {
		return this;
	}

	public boolean isFocusOwner() {

		// A field that GXutil.getFrame finds no frame for reports false.
		Frame frame = GXutil.getFrame(this);
 		return frame != null && frame.getFocusOwner() == this;
	}

	/**
	 * Returns the parent's background as packed RGB, or Integer.MAX_VALUE when there is no parent.
	 */
	public int getParentIBackground() {
		if (getParent() != null)
			return getParent().getBackground().getRGB();
		else {
			return Integer.MAX_VALUE;
		}
	}
	public int getIBackground(){
		return getBackground().getRGB();
	}
	public int getIForeground(){
		return getForeground().getRGB();
	}
	public void repaint()
	{
		 // Paints at once instead of queuing; the setters below call super.repaint to use Swing's
		 // normal queued repaint instead.
		 paintImmediately(0, 0, getWidth(), getHeight());
	}
	public void setIBackground(int c) {
		setBackground(new Color(c));
		super.repaint();
	}
	public void setIForeground(int c) {
		// With FC_READONLY on, the disabled text colour is changed too, so a disabled field keeps
		// the chosen colour.
		if(UIFactory.getClientPreferences().getFC_READONLY())
			setDisabledTextColor(new Color(c));
		setForeground(new Color(c));
		super.repaint();
		// The border is rebuilt last because a type 1 line border takes its colour from the
		// foreground.
		setBorderType(borderType);
	}
	public IFont getIFont() {
		return font;
	}
	public void setIFont(IFont aFont) {
		font = aFont;
		// The IFont's peer must be an AWT Font; the IFont itself is kept so getIFont returns the
		// same object.
		setFont((Font) font.getUIPeer());
		super.repaint();
	}
	public void setTooltip(String s){
		super.setToolTipText(s);
	}
	public String getTooltip(){
		return getToolTipText();
	}
	/**
	 * Created once and reused, so adding and removing IFocusListener objects both reach the same
	 * adapter; the key and mouse getters below work the same way.
	 */
	private AWTFocusListener getFocusListener() {
		if (FocusListener == null) {
			FocusListener = new AWTFocusListener(this);
		}
		return FocusListener;
	}
	public void removeFocusListener(IFocusListener listener) {
		getFocusListener().removeListener(listener);
	}
	public void addFocusListener(IFocusListener listener) {
		getFocusListener().addListener(listener);
	}
	private AWTGXKeyListener getGXKeyListener() {
		if (GXKeyListener == null) {
			GXKeyListener = new AWTGXKeyListener(this);
		}
		return GXKeyListener;
	}
	public void removeGXKeyListener(IGXKeyListener listener) {
		getGXKeyListener().removeListener(listener);
	}
	public void addGXKeyListener(IGXKeyListener listener) {
		getGXKeyListener().addListener(listener);
	}
	private AWTKeyListener getKeyListener() {
		if (KeyListener == null) {
			KeyListener = new AWTKeyListener(this);
		}
		return KeyListener;
	}
	public void removeKeyListener(IKeyListener listener) {
		getKeyListener().removeListener(listener);
	}
	public void addKeyListener(IKeyListener listener) {
		getKeyListener().addListener(listener);
	}
	private AWTMouseListener getMouseListener() {
		if (MouseListener == null) {
			MouseListener = new AWTMouseListener(this);
		}
		return MouseListener;
	}
	public void removeMouseListener(IMouseListener listener) {
		getMouseListener().removeListener(listener);
	}
	public void addMouseListener(IMouseListener listener) {
		getMouseListener().addListener(listener);
	}
	/**
	 * Duplicates are kept, so a listener added twice is called twice.
	 */
	public void addActionListener(IActionListener listener) {
		actionList.addElement(listener);
	}
	public void removeActionListener(IActionListener listener) {
		actionList.removeElement(listener);
	}
	/**
	 * Each listener gets its own AWTActionEvent wrapping the Swing event, in the order the
	 * listeners were added.
	 */
	public void actionPerformed(ActionEvent e) {
		java.util.Enumeration enumActionListeners = actionList.elements();
		while (enumActionListeners.hasMoreElements()) {
			((IActionListener) enumActionListeners.nextElement()).actionPerformed(new AWTActionEvent(e));
		}
	}

	public void addTextChangedListener(ITextChangedListener aTextChangedListener) {
		onTextChangedListeners.addElement(aTextChangedListener);
	}

	public void removeTextChangedListener(ITextChangedListener aTextChangedListener) {
		onTextChangedListeners.removeElement(aTextChangedListener);
	}

	/**
	 * Fills the rectangle with the graphics' current colour, then draws the text at baseline y +
	 * fm.getHeight() - fm.getMaxDescent(). Left alignment starts at x. With Width 100 and text
	 * width 40, right alignment leaves a 3-pixel gap and starts at x + 57, and centring starts at
	 * x + 30.
	 */
	public void drawValue(IGraphics g, int x, int y, int Width, int Height) {

		Graphics graph = (Graphics) g.getUIPeer();
		FontMetrics fm = getFontMetrics(getFont());
		int xPosition = 0;

		graph.fillRect(x, y, Width, Height);

		graph.setColor(getForeground());
		graph.setFont(getFont());

		if (align == JTextField.RIGHT) {
			xPosition = Width - fm.stringWidth(getText()) - 3;
		} else if (align == JTextField.CENTER) {
			xPosition = (Width - fm.stringWidth(getText())) / 2;
		}
		graph.drawString(getText(), xPosition + x, y + fm.getHeight() - fm.getMaxDescent());

	}

	public void toUpperCase(IKeyEvent e) {
		KeyEvent kEvent = (KeyEvent) e.getUIPeer();
		// Changes the key character in place only if the event has not been consumed, so later
		// handlers see the upper-case character.
		if (!kEvent.isConsumed())
			kEvent.setKeyChar(Character.toUpperCase(e.getKeyChar()));
	}

	// Maps 0 = left, 1 = right, 2 = centered to the Swing alignment constants
	public void setAlignment(int alignment) {
		switch (alignment) {
			case 0 :
				align = JTextField.LEFT;
				break;
			case 1 :
				align = JTextField.RIGHT;
				break;
			case 2 :
				align = JTextField.CENTER;
				break;
		}
		// An unknown value leaves align unchanged and applies it again.
		setHorizontalAlignment(align);
	}
	/**
	 * Empties the text with left alignment set for a moment, then puts back the saved alignment.
	 */
	private void clear() {

		int alignment = align;

		super.setHorizontalAlignment(JTextField.LEFT);
		super.setText("");
		super.setHorizontalAlignment(alignment);

	}

	public void setGXWidth(int width) {
		  
	}
	/**
	 * Retorne la valeur de la marge en haut.
	 * @return int - Valeur de la marge en haut.
	 */
	public int getTopMargin() {
		return 0;
	}

	/**
	 * Retourne la valeur de la marge en bas.
	 * @return int - Valeur de la marge en bas.
	 */
	public int getBottomMargin() {
		return 0;
	}

	/**
	 * Retorne la valeur de la marge à gauche.
	 * @return int - Valeur de la marge à gauche.
	 */
	public int getLeftMargin() {
		return 0;
	}
	public void setColWidth(int width) {
		this.width = width;
	}
	public void doCut() {
		super.cut();
	}

	public void doCopy() {
		super.copy();
	}

	public void doPaste() {
		super.paste();
	}

	public void doSelectAll() {
		super.selectAll();
	}
	public void doDelete() {
		replaceSelection("");
	}

	/**
	 * 1 masks with '*'; any other value sets echo character 0, which shows the text unmasked.
	 */
	public void setIsPassword(int isPassword) {
		this.isPassword = isPassword;
		if (this.isPassword == 1) {
			setEchoChar('*');
		} else {
			setEchoChar((char) 0);
		}
	}

	public byte getIsPassword() {
		// Narrowed to byte, so values outside -128..127 wrap.
		return (byte) isPassword;
	}

	public void cancelContextMenu() {
	}
	public void setIMEMode(int value) {}
	public IPopupMenu getPopupMenu() {
		// Created on first request and reused after that.
		if (popupMenu == null) {
			popupMenu = new JFCPopupMenu(this);
		}
		return popupMenu;
	}
	public void suggestListBoxSetValue(StringCollection possibleValues) {
	}

	public void dispose() {
	}
}
