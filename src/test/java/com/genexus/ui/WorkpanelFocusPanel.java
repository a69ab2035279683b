package com.genexus.ui;

import com.genexus.ModelContext;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

/**
 * A work panel of five text fields and a button, listed in that order; field 1 is disabled, 2
 * hidden and 3 out of the tab order. Each field joins the panel as GUIObject joins its control.
 */
class WorkpanelFocusPanel extends GXWorkpanel
{
	ITextArea[] fields = new ITextArea[5];
	IGXButton button;
	int actions;
	int focusFirst;

	WorkpanelFocusPanel()
	{
		super(0, new ModelContext(WorkpanelFocusPanel.class));
	}

	protected String getFrmTitle()
	{
		return "Focus";
	}

	protected int getFrmLeft()
	{
		return 0;
	}

	protected int getFrmTop()
	{
		return 0;
	}

	protected int getFrmWidth()
	{
		return 200;
	}

	protected int getFrmHeight()
	{
		return 150;
	}

	protected void screen()
	{
		GXPanel panel = new GXPanel(this, 0, 0, 200, 150);
		IFocusableControl[] list = new IFocusableControl[6];
		for (int i = 0; i < 5; i++)
		{
			list[i] = fields[i] = UIFactory.getTextField(panel, 10, 5 + 25 * i, 100, 20, 10, 0);
			panel.add(fields[i], 10, 5 + 25 * i, 100, 20);
			for (Enumeration keys = panel.getKeyListeners(); keys.hasMoreElements(); )
				fields[i].addKeyListener((IKeyListener) keys.nextElement());
		}
		list[5] = button = UIFactory.getGXButton(panel, "&Go", 120, 5, 60, 23, UIFactory.getFont("Dialog", 0, 8));
		button.addActionListener(this);
		focusManager.setControlList(list);
		fields[1].setEnabled(false);
		fields[2].setVisible(false);
		focusManager.setTabstop(fields[3], false);
	}

	protected void setFocusFirst()
	{
		if (focusFirst > 0)
			setFocus(fields[focusFirst], true);
	}

	protected void actionEventDispatch(Object eventSource)
	{
		if (button.isEventSource(eventSource))
			actions++;
	}

	/**
	 * Delivers a key press to the control as AWT does, on the event thread.
	 */
	void press(IFocusableControl control, int keyCode, int modifiers) throws Exception
	{
		Component c = (Component) control.getUIPeer();
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	void close() throws Exception
	{
		EventQueue.invokeAndWait(this::cleanup);
	}
}
