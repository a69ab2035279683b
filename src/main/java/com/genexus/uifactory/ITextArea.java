/*
 * A text control with text, caret and selection access, action and text-changed listeners, and
 * tooltips through ITooltipable. It also has layout settings such as alignment, border, columns,
 * width and scrollbars, plus password and IME modes.
 */
package com.genexus.uifactory;

import com.genexus.internet.StringCollection;


public interface ITextArea extends IComponent, ITooltipable
{
	void addActionListener(IActionListener listener);

	void addTextChangedListener(ITextChangedListener listener);

	void deselectAll();

	void dispose();

	int getCaretPosition();

	/**
	 * The password flag is read back as a byte but set as an int.
	 */
	byte getIsPassword();

	String getSelectedText();

	int getSelectionEnd();

	int getSelectionStart();

	String getText();

	boolean isFocusOwner();

	void selectAllLeft();

	void setAlignment(int alignment);

	void setBorderType(int type);

	void setCaretPosition(int position);

	void setColumns(int columns);

	void setGXWidth(int width);

	void setIMEMode(int mode);

	void setIsPassword(int isPassword);

	void setScrollbars(int x, int y, int width, int height);

	void setText(String text);

	/**
	 * Gives the field the list of values it offers as suggestions.
	 */
	void suggestListBoxSetValue(StringCollection values);
}
