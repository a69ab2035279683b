/*
 * Wraps one SWT Control for a GXPanel, holding the requested bounds and font until a subclass
 * creates the control and calls initializeBase. initializeBase attaches traverse and dispose
 * listeners, binds the lazily created mouse, key and focus adapters to the control, applies the
 * font, registers the shape with the panel and copies the panel's key listeners. Geometry getters
 * and setters go through the panel, while visibility, enablement, colors, tooltip and cursor act
 * on the control directly. Colors set here are released when replaced or when the control is
 * disposed, and disposal first runs the dispose hook for subclasses.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFillParent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;
import com.genexus.uifactory.UIFactory;

import java.util.Enumeration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

public abstract class SWTComponentBase implements IComponent, DisposeListener , TraverseListener, IFillParent
{

	protected GXPanel panel;
	/**
	 * Bounds given at construction, passed to panel.setShape by initializeBase and reused by
	 * setIFont when it widens a text field.
	 */
	protected int x,y,w,h;

	String p_Tag = "";


	/**
	 * These two values are only stored and returned here.
	 */
	private byte FontUnderline;
	private byte FontStrikethru;

	Control control;

	private IFont font;
	private Color background;
	private Color foreground;

	/**
	 * The SWTPanel behind panel, or null when panel is null, in which case fill-parent handling
	 * does nothing.
	 */
	SWTPanel ipanel;

	/**
	 * Holds the last requested cursor id, updated even when the control is already disposed.
	 */
	private int cursorId;

		private SWTMouseListener MouseListener ;
		private SWTKeyListener KeyListener ;
		private SWTFocusListener FocusListener ;


	public SWTComponentBase(GXPanel panel)
	{
		this(panel, 0, 0, 0, 0, null);
	}

	public SWTComponentBase(GXPanel panel, int x, int y, int w, int h)
	{
		this(panel, x, y, w, h, null);
	}

	public SWTComponentBase(GXPanel panel, int x, int y, int w, int h, IFont font)
	{
		this.panel=panel;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.font=font;

		if( panel != null)
			ipanel = (SWTPanel) panel.getIPanel();
	}


	/**
	 * Subclasses call this once, after creating their control. It needs a non-null panel, since it
	 * calls panel.setShape.
	 */
	public void initializeBase(Control control)
	{
		reinitializeBase(control);

		if (font!=null)
			control.setFont( (Font)font.getUIPeer());

		panel.setShape(this, x, y, w, h);

		// Copies the key listeners the panel holds at this moment onto this component.
		addKeyListener();
	}

	protected void reinitializeBase(Control control)
	{
		this.control=control;
		control.addTraverseListener(this);
		control.addDisposeListener(this);

		// Adapters created before the control existed were built with a null control, so they are
		// rebound to the current one here.
		getMouseListener().setUIPeer(control);
		getKeyListener().setUIPeer(control);
		getFocusListener().setUIPeer(control);
	}

	public void setFillParent(boolean set)
	{
		if ( ipanel != null)
		{
			if (set)
				ipanel.addFillParentListener(this);
			else
				ipanel.removeFillParentListener(this);
		}
		// Recomputes the background at once, whether fill-parent was switched on or off.
		fillParentChanged(this);
 	}

	/**
	 * Takes its background from the component found at this one's top-left corner: a rectangle's
	 * fill color, another component's background, or the panel's background when nothing is found.
	 */
	public void fillParentChanged(IComponent comp)
	{
		if (ipanel != null)
		{
			Point p =  getLocation();
			// Radio buttons probe one pixel up and left, so a location of (10,20) looks up (9,19).
			if (this instanceof SWTGXRadioButton)
			{
				p.x--;
				p.y--;
			}
			IComponent c = ipanel.getComponentAt(p);
			if (c != null)
			{
				if (c instanceof SWTGXRectangle)
				{
					Color clr = ((SWTGXRectangle)c).getFillColor();
					if (clr != null)
					{
						this.setIBackground(SWTUtil.getRGB(clr));
					}
				}
				else
					this.setIBackground(c.getIBackground());

				// Only this branch redraws.
				invalidate();
			}
			else
			{
				this.setIBackground(ipanel.getIBackground());
			}
		}

	}

	public void setWaitCursor()
	{
		setMouseCursor(1);
	}

	public void setNormalCursor()
	{
		setMouseCursor(0);
	}

	public int getMouseCursor() {
		return cursorId;
	}

	// 1 = wait, 2 = vertical split, 3 = horizontal split, anything else = normal
	public void setMouseCursor(int id)
	{		 
		cursorId = id;
		if (!control.isDisposed())
		{
			switch (id) {
				
				case 1:
					control.setCursor(SWTUIFactory.WaitCursor);
					break;
				case 2:
					control.setCursor(SWTUIFactory.VSPLITCursor);
					break;
				case 3:
					control.setCursor(SWTUIFactory.HSPLITCursor);
					break;
				default:				
					control.setCursor(SWTUIFactory.NormalCursor);
					break;				
			}
		}
	}

	public GXPanel getPanel()
	{
		return panel;
	}

	private void addKeyListener()
	{
		Enumeration enumeration = panel.getKeyListeners();
		while (enumeration.hasMoreElements())
		{
			addKeyListener((IKeyListener) enumeration.nextElement());
		}
	}


	// Swt only implementations

	public IComponent getIComponent()
	{
		return this;
	}

	public Object getUIPeer()
	{
		return control;
	}

	public boolean isEventSource(Object event)
	{
		return event == getIComponent();
	}

	public void setGXEnabled(int set)
	{
		setEnabled( set !=0);
	}

	public byte getGXEnabled()
	{
		return (byte)(this.isEnabled() ? 1 : 0);
	}

	/**
	 * Any nonzero value shows the control, so both 1 and -1 do.
	 */
	public void setGXVisible(int set)
	{
		setVisible( set != 0);
	}

	public byte getGXVisible()
	{
		return (byte)(this.isVisible() ? 1 : 0);
	}

	/**
	 * Geometry is read from and written to the panel, not the SWT control.
	 */
	public int getHeight()
	{
		return panel.getComponentHeight(this);
	}

	public int getLeft()
	{
		return panel.getComponentLeft(this);
	}

	public int getTop()
	{
		return panel.getComponentTop(this);
	}

	public int getWidth()
	{
		return panel.getComponentWidth(this);
	}

	public void setHeight(int height)
	{
		panel.setComponentHeight(this, height);
	}

	public void setLeft(int left)
	{
		panel.setComponentLeft(this, left);
	}

	public void setTop(int top)
	{
		panel.setComponentTop(this, top);
	}

	public void setWidth(int width)
	{
		panel.setComponentWidth(this, width);
	}

	public void setFontBold(int set)
	{
		UIFactory.setFontBold(this, set);
	}

	/**
	 * Returns 0 when no font was given, while getFontName and getFontSize then answer the
	 * control's own font.
	 */
	public byte getFontBold()
	{
		byte bold =0;
		if (font != null)
			bold=font.getGXBold();
		return bold;
	}

	public void setFontItalic(int set)
	{
		UIFactory.setFontItalic(this, set);
	}

	public byte getFontItalic()
	{
		byte italic =0;
		if (font != null)
			italic=font.getGXItalic();
		return italic;
	}

	public void setFontName(String name)
	{
			UIFactory.setFontName(this,name);
	}

	public String getFontName()
	{
		return font != null ? font.getName() : control.getFont().getFontData()[0].getName();
	}

	public void setFontSize(int size)
	{
			UIFactory.setFontSize(this,size);
	}

	public byte getFontSize()
	{
		// The size is narrowed to a byte, so 200 becomes -56.
		return (byte)(font != null ? font.getGXSize() : control.getFont().getFontData()[0].getHeight());
	}

	public void setFontUnderline(int set)
	{
			FontUnderline = (byte)set;
	}

	public byte getFontUnderline()
	{
		return FontUnderline;
	}

	public void setFontStrikethru(int set)
	{
			FontStrikethru = (byte)set;
	}

	public byte getFontStrikethru()
	{
		return FontStrikethru;
	}

	public void setFocus()
	{
		requestFocus();
	}

	public void requestFocus()
	{
		control.setFocus();
	}

	public void setSize(int width, int height)
	{
		control.setSize(width, height);
	}

	public void setLocation(int x, int y)
	{
		control.setLocation(x, y);
	}

	public void setVisible(boolean visible)
	{
		control.setVisible(visible);
	}

	public void setEnabled(boolean enabled)
	{
		control.setEnabled(enabled);
	}

	public boolean isEnabled()
	{
		return control.isEnabled();
	}

	public boolean isVisible()
	{
		return control.getVisible();
	}

	public void setBounds(int x, int y, int width, int height)
	{
		control.setBounds(x, y, width, height);
	}

	public Point getSize()
	{
		return control.getSize();
	}

	public Point getLocation()
	{
		return control.getLocation();
	}

	
	/**
	 * Always reports true, and setFocusTraversable has no effect.
	 */
	public boolean isFocusTraversable() {
		return true;
	}

	public void setFocusTraversable(boolean on) {
	}
	public void setTooltip(String tooltipText)
	{
		control.setToolTipText(tooltipText);
	}

	public String getTooltip()
	{
		return control.getToolTipText();
	}

	public void setTag(String value)
	{
		p_Tag = value;
	}

	public String getTag()
	{
		return p_Tag;
	}

	public int getParentIBackground()
	{
		// Integer.MAX_VALUE marks a control that has no parent.
		int ret =Integer.MAX_VALUE;
		if (control.getParent() != null)
		{
			ret=SWTUtil.getRGB(control.getParent().getBackground());
		}
		return ret;
	}

	public int getIBackground()
	{
		return SWTUtil.getRGB(control.getBackground());
	}

	public int getIForeground()
	{
		return SWTUtil.getRGB(control.getForeground());
	}

	protected Color getBackground()
	{
		// Falls back to the control's current color when none was set through setIBackground.
		return (background != null) ? background : control.getBackground();
	}

	protected Color getForeground()
	{
		return (foreground != null) ? foreground : control.getForeground();
	}

	protected Color foreground()
	{
		return foreground;
	}

	public void setIBackground(int color)
	{
		// The previous color is released before being replaced. On the first call it is still
		// null.
		SWTUtil.disposeColor(background);
		background = SWTUtil.getColor(color);
		control.setBackground( background);
	}

	public void setIForeground(int color)
	{
		SWTUtil.disposeColor(foreground);
		foreground = SWTUtil.getColor(color);
		control.setForeground( foreground);
	}

	protected Font getFont()
	{
		return (Font)font.getUIPeer();
	}

	public IFont getIFont()
	{
		return font;
	}

	public void setIFont(IFont font)
	{
		control.setFont( (Font)font.getUIPeer());
		// When the ENLARGE_SWT_CTRLS preference is "1", a single-line text field whose font size
		// is 8 or less, or 15 or more, is widened by 5 at its construction position. With w=100
		// and size 8 it becomes 105 wide.
		if (UIFactory.getClientPreferences().getProperty("ENLARGE_SWT_CTRLS", "0").equals("1"))
			if ((this instanceof SWTTextField) && !(this instanceof SWTTextArea))
				if ((font.getGXSize() >= 15) || (font.getGXSize() <= 8))
					control.setBounds(x, y, w + 5, h);

		// Releases the old font, then keeps a new SWTFont built from the argument.
		SWTUtil.disposeFont(this.font);

		this.font=new SWTFont(font);
	}

	public void repaint()
	{
		control.redraw();
	}

	/**
	 * invalidate and validate both end in a redraw.
	 */
	public void invalidate()
	{
		repaint();
	}

	public void validate()
	{
		invalidate();
	}
	
	protected SWTMouseListener getMouseListener()
	{
		// Built with whatever control is set now, possibly null, which reinitializeBase later
		// corrects.
		if (MouseListener  == null)
			MouseListener = new SWTMouseListener(control, this );

		return MouseListener;

	}
	
	public void removeMouseListener(IMouseListener iml)
	{
		getMouseListener().removeListener(iml);
	}

	public void addMouseListener( IMouseListener iml)
	{
		getMouseListener().addListener( iml);	
	}

	public void addMouseMoveListener( IMouseMoveListener iml)
	{
		getMouseListener().addListener( iml);
	}	
	
	protected SWTKeyListener getKeyListener()
	{	
		if (KeyListener  == null)
			KeyListener = new SWTKeyListener(control, this );

		return KeyListener;
	}
	
	public void removeKeyListener(IKeyListener kl)
	{
		getKeyListener().removeListener(kl);
	}

	public void addKeyListener(IKeyListener kl)
	{
		getKeyListener().addListener(kl);
	}

	public void insertKeyListener(IKeyListener kl, int index)
	{
		getKeyListener().insertKeyListener( kl, index);
	}
	
	private SWTFocusListener getFocusListener()
	{	
		if (FocusListener  == null)
			FocusListener = new SWTFocusListener(control, this );

		return FocusListener;
	}
	
	public void removeFocusListener(IFocusListener fl)
	{
		getFocusListener().removeListener(fl);
	}

	public void addFocusListener(IFocusListener fl)
	{
		getFocusListener().addListener(fl);
	}

	public void keyTraversed(TraverseEvent e) {

	// Escape, Return and Tab traversals are cancelled, so focus stays on the control and the key
	// is delivered to it as an ordinary key event.
	if((e.detail & (SWT.TRAVERSE_ESCAPE |
													SWT.TRAVERSE_RETURN |
													SWT.TRAVERSE_TAB_PREVIOUS |
													SWT.TRAVERSE_TAB_NEXT)
	) != 0)
	{
		e.doit =false;
	}

	 }

	 public void widgetDisposed(DisposeEvent e) {
		 // The subclass hook runs before the colors and font are released.
		 dispose();
		 SWTUtil.disposeColor(background);
		 SWTUtil.disposeColor(foreground);
		 SWTUtil.disposeFont(font);
	 }

	 // Override to dispose custom members
	 protected void dispose()
	 {
	 }
	

}
