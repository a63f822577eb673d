package com.bribevik.utils.xtra;

import java.util.Calendar;

/**
 * Time ranges in millis, as {start, end} with both ends inclusive.
 */
public class Duration {

    /**
     * {00:00:00.000 today, 23:59:59.999 today} in the device's time zone.
     */
    public static long[] getToday() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        DateTimes dateTimes = new DateTimes();
        return new long[]{dateTimes.getFirstMillis(day, month, year), dateTimes.getLastMillis(day, month, year)};
    }
}
