/*
 * Date version of GUIObject: values are Dates, and GXutil.nullDate counts as empty. A calendar
 * dialog can be opened from the CALENDAR menu item or by a click, depending on preferences.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IMenuItem;

import java.util.Date;

public class GUIObjectDate extends GUIObject
{
	/**
	 * setupCalendar runs after the superclass constructor, so Clear has already set the null date.
	 */
	public GUIObjectDate(GXComponent control)
	{
		super(control);
		setupCalendar();		
	}

	public GUIObject getNewInstance(GXComponent control)
	{
		return new GUIObjectDate(control);
	}

	public GUIObjectDate(GXComponent control, GXPanel panel, int left, int top, int width, int height, int background, int foreground, IFont font, boolean enabled, String cursor)
	{
		super(control, panel, left, top, width, height, background, foreground, font, enabled, cursor );
		setupCalendar();		
	}

	public Date getValue()
	{
		return control.getDateValue();
	}

	/**
	 * Only combo boxes have item values; other controls return the null date.
	 */
	public Date getItemValue(int i)
	{
		if (control instanceof GXComboBox)
			return ((GXComboBox) control).getDateValue(i);
		return GXutil.nullDate();
	}

	public boolean Empty()
	{
		return (this.control.getDateValue().equals(GXutil.nullDate()));
	}

	/**
	 * Sets the null date first, then lets the control run its own Clear.
	 */
	public void Clear()
	{
		control.setValue(GXutil.nullDate());
		control.Clear();
	}

	public String getInvalidMessage()
	{
		return Application.getClientMessages().getMessage("GXM_invaliddate");
	}

	public void actionPerformed(IActionEvent e)
	{
		// Only CALENDAR is handled here; other items go to the context handler.
		if (((IMenuItem)e.getSource()).getName().equals("CALENDAR")){
			askValue();
		}else{
			super.actionPerformed(e);
		}
	}


	/**
	 * The one-element array lets the calendar return the chosen date. If the last caller's handle
	 * cannot be read, the method returns and the value is unchanged.
	 */
	public void askValue(){
		Date[] value = new Date[1];
		value[0] = this.getValue();
		int hwnd;
		try{
			hwnd = GXWorkpanel.lastCaller().getHandle();
		}catch(Exception ex){
			return;
		}
			wcalendar calendar = new wcalendar(hwnd);
			calendar.execute(value);
			control.setValue(value[0]);
	}

}
