/*
 * Subtracts doubles through BigDecimals made from their decimal strings, so 0.3 minus 0.1 gives
 * 0.2 rather than 0.19999999999999998.
 */
package com.garralix.gogosuandroid.util;

import java.math.BigDecimal;

public class ArithUtil {

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
