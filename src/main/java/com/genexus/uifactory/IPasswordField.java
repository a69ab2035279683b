/*
 * A text field (an ITextArea) that masks its input with an echo character and can cancel its
 * context menu.
 */
package com.genexus.uifactory;


public interface IPasswordField extends ITextArea
{
	void cancelContextMenu();

	void setEchoChar(char echoChar);
}
