/*
 * A key event; GXWorkpanel's key listener consumes it when the panel handled the key.
 */
package com.genexus.uifactory;


public interface IKeyEvent
{
	void consume();

	char getKeyChar();

	int getKeyCode();

	Object getSource();

	Object getUIPeer();

	boolean isConsumed();

	boolean isControlDown();

	boolean isShiftDown();
}
