package com.genexus.uifactory.swt;


public interface ISWTMDIFrame
{

}
