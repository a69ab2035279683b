package com.genexus.uifactory;


public interface IFocusListener
{

}
