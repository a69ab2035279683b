package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMEManager;
import com.ms.wfc.ui.Control;


/**
 * Keeps a text field's IME mode (GXEdit's values: conversion mode bits, IME_INACTIVE or
 * IME_DISABLED) and gives it to the field's window while the field has the focus: StartIMEMode
 * applies it and StopIMEMode puts back the mode the window had. Without a mode set, the window's
 * IME is left as it is.
 */
public class WFCIMEManager implements IMEManager
{
	private static final int NONE = -1;

	private int mode = NONE;
	private int previous;

	public void SetIMEMode(int mode)
	{
		this.mode = mode;
	}

	public void StartIMEMode(int handle)
	{
		Control window = Control.fromHandle(handle);
		if (mode != NONE && window != null)
		{
			previous = window.getImeMode();
			window.setImeMode(mode);
		}
	}

	public void StopIMEMode(int handle)
	{
		Control window = Control.fromHandle(handle);
		if (mode != NONE && window != null)
			window.setImeMode(previous);
	}
}
