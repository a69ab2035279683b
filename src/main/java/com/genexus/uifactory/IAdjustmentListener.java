/*
 * Receives adjustment events through its one method, adjustmentValueChanged.
 */
package com.genexus.uifactory;


public interface IAdjustmentListener
{
	void adjustmentValueChanged(IAdjustmentEvent e);
}
