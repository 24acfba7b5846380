package com.dorrinix.hkrt.sharebenifit.tools;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles, free of binary rounding (0.1 + 0.2 gives 0.3).
 */
public class Arith {

    public static double add(double v1, double v2) {
        // valueOf goes through the shortest decimal text of each double, so 0.1 stays exactly 0.1.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
