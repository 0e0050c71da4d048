package com.torsatra.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers; dates travel as "yyyy-MM-dd" (the form DateUtil.toLocalDate writes).
 */
public class DatePickerUtil {

    /**
     * Returns null when the text is not a "yyyy-MM-dd" date.
     */
    public static Date formatString2Date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
