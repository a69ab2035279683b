package com.genexus.ui;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.wfc.WFCCheckBox;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A check box control (on a WFC check box: grids run in the WFC mode). It is checked while the
 * value given to it equals its checked value (for numbers, the same number); a boolean value is
 * the state itself. Its caption is the check box's text.
 */
public class GXCheckBox implements GXComponent
{
	private WFCCheckBox checkBox = new WFCCheckBox();
	private String checkedValue;
	private String gxCursor;

	public GXCheckBox(String checkedValue)
	{
		this.checkedValue = checkedValue;
	}

	public IComponent getIComponent()
	{
		return checkBox;
	}

	/** The box's height; the control is no higher. */
	public int getRealHeight()
	{
		return WFCCheckBox.SIZE;
	}

	/** The box's width; the control is no wider. */
	public int getRealWidth()
	{
		return WFCCheckBox.SIZE;
	}

	public boolean getState()
	{
		return checkBox.getChecked();
	}

	/** Sets the state as a click does, telling the item listeners. */
	public void setStateEvent(boolean state)
	{
		checkBox.setChecked(state, true);
	}

	public void Clear()
	{
		checkBox.setChecked(false, false);
	}

	public void addActionListener(IActionListener listener)
	{
		checkBox.addActionListener(listener);
	}

	public void addFocusListener(IFocusListener listener)
	{
		checkBox.addFocusListener(listener);
	}

	/** A check box of the same checked value, caption and font. */
	public Object copy()
	{
		GXCheckBox copy = new GXCheckBox(checkedValue);
		copy.setCaption(getCaption());
		copy.checkBox.setIFont(checkBox.getIFont());
		return copy;
	}

	public String getCaption()
	{
		return checkBox.getText();
	}

	public void setCaption(String caption)
	{
		checkBox.setText(caption);
	}

	public Date getDateValue()
	{
		return null;
	}

	public String getGXCursor()
	{
		return gxCursor;
	}

	public void setGXCursor(String cursor)
	{
		gxCursor = cursor;
	}

	public String getHelpId()
	{
		return "";
	}

	/** A check box has no text to format when it loses the focus. */
	public void onFocusLost()
	{
	}

	public void setValue(boolean value)
	{
		checkBox.setChecked(value, false);
	}

	public void setValue(double value)
	{
		setValue(BigDecimal.valueOf(value));
	}

	public void setValue(long value)
	{
		setValue(BigDecimal.valueOf(value));
	}

	public void setValue(BigDecimal value)
	{
		checkBox.setChecked(value.compareTo(new BigDecimal(checkedValue.trim())) == 0, false);
	}

	public void setValue(String value)
	{
		checkBox.setChecked(value.trim().equals(checkedValue.trim()), false);
	}

	public void setValue(Date value)
	{
		setValue(String.valueOf(value));
	}
}
