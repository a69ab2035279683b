package com.genexus.uifactory;

import com.genexus.internet.StringCollection;


public interface ITextArea extends IComponent
{
	void addActionListener(IActionListener arg0);

	void addTextChangedListener(ITextChangedListener arg0);

	void deselectAll();

	void dispose();

	int getCaretPosition();

	byte getIsPassword();

	String getSelectedText();

	int getSelectionEnd();

	int getSelectionStart();

	String getText();

	boolean isFocusOwner();

	void selectAllLeft();

	void setAlignment(int arg0);

	void setBorderType(int arg0);

	void setCaretPosition(int arg0);

	void setColumns(int arg0);

	void setGXWidth(int arg0);

	void setIMEMode(int arg0);

	void setIsPassword(int arg0);

	void setScrollbars(int arg0, int arg1, int arg2, int arg3);

	void setText(String arg0);

	void suggestListBoxSetValue(StringCollection arg0);
}
