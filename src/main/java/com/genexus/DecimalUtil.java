/*
 * Holds a shared BigDecimal zero, the same object as BigDecimal.ZERO.
 */
package com.genexus;

import java.math.BigDecimal;


public class DecimalUtil
{
	public static final BigDecimal ZERO = BigDecimal.ZERO;
}
