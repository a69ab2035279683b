/*
 * A checked exception carrying no data beyond Exception's own.
 */
package com.genexus.ui;


public class InvalidPictureValue extends Exception
{

}
