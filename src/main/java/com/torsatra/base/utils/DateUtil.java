/*
 * Formats a Date as a yyyy-MM-dd string after moving it forward a fixed eight hours.
 */
package com.torsatra.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String toLocalDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        // The shift is applied before formatting in the device's default zone, so on a UTC device
        // an instant at 17:00 falls on the next day.
        calendar.add(Calendar.HOUR, 8);
        date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
                .format(date);
    }
}
