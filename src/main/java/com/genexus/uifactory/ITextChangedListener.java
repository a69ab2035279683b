/*
 * Receives the source object when a text control's text changes.
 */
package com.genexus.uifactory;


public interface ITextChangedListener
{
	void onTextChanged(Object source);
}
