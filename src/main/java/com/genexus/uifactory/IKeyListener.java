package com.genexus.uifactory;


public interface IKeyListener
{

}
