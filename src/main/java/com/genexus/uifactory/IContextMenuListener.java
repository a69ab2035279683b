package com.genexus.uifactory;


public interface IContextMenuListener
{
	void contextItemDispatch(IComponent arg0, String arg1);
}
