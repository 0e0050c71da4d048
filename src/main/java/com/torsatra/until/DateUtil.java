package com.torsatra.until;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for chat rows and visit times.
 */
public class DateUtil {

    /** Day names as the visit-time strings write them ("Mon 9:00,10:00;Tue ..."). */
    private static final String[] WEEK = {"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"};

    public static String millisecondToDate(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millisecond));
    }

    /**
     * Today's day name, e.g. "Mon".
     */
    public static String getWeek() {
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
