package com.genexus.uifactory;


public interface ISubfileControl
{
	void drawValue(IGraphics arg0, int arg1, int arg2, int arg3, int arg4);

	void parentUpdate();
}
