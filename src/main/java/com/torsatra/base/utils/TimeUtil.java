/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into text saying how long has passed since then,
 * starting with the "已等待" prefix.
 */
package com.torsatra.base.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * 获取格式化的相对时间
     */
    public static String formatRestTime(String time) {
        String result = "已等待";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowdate = new Date();
        try {
            Date downdate = sdf.parse(time);
            // This is the elapsed time in milliseconds. minute and hour are running totals, so the
            // hour branch prints minute % 60. For example, 90 minutes gives "1小时30分钟", and 26
            // hours gives dayHour 1 and hour % 24 = 2, which prints "1天2小时".
            long l = nowdate.getTime() - downdate.getTime();
            int minute = (int) (l / 60 / 1000);
            int hour = (int) (l / 60 / 60 / 1000);
            int dayHour = hour / 24;

            if (hour < 1) {
                result += minute + "分钟";
            } else if (hour >= 1 && dayHour < 1) {
                result += hour + "小时" + minute % 60 + "分钟";
            } else {
                result += dayHour + "天" + hour % 24 + "小时";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that cannot be parsed returns an empty result rather than the prefix alone.
            result = "";
        }
        return result;
    }
}
