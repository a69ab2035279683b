package com.genexus.uifactory.jfc;

import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IPanel;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.RootPaneContainer;
import javax.swing.WindowConstants;

/**
 * The window of a work panel in the JFC and AWT modes: a JFrame, or a JDialog for a modal panel
 * (owned by the last caller's window) and for one kept out of the taskbar. Its content pane is a
 * JFCPanel of the form's size. Swing has no switch for the maximize and minimize buttons alone:
 * a JFrame shows them as the window manager gives them, a JDialog has none.
 */
public class JFCFrame extends WindowAdapter implements WorkpanelFrame
{
	private GXWorkpanel workpanel;
	private Window window;
	private JFCPanel panel = new JFCPanel();
	private boolean ctrlBox;
	private int left;
	private int top;
	private boolean center;

	public JFCFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		this.workpanel = workpanel;
		this.ctrlBox = ctrlBox;
		boolean sizable = borderStyle == 2 || borderStyle == 5;
		if (modal || !showInTaskbar)
		{
			GXWorkpanel caller = GXWorkpanel.lastCaller();
			JDialog dialog = new JDialog(caller == null ? null : (Window) caller.getFrame().getUIPeer(), modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
			dialog.setUndecorated(borderStyle == 0);
			dialog.setResizable(sizable);
			dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			window = dialog;
		}
		else
		{
			JFrame frame = new JFrame();
			frame.setUndecorated(borderStyle == 0);
			frame.setResizable(sizable);
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			window = frame;
		}
		((RootPaneContainer) window).setContentPane(panel);
		if (icon.length() > 0)
			window.setIconImage(JFCUIFactory.getImage(icon, window));
		window.addWindowListener(this);
	}

	public Object getUIPeer()
	{
		return window;
	}

	public IPanel getPanel()
	{
		return panel;
	}

	public int getHandle()
	{
		return System.identityHashCode(window);
	}

	public void setTitle(String title)
	{
		if (window instanceof Frame)
			((Frame) window).setTitle(title);
		else
			((Dialog) window).setTitle(title);
	}

	public void setBounds(int left, int top, int width, int height, boolean center)
	{
		this.left = left;
		this.top = top;
		this.center = center;
		panel.setPreferredSize(new Dimension(width, height));
	}

	public void setIBackground(int color)
	{
		panel.setBackground(new Color(color));
	}

	public void setIForeground(int color)
	{
		panel.setForeground(new Color(color));
	}

	/**
	 * An AWT menu bar (the AWT mode) needs a Frame; a dialog shows none.
	 */
	public void setMenuBar(IMenuBar menuBar)
	{
		Object bar = menuBar.getUIPeer();
		if (bar instanceof JMenuBar)
			((RootPaneContainer) window).getRootPane().setJMenuBar((JMenuBar) bar);
		else if (window instanceof Frame)
			((Frame) window).setMenuBar((MenuBar) bar);
	}

	public void open()
	{
		window.pack();
		if (center)
			window.setLocationRelativeTo(null);
		else
			window.setLocation(left, top);
		window.setVisible(true);
	}

	public void dispose()
	{
		window.dispose();
	}

	public void windowActivated(WindowEvent e)
	{
		workpanel.windowActivated();
	}

	public void windowOpened(WindowEvent e)
	{
		workpanel.windowOpened();
	}

	public void windowClosing(WindowEvent e)
	{
		if (ctrlBox)
			workpanel.windowClosing();
	}
}
