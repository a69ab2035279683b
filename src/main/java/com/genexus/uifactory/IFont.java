/*
 * A font with name, size, byte style flags and a disposable peer.
 */
package com.genexus.uifactory;


public interface IFont
{
	void disposePeer();

	byte getGXBold();

	byte getGXItalic();

	int getGXSize();

	byte getGXStrikethru();

	byte getGXUnderline();

	String getName();

	Object getUIPeer();
}
