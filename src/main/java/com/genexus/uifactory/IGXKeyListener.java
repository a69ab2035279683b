package com.genexus.uifactory;


/**
 * Hears the same key events as IKeyListener; the text controls keep these listeners apart.
 */
public interface IGXKeyListener extends IKeyListener
{

}
