/*
 * Operations every work panel control offers: the setValue overloads take a value of each type,
 * getCaption and getDateValue read it back, copy makes a like control, and getIComponent gives the
 * uifactory component that the action and focus listeners are added to.
 */
package com.genexus.ui;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import java.math.BigDecimal;
import java.util.Date;


public interface GXComponent
{
	void Clear();

	void addActionListener(IActionListener listener);

	void addFocusListener(IFocusListener listener);

	Object copy();

	String getCaption();

	Date getDateValue();

	String getGXCursor();

	String getHelpId();

	IComponent getIComponent();

	void onFocusLost();

	void setCaption(String caption);

	void setGXCursor(String cursor);

	void setValue(boolean value);

	void setValue(double value);

	void setValue(String value);

	void setValue(BigDecimal value);

	void setValue(Date value);

	void setValue(long value);
}
