package com.cydanix.pust.mode.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Exact decimal arithmetic for money and meter readings (doubles go through BigDecimal so that
 * e.g. 0.1 + 0.2 gives 0.3).
 */
public class DoubleUtil {

    public static double sum(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static double sub(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static double mul(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * "1" when b1 is greater than b2, "0" when they are equal, "2" when b1 is smaller.
     */
    public static String compare(BigDecimal b1, BigDecimal b2) {
        int result = b1.compareTo(b2);
        if (result > 0) {
            return "1";
        } else if (result == 0) {
            return "0";
        } else {
            return "2";
        }
    }

    /**
     * Two decimals, e.g. 75.5 gives "75.50" and 0 gives "0.00".
     */
    public static String formatFloatNumber(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Fen to yuan: divides by 100 and keeps two decimals, e.g. "12345" gives "123.45".
     */
    public static String changeF2Y(String amount) {
        return new BigDecimal(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** d1 / d2 rounded half up to scale decimals. */
    public static double div(Double d1, double d2, int scale) {
        return new BigDecimal(Double.toString(d1)).divide(new BigDecimal(Double.toString(d2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
