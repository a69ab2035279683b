package com.genexus.uifactory;


public interface IGXKeyListener
{

}
