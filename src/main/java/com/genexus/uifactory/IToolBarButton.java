/*
 * A marker type for toolbar buttons; it declares no methods.
 */
package com.genexus.uifactory;


public interface IToolBarButton
{

}
