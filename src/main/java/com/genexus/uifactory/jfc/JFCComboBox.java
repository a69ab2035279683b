/*
 * The Swing combo box behind GXComboBox: a JComboBox of the items' descriptions that is an
 * IComponent for GUIObject and the work panel, and an IChoice whose item height the grid sets.
 * Focus, key and mouse listeners reach it through the AWT adapters, created on first use.
 */
package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.awt.AWTActionEvent;
import com.genexus.uifactory.awt.AWTFocusListener;
import com.genexus.uifactory.awt.AWTKeyListener;
import com.genexus.uifactory.awt.AWTMouseListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.ComboPopup;

public class JFCComboBox extends JComboBox implements IComponent, IChoice
{
	private IFont font;
	private boolean focusTraversable = true;
	private AWTFocusListener focusListener;
	private AWTKeyListener keyListener;
	private AWTMouseListener mouseListener;

	/**
	 * Each Swing action (a choice made) reaches the listener as an AWTActionEvent.
	 */
	public void addActionListener(final IActionListener listener)
	{
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				listener.actionPerformed(new AWTActionEvent(e));
			}
		});
	}

	public void addFocusListener(IFocusListener listener)
	{
		if (focusListener == null)
			focusListener = new AWTFocusListener(this);
		focusListener.addListener(listener);
	}

	public void addKeyListener(IKeyListener listener)
	{
		if (keyListener == null)
			keyListener = new AWTKeyListener(this);
		keyListener.addListener(listener);
	}

	public void addMouseListener(IMouseListener listener)
	{
		if (mouseListener == null)
			mouseListener = new AWTMouseListener(this);
		mouseListener.addListener(listener);
	}

	/**
	 * The rows of the drop-down list get this fixed height.
	 */
	public void setItemHeight(int height)
	{
		((ComboPopup) getUI().getAccessibleChild(this, 0)).getList().setFixedCellHeight(height);
	}

	public int getIBackground()
	{
		return getBackground().getRGB();
	}

	public int getIForeground()
	{
		return getForeground().getRGB();
	}

	/**
	 * Integer.MAX_VALUE when there is no parent.
	 */
	public int getParentIBackground()
	{
		return getParent() == null ? Integer.MAX_VALUE : getParent().getBackground().getRGB();
	}

	public void setIBackground(int color)
	{
		setBackground(new Color(color));
	}

	public void setIForeground(int color)
	{
		setForeground(new Color(color));
	}

	public IFont getIFont()
	{
		return font;
	}

	public void setIFont(IFont font)
	{
		this.font = font;
		setFont((Font) font.getUIPeer());
	}

	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	public void setFocusTraversable(boolean focusTraversable)
	{
		this.focusTraversable = focusTraversable;
	}

	public Object getUIPeer()
	{
		return this;
	}

	public boolean isEventSource(Object source)
	{
		return source == this;
	}
}
