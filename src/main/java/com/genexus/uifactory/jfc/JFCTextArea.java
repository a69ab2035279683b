/*
 * Presents a multi-line, word-wrapping text box as an ITextArea. The scroll pane is the peer
 * handed out, while text, caret, selection, clipboard and listener calls go to the inner
 * JFCJTextArea. Colour, font and border changes are set on the pane and copied to the inner box.
 * Focus, key, GX key and mouse adapters are created lazily and bound to the inner box, and a popup
 * menu is built on first request and reused.
 */
package com.genexus.uifactory.jfc;

import com.genexus.GXutil;
import com.genexus.internet.StringCollection;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.IPopupMenuable;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;
import com.genexus.uifactory.awt.AWTActionEvent;
import com.genexus.uifactory.awt.AWTFocusListener;
import com.genexus.uifactory.awt.AWTGXKeyListener;
import com.genexus.uifactory.awt.AWTKeyListener;
import com.genexus.uifactory.awt.AWTMouseListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

public class JFCTextArea extends JScrollPane implements ITextArea, ActionListener, IPopupMenuable
{

	JFCJTextArea editBox;
	GXPanel panel;
	int borderType;
	
	public JFCTextArea(String value, int rows, int columns, int style, GXPanel parent)
	{
		// Line wrap together with word wrap breaks long lines at word boundaries instead of
		// scrolling sideways.
		editBox = new JFCJTextArea(value, rows, columns);
		editBox.setLineWrap(true);
		editBox.setWrapStyleWord(true);
		getViewport().add(editBox);
		addActionListener(this);
		panel = parent;
	
	}

	public void setGXWidth(int width)
	{
	}
	public void selectAllLeft()
	{
		selectAll();
	}
	public void requestFocus()
	{
		editBox.requestFocus();
	}

	public boolean isFocusTraversable()
	{
		return editBox.isFocusTraversable();
	}
	
	public void setFocusTraversable(boolean focusTraversable)
	{
	}
	
	public String getText()
	{
		return editBox.getText();
	}

	public String getSelectedText()
	{
		return editBox.getSelectedText();
	}

	public int getCaretPosition()
	{
		return editBox.getCaretPosition();
	}

	public void setCaretPosition( int position )
	{
		editBox.setCaretPosition(position);
	}

	public int getSelectionEnd()
	{
		return editBox.getSelectionEnd();
	}

	public int getSelectionStart()
	{
		return editBox.getSelectionStart();
	}

	public void setSelectionEnd(int end)
	{
		editBox.setSelectionEnd(end);
	}

	public void setSelectionStart(int start)
	{
		editBox.setSelectionStart(start);
	}

	public void selectAll()
	{
		editBox.selectAll();
	}

	public void setColumns(int columns)
	{
		editBox.setColumns(columns);
	}

	public void setText(String text)
	{
		editBox.setText(text);
	}

	public boolean isEventSource(Object source)
	{
		return source == this.editBox;
	}

	public void parentUpdate()
	{
	}

	public void setEnabled(boolean enabled)
	{
		// Maps to editable rather than enabled, so a disabled area still lets the user select and
		// copy its text.
		editBox.setEditable(enabled);
	}

	public boolean getEnabled()
	{
		return editBox.isEditable();
	}

	public void setScrollbars(int borderType, int sbars, int border3D, int autoSize)
	{
	}

	public void setBorderType(int type)
	{
		borderType = type;
		// Type 1 takes the foreground colour at call time, which is why setIForeground calls this
		// again; a value outside 0 to 2 is stored but leaves the border as it was.
		switch (type)
		{
			case 0: editBox.setBorder(JFCUIFactory.BorderNone); break;
			case 1: editBox.setBorder(new LineBorder(getForeground(), 1)); break;
			case 2: editBox.setBorder(JFCUIFactory.Border3d); break;
		}
	}

	public Object getUIPeer()
	{
		// The peer is the scroll pane, not the inner text box, so code that needs the text
		// component must unwrap it, as JFCPopupMenu does.
		return this;
	}

	public void deselectAll()
	{
		// Only hides the highlight; the selection start and end stay where they were.
		editBox.getCaret().setSelectionVisible(false);
	}

	public void addActionListener(ActionListener l)
	{
	}

	public boolean isFocusOwner()
	{
		// Any exception while finding the frame or its focus owner yields false.
		try{
			return GXutil.getFrame(editBox).getFocusOwner() == editBox;
		}catch(Exception e)
		{return false;}
	}
	
	public int getParentIBackground()
	{
		// Integer.MAX_VALUE stands for no colour here, the same value setIBackground ignores.
		if (getParent() != null)
			return getParent().getBackground().getRGB();
		else
			return Integer.MAX_VALUE;
	}
	public int getIBackground()
	{
		return getBackground().getRGB();
	}

	public int getIForeground()
	{
		return getForeground().getRGB();
	}

	public void setIBackground(int background)
	{
		// Integer.MAX_VALUE means no background color is set
		if (background != Integer.MAX_VALUE)
		{
			// The pane takes the colour first and the inner box copies it, so both areas behind
			// the text match.
			setBackground(new Color(background));
			editBox.setBackground(getBackground());
		}
		repaint();
	}

	public void setIForeground(int foreground)
	{
		setForeground(new Color(foreground));
		editBox.setForeground(getForeground());
		repaint();
		// Reapplied so a type 1 line border picks up the new foreground colour.
		setBorderType(borderType);
	}

	IFont font;

	public IFont getIFont()
	{
		return font;
	}

	public void setIFont(IFont font)
	{
		this.font = font;
		// The font's peer must be a java.awt.Font; the inner box copies the pane's font so the two
		// match.
		setFont((Font) font.getUIPeer());
		editBox.setFont(getFont());
	}

	public void setTooltip(String text)
	{
		super.setToolTipText(text);
	}

	public String getTooltip()
	{
		return getToolTipText();
	}

	private AWTFocusListener FocusListener;

	private AWTFocusListener getFocusListener()
	{
		// Created on first use and bound to the inner box, where focus actually goes.
		if (FocusListener == null)
			FocusListener = new AWTFocusListener(editBox);
		return FocusListener;
	}

	public void removeFocusListener(IFocusListener listener)
	{
		getFocusListener().removeListener(listener);
	}

	public void addFocusListener(IFocusListener listener)
	{
		getFocusListener().addListener(listener);
	}

	private AWTKeyListener KeyListener;

	private AWTKeyListener getKeyListener()
	{
		// Like the focus adapter, this is built once and attached to the inner box, so keys typed
		// into the text reach the listeners.
		if (KeyListener == null)
			KeyListener = new AWTKeyListener(editBox);
		return KeyListener;
	}

	public void removeKeyListener(IKeyListener listener)
	{
		getKeyListener().removeListener(listener);
	}

	public void addKeyListener(IKeyListener listener)
	{
		getKeyListener().addListener(listener);
	}

	private AWTGXKeyListener GXKeyListener;

	private AWTGXKeyListener getGXKeyListener()
	{
		if (GXKeyListener == null)
			GXKeyListener = new AWTGXKeyListener(editBox);
		return GXKeyListener;
	}

	public void removeGXKeyListener(IGXKeyListener listener)
	{
		getGXKeyListener().removeListener(listener);
	}

	public void addGXKeyListener(IGXKeyListener listener)
	{
		getGXKeyListener().addListener(listener);
	}

	private AWTMouseListener MouseListener;

	private AWTMouseListener getMouseListener()
	{
		if (MouseListener == null)
			MouseListener = new AWTMouseListener(editBox);
		return MouseListener;
	}

	public void removeMouseListener(IMouseListener listener)
	{
		getMouseListener().removeListener(listener);
	}

	public void addMouseListener(IMouseListener listener)
	{
		getMouseListener().addListener(listener);
	}
	Vector actionList = new Vector();

	public void addActionListener(IActionListener listener)
	{
		actionList.addElement(listener);
	}

	public void removeActionListener(IActionListener listener)
	{
		actionList.removeElement(listener);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Each registered listener gets its own AWTActionEvent wrapping the same Swing event, in
		// the order the listeners were added.
		for (Enumeration en = actionList.elements(); en.hasMoreElements(); )
		{
			IActionListener listener = (IActionListener) en.nextElement();
			listener.actionPerformed(new AWTActionEvent(e));
		}
	}

	public void addTextChangedListener(ITextChangedListener listener)
	{
	}

	public void removeTextChangedListener(ITextChangedListener listener)
	{
	}

	public void drawValue(IGraphics g, int x, int y, int w, int h)
	{
		Graphics gr = (Graphics) g.getUIPeer();
		FontMetrics fm = getFontMetrics(getFont());

		gr.setColor(getBackground());
		gr.fillRect(x, y, w, h);

		gr.setColor(getForeground());
		gr.setFont(getFont());
		// The baseline sits one line height below y less the max descent: y 10, height 16 and max
		// descent 4 give baseline 22.
		gr.drawString(getText(), x, y + fm.getHeight() - fm.getMaxDescent());
	}

	public void toUpperCase(IKeyEvent e)
	{
		KeyEvent keyEvent = ((KeyEvent) e.getUIPeer());
		// Events already consumed are left alone; otherwise the key char is replaced in place, so
		// the text box receives the upper-case letter.
		if (!keyEvent.isConsumed())
			keyEvent.setKeyChar(Character.toUpperCase(e.getKeyChar()));
	}

	public void setAlignment(int alignment)
	{
	}

	public int getTopMargin()
	{
		return 0;
	}

	public int getBottomMargin()
	{
		return 0;
	}

	public int getLeftMargin()
	{
		return 0;
	}

	private int width;

	public void setColWidth(int width)
	{
		this.width = width;
	}

	public float getAlignmentX()
	{
		return (float)0.0;
	}
	

	public void doCut()
	{
		editBox.cut();
	}      

	public void doCopy()
	{
		editBox.copy();

	}    

	public void doPaste()
	{
		editBox.paste();
	}

	public void doSelectAll()
	{
		editBox.selectAll();
	}

	public void doDelete()
	{
		// Replacing the selection with an empty string deletes it; with no selection nothing
		// changes.
		editBox.replaceSelection("");
	}

    private int isPassword=0;
    
	public void setIsPassword(int value)
	{
	  isPassword = value;
	}

	public byte getIsPassword()
	{
  	   // The stored int is narrowed to a byte, so 300 comes back as 44.
  	   return (byte)isPassword;
	}    
  
  public void setIMEMode(int mode)
  {}
  
  	public void suggestListBoxSetValue(StringCollection value)
	{
	}
	
	protected IPopupMenu popupMenu;	   
	public IPopupMenu getPopupMenu()
	{
		// Created on first request and reused; since this is an ITextArea, the popup gets the
		// default items and listens on the inner box.
		if (popupMenu == null)
			popupMenu = new JFCPopupMenu(this);
		return popupMenu;
	}

	public void dispose()
	{
	}
}
