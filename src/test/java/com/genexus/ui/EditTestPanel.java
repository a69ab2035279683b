/*
 * Builds the work panel that EditTest drives: screen lays out nine edit fields down one column, a
 * date combo box beside them and a prompt button tied to the name field. edit wraps each field in
 * a GUIObjectDate for Java date types or a Field otherwise, and keeps some of those objects by
 * picture. Static helpers give the tests dates, Swing peers and typing.
 */
package com.genexus.ui;

import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.GregorianCalendar;

/** A work panel of edit fields, each joined to its GXPanel by a GUIObject as generated panels do, and a combo box of two dates. */
class EditTestPanel extends GXWorkpanel
{
	GXPanel panel;
	GXEdit name, any, digits, amount, small, date, longDate, stamp, notes;
	GUIObject nameObj;
	GUIObjectDate dateObj, stampObj, comboObj;
	GXComboBox combo;
	IGXButton prompt;
	/**
	 * Next free y; each edit moves it down by its height plus 5.
	 */
	private int top = 5;

	/** The GUIObject of a text or number field. */
	static class Field extends GUIObject
	{
		Field(GXComponent control)
		{
			super(control);
		}

		Field(GXComponent control, GXPanel panel, int top, int height, IFont font)
		{
			// Placed at x 10 with width 150, like the date objects made in edit.
			super(control, panel, 10, top, 150, height, 0xFFFFFF, 0, font, true, "");
		}

		public void Clear()
		{
			// A text field is cleared by giving it an empty string value.
			control.setValue("");
		}

		public GUIObject getNewInstance(GXComponent control)
		{
			// Wraps the given control without placing it on a panel.
			return new Field(control);
		}
	}

	EditTestPanel()
	{
		super(0, new ModelContext(EditTestPanel.class));
	}

	protected String getFrmTitle() { return "Edit"; }
	protected int getFrmLeft() { return 0; }
	protected int getFrmTop() { return 0; }
	protected int getFrmWidth() { return 400; }
	protected int getFrmHeight() { return 420; }
	protected GXMenuBar getMenuBar() { return null; }

	private GXEdit edit(int length, String picture, int type, boolean hasSign, int rows)
	{
		IFont font = UIFactory.getFont("Dialog", 0, 12);
		// Height scales with rows: one for most fields, four for notes.
		int height = rows * UIFactory.getFontHeight(panel, font);
		GXEdit edit = new GXEdit(length, picture, font, 10, top, 150, height, panel, false, 2, type, hasSign);
		GUIObject object = GXTypeConstants.isJavaDate(type) ? new GUIObjectDate(edit, panel, 10, top, 150, height, 0xFFFFFF, 0, font, true, "")
			: new Field(edit, panel, top, height, font);
		top += height + 5;
		// Objects are kept by picture: in screen only name uses '@!', only date uses '99/99/99'
		// and only stamp has a colon.
		if (picture.equals("@!"))
			nameObj = object;
		else if (picture.equals("99/99/99"))
			dateObj = (GUIObjectDate) object;
		else if (picture.indexOf(':') != -1)
			stampObj = (GUIObjectDate) object;
		return edit;
	}

	protected void screen()
	{
		// Must exist before the edit calls, which measure fonts against it and place each field on
		// it.
		panel = new GXPanel(this, 0, 0, 400, 420);
		name = edit(5, "@!", 0, true, 1);
		any = edit(10, "XXXXXXXXXX", 0, true, 1);
		digits = edit(4, "9999", 0, true, 1);
		amount = edit(9, "ZZ,ZZ9.99", 0, false, 1);
		small = edit(7, "ZZZ9.99", 0, true, 1);
		date = edit(8, "99/99/99", GXTypeConstants.DATE, true, 1);
		longDate = edit(10, "99/99/9999", GXTypeConstants.DATE, true, 1);
		stamp = edit(16, "99/99/9999 99:99", GXTypeConstants.DATETIME, true, 1);
		notes = edit(20, "XXXXXXXXXXXXXXXXXXXX", GXTypeConstants.LONGVARCHAR, true, 4);
		combo = new GXComboBox();
		combo.addItem(day(2024, 1, 15), "Start");
		combo.addItem(day(2024, 6, 30), "End");
		comboObj = new GUIObjectDate(combo, panel, 200, 5, 150, 22, 0xFFFFFF, 0, UIFactory.getFont("Dialog", 0, 12), true, "");
		prompt = UIFactory.getGXButton(panel, "...", 165, 5, 25, 20, UIFactory.getFont("Dialog", 0, 12));
		// The prompt then follows the name object's visibility and enabled state.
		nameObj.setPrompt(prompt);
		// Only these three objects are in the focus order that EditTest checks.
		focusManager.setControlList(new IFocusableControl[] { nameObj, dateObj, comboObj });
	}

	static Date day(int year, int month, int day)
	{
		// Calendar months count from zero, hence month - 1.
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	static Component peer(GXComponent control)
	{
		return (Component) control.getIComponent().getUIPeer();
	}

	/** Types the characters into the component as AWT does, on the event thread. */
	static void type(Component c, String keys) throws Exception
	{
		EventQueue.invokeAndWait(() ->
		{
			for (char ch : keys.toCharArray())
				c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
		});
	}

	void close() throws Exception
	{
		// cleanup runs on the event thread and close waits for it to finish.
		EventQueue.invokeAndWait(this::cleanup);
	}
}
