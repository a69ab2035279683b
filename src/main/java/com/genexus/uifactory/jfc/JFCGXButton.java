/*
 * A Swing button that the constructor captions, places on the panel's peer container at the given
 * bounds and hands the panel's key listeners. Swing reports presses to the button itself, and
 * actionPerformed passes each one on to the stored IActionListeners as an AWTActionEvent. Mouse
 * listeners all go through one AWTMouseListener that is made on first use. firesEvents is only
 * kept and returned here.
 */
package com.genexus.uifactory.jfc;

import com.genexus.PrivateUtilities;
import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.awt.AWTActionEvent;
import com.genexus.uifactory.awt.AWTKeyListener;
import com.genexus.uifactory.awt.AWTMouseListener;

import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

/**
 * A push button on a GXPanel, with the panel's key handling. Its presses reach every
 * IActionListener added, in the order they were added.
 */
public class JFCGXButton extends JButton implements IGXButton, ActionListener
{
	/**
	 * Starts true and is only read and written through firesEvents and setFiresEvents.
	 */
	private boolean firesEvents = true;
	private Vector actionListeners = new Vector();
	private AWTMouseListener mouseListener;

	public JFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		setCaption(caption);
		setFont((Font) font.getUIPeer());
		// With no margin the caption can use the button's whole bounds.
		setMargin(new Insets(0, 0, 0, 0));
		// The button is registered with Swing as its own ActionListener; this is the only path by
		// which presses reach actionPerformed below.
		addActionListener(this);
		((Container) panel.getIPanel().getUIPeer()).add(this);
		setBounds(left, top, width, height);
		AWTKeyListener keyListener = new AWTKeyListener(this);
		// Only the key listeners the panel holds now are copied; ones added to the panel later
		// never reach this button.
		Enumeration keys = panel.getKeyListeners();
		while (keys.hasMoreElements())
			keyListener.addListener((IKeyListener) keys.nextElement());
	}

	/**
	 * The character after '&' becomes the mnemonic.
	 */
	public void setCaption(String caption)
	{
		setText(PrivateUtilities.removeMnemonicKey(caption));
		// A space from getMnemonic is taken to mean the caption has no '&', so the mnemonic is
		// left as it is.
		if (PrivateUtilities.getMnemonic(caption) != ' ')
			setMnemonic(PrivateUtilities.getMnemonic(caption));
	}

	public void addActionListener(IActionListener listener)
	{
		actionListeners.addElement(listener);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Each listener gets its own new AWTActionEvent built from the same Swing event.
		Enumeration listeners = actionListeners.elements();
		while (listeners.hasMoreElements())
			((IActionListener) listeners.nextElement()).actionPerformed(new AWTActionEvent(e));
	}

	public void addMouseListener(IMouseListener listener)
	{
		// The first call makes the wrapper, and later calls add to that same one.
		if (mouseListener == null)
			mouseListener = new AWTMouseListener(this);
		mouseListener.addListener(listener);
	}

	public boolean firesEvents()
	{
		return firesEvents;
	}

	public void setFiresEvents(boolean firesEvents)
	{
		this.firesEvents = firesEvents;
	}

	public void setGXVisible(int visible)
	{
		// Any nonzero value shows the button, so both 1 and -1 mean visible.
		setVisible(visible != 0);
	}

	public void setTooltip(String tooltip)
	{
		setToolTipText(tooltip);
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
