/*
 * An adjustment event giving its adjustment type and a value.
 */
package com.genexus.uifactory;


public interface IAdjustmentEvent
{
	int getAdjustmentType();

	int getValue();
}
