package com.genexus.uifactory.swt;


public class SWTSubfileImage
{

}
