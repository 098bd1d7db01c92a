package com.cydanix.pust.mode.Util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are "yyyy-MM-dd HH:mm:ss" and dates "yyyy-MM-dd".
 */
public class DateUtils {

    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static Date now() {
        return new Date();
    }

    /** "yyyy-MM-dd" of today. */
    public static String getDate() {
        return formatDatetime(now(), DATE);
    }

    /** "yyyy-MM-dd" of today. */
    public static String currentDate() {
        return formatDatetime(now(), DATE);
    }

    /** "yyyy-MM-dd HH:mm:ss" of now. */
    public static String currentDatetime() {
        return formatDatetime(now(), DATETIME);
    }

    /** "HH:mm:ss" of now. */
    public static String currentTime() {
        return formatDatetime(now(), TIME);
    }

    public static String formatDatetime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; "yyyy-MM-dd HH:mm" and a bare "yyyy-MM-dd" are accepted too.
     * Returns null for null or unparsable text.
     */
    public static Date parseDatetime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Date date = parse(text, DATETIME);
        if (date == null) {
            date = parse(text, "yyyy-MM-dd HH:mm");
        }
        if (date == null) {
            date = parse(text, DATE);
        }
        return date;
    }

    /** Parses "yyyy-MM-dd"; null for null or unparsable text. */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return parse(text, DATE);
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when target lies in [start, end], both ends included. False when any of them is null.
     */
    public static boolean between(Date start, Date end, Date target) {
        if (start == null || end == null || target == null) {
            return false;
        }
        return !target.before(start) && !target.after(end);
    }

    /**
     * Whole years from birthday to today (a birthday later this year not yet counted). 0 for a
     * null or future birthday.
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Days from the first date to the second (only the "yyyy-MM-dd" part of each is read), as
     * text, e.g. ("2021-01-01", "2021-01-31 00:00:00") gives "30". Null when either is missing or
     * unparsable.
     */
    public static String getQuot(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return null;
        }
        Date startDate = parse(start, DATE);
        Date endDate = parse(end, DATE);
        if (startDate == null || endDate == null) {
            return null;
        }
        return String.valueOf(Math.round((endDate.getTime() - startDate.getTime()) / (double) DAY_MILLIS));
    }

    /**
     * True when the two times fall on different calendar days. False when either is missing or
     * unparsable.
     */
    public static boolean getTwoDateDifferenceDates(String first, String second) {
        Date d1 = parseDatetime(first);
        Date d2 = parseDatetime(second);
        if (d1 == null || d2 == null) {
            return false;
        }
        return !formatDatetime(d1, DATE).equals(formatDatetime(d2, DATE));
    }

    /**
     * Chat-list style time of a server time: today "HH:mm", yesterday "昨天 HH:mm", earlier this
     * year "MM-dd HH:mm", other years "yyyy-MM-dd HH:mm". Null or empty gives ""; text that is not
     * a time is returned unchanged.
     */
    public static String getImDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parseDatetime(time);
        if (date == null) {
            return time;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(target, today)) {
            return formatDatetime(date, "HH:mm");
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(target, yesterday)) {
            return "昨天 " + formatDatetime(date, "HH:mm");
        }
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return formatDatetime(date, "MM-dd HH:mm");
        }
        return formatDatetime(date, "yyyy-MM-dd HH:mm");
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
