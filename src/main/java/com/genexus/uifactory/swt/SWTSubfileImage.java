/*
 * An image cell of a grid in the SWT mode. The grid code tells it apart from the other cells; the
 * SWT mode has no grid (grids need the WFC mode), so none is ever made.
 */
package com.genexus.uifactory.swt;


public class SWTSubfileImage
{

}
