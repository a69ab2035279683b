/*
 * A combo box control: a list of items, each a description shown and the value it stands for.
 * setValue selects the item whose value is the one given (none when no item has it), the caption
 * is the selected description, and getDateValue reads the value of the selected item or, with an
 * index, of any item. Its control is a JFCComboBox (the JFC and AWT modes).
 */
package com.genexus.ui;

import com.genexus.GXutil;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.jfc.JFCComboBox;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

public class GXComboBox implements GXComponent
{
	private JFCComboBox comboBox = new JFCComboBox();
	private Vector values = new Vector();
	private String gxCursor;
	private String helpId = "";

	public void addItem(Object value, String description)
	{
		values.addElement(value);
		comboBox.addItem(description);
	}

	public Date getDateValue(int i)
	{
		return (Date) values.elementAt(i);
	}

	/**
	 * The null date while no item is selected.
	 */
	public Date getDateValue()
	{
		int i = comboBox.getSelectedIndex();
		return i == -1 ? GXutil.nullDate() : getDateValue(i);
	}

	/**
	 * Numbers match by value whatever their class, e.g. 2L the item of new BigDecimal("2.0").
	 */
	private void select(Object value)
	{
		int found = -1;
		for (int i = values.size() - 1; i >= 0; i--)
		{
			Object item = values.elementAt(i);
			if (item instanceof Number && value instanceof Number
				? new BigDecimal(item.toString()).compareTo(new BigDecimal(value.toString())) == 0
				: item.equals(value))
				found = i;
		}
		comboBox.setSelectedIndex(found);
	}

	public void setValue(boolean value)
	{
		select(Boolean.valueOf(value));
	}

	public void setValue(double value)
	{
		select(Double.valueOf(value));
	}

	public void setValue(String value)
	{
		select(value);
	}

	public void setValue(BigDecimal value)
	{
		select(value);
	}

	public void setValue(Date value)
	{
		select(value);
	}

	public void setValue(long value)
	{
		select(Long.valueOf(value));
	}

	public void Clear()
	{
	}

	/**
	 * A combo box with the same items, none selected.
	 */
	public Object copy()
	{
		GXComboBox copy = new GXComboBox();
		for (int i = 0; i < values.size(); i++)
			copy.addItem(values.elementAt(i), (String) comboBox.getItemAt(i));
		copy.setGXCursor(gxCursor);
		return copy;
	}

	public String getCaption()
	{
		return comboBox.getSelectedIndex() == -1 ? "" : (String) comboBox.getSelectedItem();
	}

	/**
	 * Selects the item with that description.
	 */
	public void setCaption(String caption)
	{
		comboBox.setSelectedItem(caption);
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
		return helpId;
	}

	public IComponent getIComponent()
	{
		return comboBox;
	}

	public void onFocusLost()
	{
	}

	public void addActionListener(IActionListener listener)
	{
		comboBox.addActionListener(listener);
	}

	public void addFocusListener(IFocusListener listener)
	{
		comboBox.addFocusListener(listener);
	}
}
