/*
 * Stand-in for com.ms.wfc.ui.Control (Microsoft's Java VM, WFC): a window. It keeps its state (bounds,
 * parent and children in z-order, front first, text, colours, font, visibility, enabled, context menu,
 * IME mode) and the handlers added for its events, which fireEvent calls as Windows' messages would.
 * Colours and font not set come from the parent. invalidate marks the control for painting and update
 * paints it then: onPaint draws into the control's surface, which createGraphics also draws into and
 * whose pixels Graphics.getPixel reads. One control at a time has the focus: focus() tells the old one
 * it lost the focus, then the new one that it is entered and got the focus.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.win32.MSG;

import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Vector;


public class Control extends Component
{
	private static Hashtable handles = new Hashtable();
	private static Control focused;
	private static int lastHandle = 1000;

	private Control parent;
	private Vector children = new Vector();
	private int x, y, width, height;
	private String text = "";
	private Color backColor, foreColor;
	private Font font;
	private boolean visible = true, enabled = true, tabStop = true, invalid = true, disposed;
	private ContextMenu contextMenu;
	private int handle, imeMode;
	private BufferedImage surface;

	public void add(Control control)
	{
		if (control.parent != null)
			control.parent.children.removeElement(control);
		control.parent = this;
		children.addElement(control);
	}

	public void remove(Control control)
	{
		children.removeElement(control);
		control.parent = null;
	}

	/**
	 * The children, front first.
	 */
	public Control[] getControls()
	{
		return (Control[]) children.toArray(new Control[children.size()]);
	}

	public void addOnClick(EventHandler handler)
	{
		addEventHandler("click", handler);
	}

	public void addOnDoubleClick(EventHandler handler)
	{
		addEventHandler("doubleClick", handler);
	}

	public void addOnDestroyHandle(EventHandler handler)
	{
		addEventHandler("destroyHandle", handler);
	}

	public void addOnEnter(EventHandler handler)
	{
		addEventHandler("enter", handler);
	}

	public void addOnGotFocus(EventHandler handler)
	{
		addEventHandler("gotFocus", handler);
	}

	public void addOnKeyDown(KeyEventHandler handler)
	{
		addEventHandler("keyDown", handler);
	}

	public void addOnKeyPress(KeyPressEventHandler handler)
	{
		addEventHandler("keyPress", handler);
	}

	public void addOnKeyUp(KeyEventHandler handler)
	{
		addEventHandler("keyUp", handler);
	}

	public void addOnLostFocus(EventHandler handler)
	{
		addEventHandler("lostFocus", handler);
	}

	public void addOnMouseDown(MouseEventHandler handler)
	{
		addEventHandler("mouseDown", handler);
	}

	public void addOnMouseEnter(EventHandler handler)
	{
		addEventHandler("mouseEnter", handler);
	}

	public void addOnMouseLeave(EventHandler handler)
	{
		addEventHandler("mouseLeave", handler);
	}

	public void addOnMouseMove(MouseEventHandler handler)
	{
		addEventHandler("mouseMove", handler);
	}

	public void addOnMouseUp(MouseEventHandler handler)
	{
		addEventHandler("mouseUp", handler);
	}

	public void addOnMouseWheel(MouseEventHandler handler)
	{
		addEventHandler("mouseWheel", handler);
	}

	public void addOnScroll(EventHandler handler)
	{
		addEventHandler("scroll", handler);
	}

	public void addOnTextChanged(EventHandler handler)
	{
		addEventHandler("textChanged", handler);
	}

	public void bringToFront()
	{
		if (parent != null)
		{
			parent.children.removeElement(this);
			parent.children.insertElementAt(this, 0);
		}
	}

	public void sendToBack()
	{
		if (parent != null)
		{
			parent.children.removeElement(this);
			parent.children.addElement(this);
		}
	}

	public boolean canFocus()
	{
		return visible && enabled && (parent == null || parent.canFocus());
	}

	/**
	 * Destroys the window and its children; the text goes with the window.
	 */
	public void dispose()
	{
		if (disposed)
			return;
		disposed = true;
		fireEvent("destroyHandle", new Event());
		Control[] controls = getControls();
		for (int i = 0; i < controls.length; i++)
			controls[i].dispose();
		if (parent != null)
			parent.children.removeElement(this);
		if (focused == this)
			focused = null;
		handles.remove(Integer.valueOf(handle));
		text = "";
	}

	public boolean isDisposed()
	{
		return disposed;
	}

	public void focus()
	{
		Control lost = focused;
		if (lost == this)
			return;
		focused = this;
		Form form = getForm();
		if (form != null)
		{
			form.activeControl = this;
			if (form.mdiParent != null)
				form.mdiParent.activeMDIChild = form;
		}
		if (lost != null)
			lost.fireEvent("lostFocus", new Event());
		fireEvent("enter", new Event());
		fireEvent("gotFocus", new Event());
	}

	public boolean getFocused()
	{
		return focused == this;
	}

	public Color getBackColor()
	{
		return backColor != null ? backColor : parent != null ? parent.getBackColor() : Color.LIGHTGRAY;
	}

	public void setBackColor(Color color)
	{
		backColor = color;
		invalidate();
	}

	public Color getForeColor()
	{
		return foreColor != null ? foreColor : parent != null ? parent.getForeColor() : Color.BLACK;
	}

	public void setForeColor(Color color)
	{
		foreColor = color;
		invalidate();
	}

	public Font getFont()
	{
		return font != null ? font : parent != null ? parent.getFont() : new Font("MS Sans Serif", 8, 0);
	}

	public void setFont(Font font)
	{
		this.font = font;
		invalidate();
	}

	/**
	 * A control whose back colour was set has a brush of it; one that shows its parent's has none.
	 */
	public Brush getBrush()
	{
		return backColor == null ? null : new Brush(backColor);
	}

	public Rectangle getBounds()
	{
		return new Rectangle(x, y, width, height);
	}

	public void setBounds(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		invalidate();
	}

	public void setLocation(int x, int y)
	{
		setBounds(x, y, width, height);
	}

	public Point getLocation()
	{
		return new Point(x, y);
	}

	public int getLeft()
	{
		return x;
	}

	public int getTop()
	{
		return y;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public Rectangle getClientRect()
	{
		return new Rectangle(0, 0, width, height);
	}

	public Point getClientSize()
	{
		return new Point(width, height);
	}

	public ContextMenu getContextMenu()
	{
		return contextMenu;
	}

	public void setContextMenu(ContextMenu menu)
	{
		contextMenu = menu;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		invalidate();
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setTabStop(boolean tabStop)
	{
		this.tabStop = tabStop;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
		invalidate();
		fireEvent("textChanged", new Event());
	}

	/**
	 * The first form that holds this control, or the control itself when it is a form.
	 */
	public Form getForm()
	{
		Control control = this;
		while (control != null && !(control instanceof Form))
			control = control.parent;
		return (Form) control;
	}

	public Control getParent()
	{
		return parent;
	}

	public int getHandle()
	{
		if (handle == 0)
		{
			handle = ++lastHandle;
			handles.put(Integer.valueOf(handle), this);
		}
		return handle;
	}

	public static Control fromHandle(int handle)
	{
		return (Control) handles.get(Integer.valueOf(handle));
	}

	public int getImeMode()
	{
		return imeMode;
	}

	public void setImeMode(int mode)
	{
		imeMode = mode;
	}

	/**
	 * A key that the control handles before its key events (Tab, for one); true when handled.
	 */
	protected boolean processCmdKey(MSG msg, int keyData)
	{
		return false;
	}

	public void invalidate()
	{
		invalid = true;
	}

	/**
	 * Paints the control now if it is visible and marked for painting.
	 */
	public void update()
	{
		if (invalid && visible)
		{
			invalid = false;
			Graphics graphics = createGraphics();
			onPaint(new PaintEvent(graphics, getClientRect()));
			graphics.dispose();
		}
	}

	protected void onPaint(PaintEvent e)
	{
	}

	/**
	 * A graphics on the control's surface, with its font and colours; the surface is made anew,
	 * filled with the back colour, when the control's size has changed.
	 */
	public Graphics createGraphics()
	{
		if (surface == null || surface.getWidth() != Math.max(width, 1) || surface.getHeight() != Math.max(height, 1))
		{
			surface = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
			new Graphics(surface).fill(0, 0, width, height, new Brush(getBackColor()));
		}
		Graphics graphics = new Graphics(surface);
		graphics.setFont(getFont());
		graphics.setTextColor(getForeColor());
		graphics.setBackColor(getBackColor());
		graphics.setBrush(new Brush(getBackColor()));
		return graphics;
	}
}
