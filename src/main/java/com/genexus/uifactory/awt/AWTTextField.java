/*
 * Extends the AWT TextField to serve as an IPasswordField, acting as its own UI peer and as its
 * own action and text listener. Enter presses are relayed to the IActionListener list and user
 * edits to the ITextChangedListener list, while setText raises a flag so that the text event its
 * own change posts is dropped. Right and centre alignment are imitated by padding the text with
 * spaces measured against the field width, and drawValue paints the value with the same alignment.
 * The FC_READONLY client preference decides whether disabling only makes the field read-only or
 * disables it in AWT as well.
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
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.IPopupMenu;
import com.genexus.uifactory.ITextChangedListener;
import com.genexus.uifactory.UIFactory;

import java.awt.FontMetrics;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.util.Enumeration;
import java.util.Vector;

public class AWTTextField extends TextField implements IPasswordField, java.awt.event.ActionListener, java.awt.event.TextListener
{
	private	IFont font;
	private boolean focusTraversable=true; 
	/**
	 * Enabled state as last requested, kept apart from AWT's so that isEnabled can report it when
	 * FC_READONLY leaves the component itself enabled.
	 */
	private boolean enabled = true;
	/**
	 * 1 is right and 2 is centre; 0 and any other value are left, as read by setText and
	 * drawValue.
	 */
	private int	alignment;
	/**
	 * Width in pixels used for padding while the field's bounds width is 0, as before layout; -1
	 * until setGXWidth is called.
	 */
	private int gxWidth = -1;
    private AWTFocusListener FocusListener;
    private AWTGXKeyListener GXKeyListener;
    private AWTKeyListener KeyListener;
    private AWTMouseListener MouseListener;
    private java.util.Vector actionList = new java.util.Vector();
    private Vector onTextChangedListeners = new Vector();
    private boolean inSetText=false;

 	public AWTTextField(int size)
	{
		super(size);
		this.addActionListener(this);
		
		super.setEnabled(true);
		super.addTextListener(this);
	}
    
	public void setEnabled(boolean value) 
	{
		enabled = value;
		// With FC_READONLY set, the field stays enabled in AWT and only stops accepting edits;
		// otherwise it is also disabled in AWT.
		this.setEditable(value);
		if (!UIFactory.getClientPreferences().getFC_READONLY())
			super.setEnabled(value);
	}
    
    public boolean isEnabled()
    {
    	if (!UIFactory.getClientPreferences().getFC_READONLY())
    		return super.isEnabled();
        // Under FC_READONLY the AWT state stays enabled, so the stored flag supplies the requested
        // value.
        return super.isEnabled() && enabled; 
    }
    
    public void selectAllLeft()
    {
    	if(this.getText().length() > 0 )
		{
			this.setSelectionStart(0);
			this.setSelectionEnd( this.getText().length() );
		}
    }
    
    public void setGXWidth(int width)
    {
    	gxWidth = width;
    }
    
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

	public boolean isEventSource(Object source)
	{
		return (source==this);
	}
	
	public int getCaretPosition()
	{
		// With no selection the AWT caret is returned; with one, the lower end is returned, so a
		// selection from 2 to 5 gives 2.
		if( getSelectionStart() == getSelectionEnd() )
		{
			return super.getCaretPosition();
		}
		else if( getSelectionStart() > getSelectionEnd() )
			return getSelectionEnd();
		else
		 	return getSelectionStart();
	}

	public Object getUIPeer()
	{
		return this;
	}
	
	public void deselectAll() 
	{
		this.setSelectionEnd(0);
	}

	public boolean isFocusOwner()
	{
		java.awt.Frame frame = GXutil.getFrame(this);
		return frame!=null && frame.getFocusOwner()==this;
	}
	
	public void setScrollbars(int dx, int sx, int dy, int sy)
	{
	}
	
	
	public int getParentIBackground()
	{
		return super.getParent().getBackground().getRGB();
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
		super.setBackground(new java.awt.Color(color));	
	}
	public void setIForeground(int color)
	{
		super.setForeground(new java.awt.Color(color));	
		
	}
	public IFont getIFont()
	{
		// Returns the wrapper last given to setIFont, or null before any call; the AWT font is not
		// read.
		return font;
	}
	
	public void setIFont(IFont font)
	{
		this.font = font;
		super.setFont((java.awt.Font)font.getUIPeer());
	}
	
	public void setText(String text)
	{
		// Only a change of the shown text on a field with a peer posts a text event: the flag
		// waits for that event alone.
		String old = getText();
		// A flag still pending from an earlier call is saved so it can be restored if this call
		// posts no event.
		boolean pending = inSetText;
		inSetText=true;
	
		switch (alignment)
		{
			case 0:
			default:
					super.setText(text);
					break;
			case 1:
					super.setText(alignRight(text));
					break;
			case 2:
					super.setText(alignCenter(text));
					break;
		}
		// An undisplayed field or an unchanged text posts no event, so the saved flag is put back
		// rather than leaving one set that would swallow a later user edit.
		if (!isDisplayable() || getText().equals(old))
			inSetText = pending;
	}
	
	private String alignRight(String text)
	{
		FontMetrics f = getFontMetrics(getFont());
		// The laid-out width is preferred, and gxWidth is used only while the bounds width is 0.
		int sizeAlign = getBounds().width!=0 ? getBounds().width : gxWidth;
		int len=0;
		String s = text.trim();
		
		// Adds leading spaces one at a time until the padded, trimmed text is at least as wide as
		// the field; if text in a 100-pixel field needs 7 spaces to reach that width, the loop
		// stops at 7 and 5 spaces are used.
		while(f.stringWidth(GXutil.replicate(" ", len) + s) < sizeAlign)
		{
			len++;
		}
		
		if( len > 0)
			len -= 2;
		
		return GXutil.replicate(" ", len)+ s;
	}
	
	private String alignCenter(String text)
	{
		FontMetrics f = getFontMetrics(getFont());
		int sizeAlign = getBounds().width!=0 ? getBounds().width : gxWidth;
		int len=0;
		String s = text.trim();
		
		// Each added count pads both sides, and the loop stops at the first count whose total
		// width reaches the field width; that count is then cut by 2 on each side, as in
		// alignRight.
		while(f.stringWidth(GXutil.replicate(" ", len) + s + GXutil.replicate(" ", len))
			< sizeAlign)
		{
			len++;
		}
		
		if( len > 0)
			len -= 2;
		
		return GXutil.replicate(" ", len)+ s + GXutil.replicate(" ", len);
	}
	
	public void drawValue(IGraphics g, int x, int y, int w, int h)
	{
		java.awt.Graphics gr = (java.awt.Graphics) g.getUIPeer();
		FontMetrics f = getFontMetrics(getFont());
		// The whole cell is filled with the graphics' current colour before the colour is switched
		// to the field's foreground for the text.
		gr.fillRect(x, y, w, h);
		gr.setColor(getForeground());
		gr.setFont(getFont());
		int diff=0;
		if(alignment == 1)
		{
			// Right alignment keeps a 3-pixel gap, while centre splits the spare width; with w 100
			// and text 40 pixels wide the offset is 57 for right and 30 for centre.
			diff = w - f.stringWidth(getText()) - 3;
		}
		else if(alignment == 2)
		{
			diff = (w - f.stringWidth(getText()))/2;
		}
		// The baseline sits one font height minus the maximum descent below y, so the text's top
		// lines up near y.
		gr.drawString(getText(),x+diff, y+f.getHeight()-f.getMaxDescent());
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

	private AWTKeyListener getKeyListener()
	{
		if (this.KeyListener == null)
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
		actionList.addElement(value);
	}
	
	public void removeActionListener(IActionListener value)
	{
		actionList.removeElement(value);
	}
	
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		Enumeration es = actionList.elements();
		
		while (es.hasMoreElements())
		{
			IActionListener listener = (IActionListener) es.nextElement();
			listener.actionPerformed(new AWTActionEvent(e));
		}
		
	}
	
	
	public void textValueChanged(TextEvent e)
	{		
		
		// A pending flag marks the event posted by setText: the flag is cleared and the event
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
			listener.onTextChanged(source);
		}
		
	}
	
	public void addTextChangedListener(ITextChangedListener value)
	{
		onTextChangedListeners.addElement(value);
	}
	public void removeTextChangedListener(ITextChangedListener value)
	{
		onTextChangedListeners.removeElement(value);
	}

	public void parentUpdate()
	{
		
	}
	
	public void toUpperCase(IKeyEvent event)
	{
		java.awt.event.KeyEvent e = (java.awt.event.KeyEvent)event.getUIPeer();
		
		if (!e.isConsumed())
			e.setKeyChar(Character.toUpperCase(event.getKeyChar()));
	}
	
	public void setAlignment(int align)
	{
		this.alignment = align;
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
		selectAll();
	}
	public void doDelete()
	{
	}
	
	public void setIsPassword(int password)
	{
		isPassword=password;
		// Value 1 echoes '*' for each character; any other value sets echo character 0, which AWT
		// treats as showing the text as typed.
		if (password==1)
			super.setEchoChar('*');
		else
			super.setEchoChar('\0');
	}
	public byte getIsPassword()
	{
		return (byte)isPassword;
	}
	
    public void	dispose() 
    {
    }
	
	public void 	setIMEMode(int mode){;}
	
	public void cancelContextMenu()
	{
	}
	
	private int width;
	private int isPassword=0;

	public IPopupMenu getPopupMenu()
	{
		return null;
	}
	
	public void 	suggestListBoxSetValue(StringCollection bc)
	{
		
	}
}
