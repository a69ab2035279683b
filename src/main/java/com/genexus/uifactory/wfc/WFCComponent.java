/*
 * Lets the UI factory drive a WFC control through IComponent, turning its colour, font, enabled,
 * visible and focus calls into the control's own calls. Each kind of listener joins one adapter
 * per control, created on first use and then kept, so the control's event handlers are registered
 * only once. The focus-traversal flag is stored and copied into the control's tab stop.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;


/**
 * The base of the WFC controls that paint themselves (image button, grid, rectangle, image): the
 * IComponent calls on a WFC control. Colours are packed 0xRRGGBB; the focus, key and mouse
 * listeners are handed on by the adapters, made when the first one is added.
 */
public class WFCComponent extends Control implements IComponent
{
	private WFCFocusListener focusListener;
	private WFCKeyListener keyListener;
	private WFCMouseListener mouseListener;
	private boolean focusTraversable = true;
	private int mouseCursor;

	public void addFocusListener(IFocusListener listener)
	{
		if (focusListener == null)
			focusListener = new WFCFocusListener(this);
		focusListener.addListener(listener);
	}

	public void addKeyListener(IKeyListener listener)
	{
		// Goes through getKeyListener so this call and outside callers share one adapter; a second
		// WFCKeyListener would register the control's key handlers again.
		getKeyListener().addListener(listener);
	}

	public WFCKeyListener getKeyListener()
	{
		if (keyListener == null)
			keyListener = new WFCKeyListener(this);
		return keyListener;
	}

	private WFCMouseListener getMouseListener()
	{
		if (mouseListener == null)
			mouseListener = new WFCMouseListener(this);
		return mouseListener;
	}

	public void addMouseListener(IMouseListener listener)
	{
		getMouseListener().addListener(listener);
	}

	public void addMouseMoveListener(IMouseMoveListener listener)
	{
		// Mouse and mouse-move listeners share the same WFCMouseListener adapter.
		getMouseListener().addListener(listener);
	}

	public int getIBackground()
	{
		return getBackColor().getRGB();
	}

	public void setIBackground(int color)
	{
		setBackColor(new Color(color));
	}

	public int getIForeground()
	{
		return getForeColor().getRGB();
	}

	public void setIForeground(int color)
	{
		setForeColor(new Color(color));
	}

	public IFont getIFont()
	{
		return new WFCFont(getFont());
	}

	public void setIFont(IFont font)
	{
		setFont((Font) font.getUIPeer());
	}

	public int getParentIBackground()
	{
		// When the control has no parent, Integer.MAX_VALUE is returned in place of a colour.
		return getParent() != null ? getParent().getBackColor().getRGB() : Integer.MAX_VALUE;
	}

	/**
	 * The GX cursor number the control shows.
	 */
	public int getMouseCursor()
	{
		return mouseCursor;
	}

	public void setMouseCursor(int cursor)
	{
		mouseCursor = cursor;
	}

	public Object getUIPeer()
	{
		return this;
	}

	public boolean isEnabled()
	{
		return getEnabled();
	}

	public boolean isVisible()
	{
		return getVisible();
	}

	public boolean isEventSource(Object source)
	{
		// Only events raised by this control itself match; events from other controls do not.
		return source == this;
	}

	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	public void setFocusTraversable(boolean focusTraversable)
	{
		this.focusTraversable = focusTraversable;
		// Keeps the control's tab stop in step with the stored flag, so Tab skips a control marked
		// not traversable.
		setTabStop(focusTraversable);
	}

	public void repaint()
	{
		// invalidate marks the whole control for repainting and update paints it at once, instead
		// of at the next paint message.
		invalidate();
		update();
	}

	public void requestFocus()
	{
		focus();
	}
}
