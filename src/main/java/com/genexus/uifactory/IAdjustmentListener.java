package com.genexus.uifactory;


public interface IAdjustmentListener
{

}
