package com.genexus.uifactory;


public interface IMenu
{

}
