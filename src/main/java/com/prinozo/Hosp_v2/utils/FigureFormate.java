/*
 * Reformats a numeric string with thousands separators and at most two decimals, and leaves text
 * that is not a number unchanged.
 */
package com.prinozo.Hosp_v2.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FigureFormate {

    /**
     * Groups thousands, e.g. "12345678.5" or "1.23456785E7" gives "12,345,678.5". Text that is not a
     * number is returned unchanged.
     */
    public static String ThousendFormating(String number) {
        if (number == null) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            // US symbols give comma grouping and a dot decimal point whatever the device locale.
            // HALF_UP rounds the third decimal, so "1234.565" becomes "1,234.57" and "7.10"
            // becomes "7.1".
            DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(value);
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
