/*
 * Extends the AWT TextArea so it can serve as an ITextArea, acting as its own UI peer. It
 * registers itself as its own text listener and relays user edits to the ITextChangedListener
 * list, while setText raises a flag so that the one event a programmatic change posts is
 * swallowed. Focus, key, mouse and GX key listeners are held in adapter objects built on first
 * use. Many interface members, such as margins, tooltips and clipboard commands, do nothing or
 * return fixed values.
 */
package com.genexus.uifactory.awt;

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
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;

import java.awt.TextArea;
import java.util.Enumeration;
import java.util.Vector;

public class AWTTextArea extends TextArea implements ITextArea, java.awt.event.TextListener
{
	/**
	 * Returned by the isFocusTraversable override in place of the AWT default, so
	 * setFocusTraversable(false) changes what AWT sees; starts true.
	 */
	private boolean focusTraversable=true; 	
	private int width;
	private int isPassword=0;
    private AWTFocusListener FocusListener;
    private AWTKeyListener KeyListener;
    private AWTMouseListener MouseListener;
    private AWTGXKeyListener GXKeyListener;
    private Vector onTextChangedListeners = new Vector();
    /**
     * Set by setText just before a change that will post a text event, and cleared by
     * textValueChanged when that event arrives.
     */
    private boolean inSetText=false;

	public void setFocusTraversable(boolean value)
	{
		focusTraversable=value;
	}
	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}
	
	
	public void setBorderType(int type)
	{
	}
	public void setIMEMode(int mode)
	{
	}
	public IPopupMenu getPopupMenu()
	{
		return null;
	}
	
	public void suggestListBoxSetValue(StringCollection bc)
	{
		
	}
	public boolean isEventSource(Object source)
	{
		return (source==this);
	}
	public void selectAllLeft()
	{
		this.selectAll();		
	}
	 
 	public AWTTextArea(String text, int rows, int cols, int style, com.genexus.ui.GXPanel ContentPanel)
	{
		super(text, rows, cols, style);
		// Registering itself here means every text change, whether typed or set in code, reaches
		// textValueChanged.
		super.addTextListener(this);
	}
    
    public void setGXWidth(int width)
    {
    	
    }
    
	public Object getUIPeer()
	{
		return this;
	}
	
	public void setScrollbars(int dx, int sx, int dy, int sy)
	{
	}
	
	
	public void setText(String text)
	{
		// Only a change of the shown text on an area with a peer posts a text event.
		if (isDisplayable() && !getText().equals(text))
			inSetText=true;
		super.setText(text);
	}
	
	
	public boolean isFocusOwner()
	{
		java.awt.Frame frame = GXutil.getFrame(this);
		// True only when GXutil.getFrame finds a frame and that frame reports this area as its
		// focus owner; an area outside any frame is never the focus owner.
		return frame!=null && frame.getFocusOwner()==this;
	}
	
	public void deselectAll() 
	{
		// AWT pulls the selection start down to the new end, so both become 0 and any selection
		// collapses to the start of the text.
		this.setSelectionEnd(0);
	}

	public int getParentIBackground()
	{
		if (super.getParent() != null)
		{
			return super.getParent().getBackground().getRGB();
		}
		else
		{
			// Integer.MAX_VALUE stands for no parent; setIBackground ignores that value, so
			// copying a parentless result back leaves the colour unchanged.
			return Integer.MAX_VALUE;
		}
	}

	public int getIBackground()
	{
		return super.getBackground().getRGB();	
	}
	public int getIForeground()
	{
		return super.getForeground().getRGB();	
		
	}
	public void setIBackground(int color)
	{
		if (color!= Integer.MAX_VALUE)
		{
			super.setBackground(new java.awt.Color(color));	
		}
	}
	public void setIForeground(int color)
	{
		super.setForeground(new java.awt.Color(color));	
		
	}
	public IFont getIFont()
	{
		return new AWTFont(super.getFont());
	}
	
	public void setIFont(IFont font)
	{
		super.setFont((java.awt.Font)font.getUIPeer());
	}
	
	public void drawValue(IGraphics g, int x, int y, int w, int h)
	{
		java.awt.Graphics g1 = (java.awt.Graphics) g.getUIPeer();
		g1.drawString(getText(),x,y);
		
	}
	public void setTooltip(String value)
	{
		
	}
	public String getTooltip()
	{
		return "";
	}
	
	
    private AWTFocusListener getFocusListener()
    {
    	// Each adapter is made on first use, so a remove before any add still creates one.
    	if(this.FocusListener == null)
    	{
        	this.FocusListener = new AWTFocusListener(this);
    	}
    	return this.FocusListener;
	}
    
	public void removeFocusListener(IFocusListener value)
	{
		this.getFocusListener().removeListener(value);
	}
	
	public void addFocusListener(IFocusListener value)
	{
		this.getFocusListener().addListener(value);
	}
	
	private AWTKeyListener getKeyListener()
	{
		if(this.KeyListener == null)
		{
			this.KeyListener = new AWTKeyListener(this);	
		}
		return this.KeyListener;
	}
	
	public void removeKeyListener(IKeyListener value)
	{
		this.getKeyListener().removeListener(value);
	}
		
  
	public void addKeyListener(IKeyListener value)
	{
		this.getKeyListener().addListener(value);
	}
	private AWTMouseListener getMouseListener()
	{
		if(this.MouseListener == null)
		{
			this.MouseListener = new AWTMouseListener(this);	
		}
		return this.MouseListener;
	}
	public void removeMouseListener(IMouseListener value)
	{
		this.getMouseListener().removeListener(value);
	}
	public void addMouseListener(IMouseListener value)
	{
		this.getMouseListener().addListener(value);
	}
	
	public void addActionListener(IActionListener value)
	{
	}
	
	public void parentUpdate()
	{
		
	}
	
	public void toUpperCase(IKeyEvent event)
	{
		java.awt.event.KeyEvent e = (java.awt.event.KeyEvent)event.getUIPeer();
		
		// A key event already consumed by an earlier listener keeps its character; otherwise the
		// character is replaced by its upper-case form in the AWT event itself, so later handling
		// of that event sees the upper-case letter.
		if (!e.isConsumed())
			e.setKeyChar(Character.toUpperCase(event.getKeyChar()));
	}
	
    private AWTGXKeyListener getGXKeyListener()
    {
    	if(this.GXKeyListener == null)
    	{
        	this.GXKeyListener = new AWTGXKeyListener(this);
    	}
    	return this.GXKeyListener;
	}

    public void removeGXKeyListener(IGXKeyListener value)
    {
        this.getGXKeyListener().removeListener(value);
    }
    

    public void addGXKeyListener(IGXKeyListener value)
    {
    	this.getGXKeyListener().addListener(value);
    }

	public void textValueChanged(java.awt.event.TextEvent e)
	{		
		// A pending flag means this event came from setText: the flag is cleared and the event
		// dropped, so only user edits reach the listeners.
		if (inSetText)
		{
			inSetText=false;
			return;	
		}
		Object source = e.getSource();
		Enumeration es = onTextChangedListeners.elements();
		while (es.hasMoreElements())
		{
			ITextChangedListener listener = (ITextChangedListener)es.nextElement();
			// Listeners run in the order they were added, and each receives the event source,
			// which is this area.
			listener.onTextChanged(source);
		}
	}
	
	
	public void addTextChangedListener(ITextChangedListener value)
	{
		// Vector allows duplicates, so a listener added twice is called twice, and removeElement
		// drops only its first occurrence.
		onTextChangedListeners.addElement(value);
	}
	public void removeTextChangedListener(ITextChangedListener value)
	{
		onTextChangedListeners.removeElement(value);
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
	
	public void setColWidth(int width)
	{
		this.width = width;

	}

	public void doCut()
	{
	}
	public void doCopy()
	{
	}
	public void doPaste()
	{
	}
	public void doSelectAll()
	{
		this.selectAll();
	}
	public void doDelete()
	{
	}
	
	public void setIsPassword(int password)
	{
		isPassword=password;
	}
	
	public byte getIsPassword()
	{
		return (byte)isPassword;
	}

    public void	dispose() 
    {
    }

}
