package com.genexus.ui;


public class GXMenuBar
{

}
