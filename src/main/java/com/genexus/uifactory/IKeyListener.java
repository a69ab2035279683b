/*
 * Receives key presses, releases and typed keys; GXWorkpanel acts only on presses.
 */
package com.genexus.uifactory;


public interface IKeyListener
{
	void keyPressed(IKeyEvent e);

	void keyReleased(IKeyEvent e);

	void keyTyped(IKeyEvent e);
}
