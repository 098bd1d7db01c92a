/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a short Chinese relative-time label measured
 * against the current clock. Other years get a full date, more than seven days ago gets month-day,
 * one to seven days gets a day count, and the same day falls through to hours, then minutes, then
 * 刚刚.
 */
package com.cydanix.pust.mode.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeHelp {
    public static String format(String time) {
        try {
            // Parsing uses the default time zone, and an unparsable string returns null.
            return format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String format(Date date) {
        Calendar ca = Calendar.getInstance();
        int thisYear = ca.get(Calendar.YEAR); // 今年
        int thisDayOfYear = ca.get(Calendar.DAY_OF_YEAR); // 今天在今年中的位置(天数)
        int thisHour = ca.get(Calendar.HOUR_OF_DAY); // 当前小时(24小时制)
        int thisMinute = ca.get(Calendar.MINUTE); // 当前分钟
        int thisSecond = ca.get(Calendar.SECOND); // 当前秒数

        ca.setTime(date); // 指定时间（日期）
        int targYear = ca.get(Calendar.YEAR);
        int targDayOfYear = ca.get(Calendar.DAY_OF_YEAR);
        int targHour = ca.get(Calendar.HOUR_OF_DAY);
        int targMinute = ca.get(Calendar.MINUTE);
        int targSecond = ca.get(Calendar.SECOND);

        if (thisYear != targYear) // 不是今年
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);

        // Days are compared only within the same year by day-of-year; a target later today or in
        // the future gives days <= 0 and falls through to the hour logic.
        int days = thisDayOfYear - targDayOfYear;
        if (days > 7)
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);

        if (days > 0) { // 不是今天
            return days == 1 ? "昨天" : days + "天前";
        }
        // 今天
        int hours = thisHour - targHour;
        if (hours > 0) {
            // Partial hours are rounded down by minutes, e.g. now 10:05 and target 09:50 give
            // hours 1 and 60 - 50 + 5 = 15分钟前, while now 12:05 and target 09:50 give 2小时前.
            return thisMinute < targMinute ? hours == 1 ? 60 - targMinute + thisMinute + "分钟前" : hours - 1 + "小时前" : hours + "小时前";
        }
        int minutes = thisMinute - targMinute;
        // Seconds correct the minute count, e.g. now 10:05:10 and target 10:04:30 give minutes 1
        // with 10 < 30, so 刚刚.
        return minutes > 0 ? thisSecond < targSecond ? minutes == 1 ? "刚刚" : minutes - 1 + "分钟前" : minutes + "分钟前" : "刚刚";
    }
}
