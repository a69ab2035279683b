/*
 * Exposes the toolkit's own object behind it through getUIPeer.
 */
package com.genexus.uifactory;


public interface IGraphics
{
	Object getUIPeer();
}
