/*
 * Formats a duration in seconds as whole minutes up to 60 minutes, and beyond that as hours with
 * at most one decimal.
 */
package com.app.yardbook.utils;

import java.text.NumberFormat;

public class DateUtils {

    public static String getFormattedTimeDifference(int totalSeconds) {
        // Integer division drops leftover seconds. For example, 59 gives "0 minutes", 3660 gives
        // 61 minutes and "1.0 hours", 5400 gives "1.5 hours", and 7200 gives "2 hours".
        int minutes = totalSeconds / 60;
        if (minutes <= 60) {
            return minutes + " minutes";
        }
        float hours = minutes / 60f;
        String formattedDuration = "";
        // Uses default-locale formatting, so the decimal separator follows the device locale.
        NumberFormat numberFormat = NumberFormat.getInstance();
        if (hours % 1 == 0) { // integer
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setMinimumFractionDigits(0);
        } else {
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumFractionDigits(1);
        }
        if (hours == 1) {
            formattedDuration = numberFormat.format(hours) + " hour";
        } else {
            formattedDuration = numberFormat.format(hours) + " hours";
        }
        return formattedDuration;
    }

    private DateUtils() {}
}
