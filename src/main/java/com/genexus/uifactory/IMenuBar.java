package com.genexus.uifactory;


public interface IMenuBar
{
	Object getUIPeer();
}
