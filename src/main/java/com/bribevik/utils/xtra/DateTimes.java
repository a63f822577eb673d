package com.bribevik.utils.xtra;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time conversions in the device's time zone and locale. Months are 0-based, as
 * Calendar and DatePickerDialog use them.
 */
public class DateTimes {

    /**
     * Formats millis with a SimpleDateFormat pattern, for example "yyyy-MM-dd".
     */
    public String getStringDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * A readable date such as "05 Mar 2024".
     */
    public String getStringDate(long millis) {
        return getStringDate(millis, "dd MMM yyyy");
    }

    /**
     * Parses text with the pattern; text that does not match gives 0.
     */
    public long getMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public int getYear(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    /**
     * 0 for January.
     */
    public int getMonth(long millis) {
        return calendar(millis).get(Calendar.MONTH);
    }

    public int getDayOfMonth(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 00:00:00.000 of the given day; month is 0-based.
     */
    public long getFirstMillis(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the given day; month is 0-based.
     */
    public long getLastMillis(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 23, 59, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    private Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
