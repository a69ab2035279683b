/*
 * Reads and replaces the description text an object carries.
 */
package com.genexus.ui;


public interface IGUIObjectDescription
{
	String getDescription();

	void setDescription(String description);
}
