package com.genexus.ui;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import java.math.BigDecimal;
import java.util.Date;


public interface GXComponent
{
	void Clear();

	void addActionListener(IActionListener arg0);

	void addFocusListener(IFocusListener arg0);

	Object copy();

	String getCaption();

	Date getDateValue();

	String getGXCursor();

	String getHelpId();

	IComponent getIComponent();

	void onFocusLost();

	void setCaption(String arg0);

	void setGXCursor(String arg0);

	void setValue(boolean arg0);

	void setValue(double arg0);

	void setValue(String arg0);

	void setValue(BigDecimal arg0);

	void setValue(Date arg0);

	void setValue(long arg0);
}
