package com.genexus.uifactory.wfc;

import com.ms.wfc.ui.Control;


public class ScrollPanel extends Control
{

}
