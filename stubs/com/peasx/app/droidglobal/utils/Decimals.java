// Stand-in for the app maker's UI helper library (droidglobal): number formatting.
package com.peasx.app.droidglobal.utils;

import java.util.Locale;

public class Decimals {

    /** Two decimals with '.' whatever the locale, e.g. 400.5 gives "400.50". */
    public static String get2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
