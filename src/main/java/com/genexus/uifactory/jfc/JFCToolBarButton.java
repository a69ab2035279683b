/*
 * A toolbar button that keeps a name and a single IActionListener. Each click reaches that
 * listener as an AWTActionEvent whose command is the name. The integer visibility and enabled
 * setters treat non-zero as true, and their getters return 1 or 0. Check state and menu items are
 * not supported and always report 0.
 */
package com.genexus.uifactory.jfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBarButton;
import com.genexus.uifactory.awt.AWTActionEvent;

import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class JFCToolBarButton extends JButton implements IToolBarButton, ActionListener
{
	/**
	 * Shared by every button: 2 pixels at the bottom and right, none at the top and left.
	 */
	private static Insets margin = new Insets(0, 0, 2, 2);
	private String name;
	private IActionListener actionListener;

	public JFCToolBarButton(String image, String name, String tooltip, boolean isEnabled, boolean isSelected)
	{
		this.name = name;
		Image img = JFCUIFactory.getImage(image, this);
		// If no image is found, the button has no icon.
		if (img != null)
		{
			setIcon( new ImageIcon(img));
		}

		setToolTipText(tooltip);
		setEnabled(isEnabled);
		setMargin(margin);
		// Registers with Swing so that clicks reach actionPerformed below.
		addActionListener(this);
	}

	public String getName()
	{
		return name;
	}
	public Object getUIPeer() {
		return this;
	}
	public void clearActionListener() {
		actionListener = null;
	}
	/**
	 * Replaces any earlier listener instead of adding another, so only the last one set is called.
	 */
	public void addActionListener(IActionListener listener) {
		actionListener = listener;
	}

    public void actionPerformed(ActionEvent e) {
		// Clicks are ignored while no listener is set.
		if (actionListener != null)
			actionListener.actionPerformed(new AWTActionEvent(this, 0, name));
    }
	public void setTooltip(String tooltip) {
		setToolTipText(tooltip);
	}
	public boolean getVisible(){
		return isVisible();
	}
	public String getCaption() {
		return getText();
	}
	public void setCaption(String caption) {
		setText(caption);
	}
	public void setGXVisible(int visible) {
		setVisible(visible != 0);
	}
	public byte getGXVisible() {
		return isVisible() ? (byte)1 : (byte)0;
	}
	public void setGXEnabled(int enabled) {
		setEnabled(enabled != 0);
	}
	public byte getGXEnabled() {
		return isEnabled() ? (byte)1 : (byte)0;
	}
	public void setGXChecked(int checked) {
	}
	public byte getGXChecked() {
		return 0;
	}
	public int getMenuItemCount() {
		return 0;
	}

	public void removeMenuItem(int index) {
	}

	public void dispose() {
	}

}
