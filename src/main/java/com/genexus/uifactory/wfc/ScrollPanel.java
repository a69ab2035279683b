package com.genexus.uifactory.wfc;

import com.ms.wfc.ui.Control;


/**
 * A WFC panel that holds controls at the bounds they are given.
 */
public class ScrollPanel extends Control
{

}
