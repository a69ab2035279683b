/*
 * Wraps a Swing menu item behind IMenuItem, choosing a check box item or a plain item at
 * construction and optionally adding a keyboard accelerator and a mnemonic. Whichever Swing event
 * the chosen item fires, a toggle or a click, goes to the single IActionListener as an action
 * event that carries the event name.
 */
package com.genexus.uifactory.jfc;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.awt.AWTActionEvent;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class JFCMenuItem implements IMenuItem, java.awt.event.ActionListener, java.awt.event.ItemListener
{

	JMenuItem menu;
	String name;

	IActionListener actionListener;


	public JFCMenuItem(java.lang.String caption,java.lang.String eventName,java.lang.String action,  int modifiers, boolean checkable,
					boolean enabled, boolean visible, int key)
	{
		this.name = eventName;

		// A checkable item starts checked and reports through item events, which fire on both
		// checking and unchecking; a plain item reports through action events.
		if (checkable)
		{
			menu = new javax.swing.JCheckBoxMenuItem(PrivateUtilities.removeMnemonicKey(caption),true);
			((JCheckBoxMenuItem)menu).addItemListener(this);
		}	else
		{
			menu = new javax.swing.JMenuItem(PrivateUtilities.removeMnemonicKey(caption));
			menu.addActionListener(this);
		}

		// A key of 0 means no accelerator.
		if (key != 0)
			menu.setAccelerator(getKeyStroke(modifiers,key));

			// A space from getMnemonic means the caption holds no mnemonic, so none is set.
			if (PrivateUtilities.getMnemonic(caption) != ' ')
					menu.setMnemonic(PrivateUtilities.getMnemonic(caption));
			menu.setEnabled(enabled);
			menu.setVisible(visible);
	}


	private KeyStroke getKeyStroke(int modifiers,int key)
	{
		int jfcModifiers = 0;

		// Only these three exact values map to a modifier; any other value, including a sum such
		// as 65536 + 131072, leaves the stroke with no modifier.
		switch (modifiers)
		{
			case 65536 : jfcModifiers = ActionEvent.SHIFT_MASK; break;
			case 131072 : jfcModifiers = ActionEvent.CTRL_MASK; break;
			case 262144 : jfcModifiers = ActionEvent.ALT_MASK; break;
		}

		// Insert and Delete keys are mapped to their AWT virtual key codes
		int awtKey=key;
		switch (key)
		{
			case 45 : awtKey = KeyEvent.VK_INSERT; break;
			case 46 : awtKey = KeyEvent.VK_DELETE; break;		
		}
		// Any key other than 45 or 46 is used unchanged as the AWT key code, so key 65 with
		// modifiers 131072 gives code 65 with CTRL.
		return KeyStroke.getKeyStroke(awtKey, jfcModifiers);
	}

	public java.lang.String getName()
	{
		return name;
	}

	public java.lang.Object getUIPeer()
	{
		return menu;
	}

	public void addActionListener(IActionListener listener)
	{
		// Only one listener is kept, and a later call replaces it.
		this.actionListener = listener;
	}

	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		actionListener.actionPerformed(new AWTActionEvent(this,0,name));
	}

	public void itemStateChanged(java.awt.event.ItemEvent e)
	{
		actionListener.actionPerformed(new AWTActionEvent(this,0,name));
	}

	public void setVisible(boolean visible)
	{
		menu.setVisible(visible);
	}

	public boolean getVisible()
	{
		return menu.isVisible();
	}

	public void setText(String text)
	{
		menu.setText(text);
	}

	public java.lang.String getText()
	{
		return menu.getText();
	}

	public String getCaption()
	{
		return menu.getText();
	}

	public void setCaption(String caption)
	{
		menu.setText(caption);
	}

	public void setGXVisible(int visible)
	{
		menu.setVisible(visible!=0);
	}

	public byte getGXVisible()
	{
		return (byte)(menu.isVisible()?1:0);
	}

	public void setGXEnabled(int enabled)
	{
		menu.setEnabled(enabled!=0);
	}

	public byte getGXEnabled()
	{
		return (byte)(menu.isEnabled()?1:0);
	}

	public void setGXChecked(int checked)
	{
	}

	public byte getGXChecked()
	{
		return (byte)(0);
	}

	public int getMenuItemCount()
	{
		return menu.getSubElements().length;
	}

	public void removeMenuItem(int index)
	{
		// Unlike JFCMenu, a bad index is not caught here, so the exception from Swing reaches the
		// caller.
		menu.remove(index);
	}

	public void dispose()
	{
	}
}
