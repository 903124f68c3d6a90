/*
 * Formats a number of seconds as a clock string with two two-digit fields.
 */
package de.selvivo.android.utils;

import java.util.Locale;

public class SecondsUtils {
    /**
     * Minutes are not capped at 59, so 3725 gives "62:05".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds - s) / 60;

        return String.format(Locale.getDefault(),"%02d:%02d", m, s);
    }

    /**
     * Leftover seconds are dropped, so 3725 gives "01:02".
     */
    public static String convertSecondsToHhMm(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;

        return String.format(Locale.getDefault(),"%02d:%02d", h, m);
    }
}
