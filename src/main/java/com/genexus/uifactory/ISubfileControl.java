/*
 * A control inside a subfile that draws its value into a given rectangle and updates its parent.
 */
package com.genexus.uifactory;


public interface ISubfileControl
{
	void drawValue(IGraphics g, int x, int y, int width, int height);

	void parentUpdate();
}
