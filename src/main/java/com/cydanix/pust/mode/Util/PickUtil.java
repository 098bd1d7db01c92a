/*
 * Formats the current time or a given Date into fixed date and time patterns, parses such strings
 * back into Date values, compares two time strings at hour-minute, day, month or caller-chosen
 * granularity, measures gaps between times, derives month, week and day boundaries, and shows a
 * selection dialog. Every method that formats or parses builds its own SimpleDateFormat inside the
 * call, so callers share no formatter state. Bad input is handled differently from method to
 * method. Some fall back to the current moment, some return null, -1, 0 or an empty list, and some
 * let the exception through. alertBottomWheelOption turns bean objects into display strings and
 * hands them to showListDialog, which reports the chosen index through OnWheelViewClick.
 */
package com.cydanix.pust.mode.Util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.cydanix.pust.App;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.bean.BaiBanBean;
import com.cydanix.pust.mode.bean.CarTypeBean;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.FcTypeBean;
import com.cydanix.pust.mode.bean.ItemEntranceDownBean;
import com.cydanix.pust.mode.bean.ListWorkContentBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.PublicInfoTypeBean;
import com.cydanix.pust.view.dialog.CenterListDialog;
import com.cydanix.pust.view.dialog.ListDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickUtil {


    /**
     * 返回 年月日 格式
     *
     * @return "yyyy-MM-dd"格式的字符串时间
     */
    public static String YYYYMMDD_text() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    public static String YYYYMMDD_text(String d) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // d is parsed with YYYYMMDD(String), so an unparseable d prints the current day instead of
        // failing. The output writes the date with the Chinese year, month and day characters and
        // keeps two-digit month and day.
        return simpleDateFormat.format(YYYYMMDD(d));
    }

    /**
     * 返回 年月日 时分秒 格式
     *
     * @return "yyyy-MM-dd HH:mm:ss"格式的字符串时间
     */
    public static String YYYYMMDDHHMMSS() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    // 年月日时分秒
    public static String ymdhms() {
        // Only digits, 14 characters with no separators, so these strings sort in time order as
        // plain text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    /**
     * 返回 年月日 格式
     *
     * @return "yyyy-MM-dd"格式的字符串时间
     */
    public static String YYYYMMDD() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 返回 年月日 格式
     *
     * @return "yyyy-MM-dd"格式的字符串时间
     */
    public static String YYYYMMDD(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * "yyyy-MM-dd" 格式的字符串转日期
     *
     * @param date
     * @return
     */
    public static Date YYYYMMDD(String date) {
        // Starting from the current time means a ParseException returns now instead of null, so
        // callers such as before and after get a Date even for a malformed string. That fallback
        // keeps the time of day, unlike a parsed date, which sits at midnight.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            currentTime = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }
        return currentTime;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的字符串转日期
     *
     * @param date
     * @return
     */
    public static Date YYYYMMDDHHMMSS(String date) {
        // Same fallback as the date-only parser: a malformed string yields the moment of the call.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            currentTime = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }
        return currentTime;
    }

    /**
     * 返回 年月 格式
     *
     * @return "yyyy-MM"格式的字符串时间
     */
    public static String YYYYMM() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date());
    }

    /**
     * 返回 年 格式
     *
     * @return "yyyy"格式的字符串时间
     */
    public static String YYYY() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date());
    }

    /**
     * 返回 时 分 秒 格式
     *
     * @return "HH:mm:ss"格式的字符串时间
     */
    public static String HHMMSS() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 返回 时 分格式
     *
     * @return "HH:mm"格式的字符串时间
     */
    public static String HHMM() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date());
    }


    /**
     * 返回 月 日 格式
     *
     * @return "MM-dd"格式的字符串时间
     */
    public static String MMDD() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date());

    }

    /**
     * 底部滑动选择
     *
     * @param context
     */
    public static void alertBottomWheelOption(Context context, List<?> optionsList, OnWheelViewClick onWheelViewClick) {

        // Each element is tested against every instanceof in turn, with no else, and an element of
        // an unlisted type adds nothing. When anything is skipped, the index the dialog reports
        // refers to this filtered strings list, not to the position in optionsList. Strings pass
        // through unchanged.
        List<String> strings = new ArrayList<>();
        for (Object t : optionsList) {
            if (t instanceof CompanyBean) {
                strings.add(((CompanyBean) t).getCompanyName());
            }
            if (t instanceof FcTypeBean.DataEntity) {
                strings.add((((FcTypeBean.DataEntity) t).getName()));

            }
            if (t instanceof ItemEntranceDownBean.DataBean) {
                strings.add(((ItemEntranceDownBean.DataBean) t).getEntranceName());
            }
            if (t instanceof VehicleGateListDataBean.DataBean) {
                strings.add(((VehicleGateListDataBean.DataBean) t).getTypeName());
            }

            if (t instanceof CarTypeBean.DataBean) {
                strings.add(((CarTypeBean.DataBean) t).getTypeName());
            }
            if (t instanceof ListWorkContentBean.DataBean) {
                strings.add(((ListWorkContentBean.DataBean) t).getContentTitle());
            }

            if (t instanceof OrderTypeDataBean.DataBean) {
                strings.add(((OrderTypeDataBean.DataBean) t).getTypeName());
            }
            if (t instanceof PublicInfoTypeBean.DataBean) {
                strings.add(((PublicInfoTypeBean.DataBean) t).getPublicityName());
            }
            if (t instanceof BaiBanBean) {
                strings.add(((BaiBanBean) t).getName());
            }
            if (t instanceof String) {
                strings.add(((String) t));

            }
        }

        // The title argument is empty here.
        showListDialog(context, strings, onWheelViewClick, "");

    }

    public static void showListDialog(Context context, List<String> strings, OnWheelViewClick onWheelViewClick, String t) {
        // Up to five entries use the centered CenterListDialog, and six or more use ListDialog. In
        // both cases the dialog's two-argument callback is narrowed to the index alone.
        if (strings.size() < 6) {
            BasePopupView listDialog = new CenterListDialog(context, strings, (i, x) -> {
                onWheelViewClick.onClick(i);
            }, t);
            XpopupToolKt.showCustomDialog(context,listDialog);
        } else {
            BasePopupView listDialog = new ListDialog(context, strings, (i, x) -> {
                onWheelViewClick.onClick(i);
            }, t);
            XpopupToolKt.showCustomDialog(context,listDialog);
        }
    }

    // 秒数转换为 "xhxmxs" 格式
    public static String timeToHour(String str) {
        // Integer.parseInt throws NumberFormatException for non-numeric text, and it is not caught
        // here. Trace for "3725": SS = 5, time = 3720, mm = 62 % 60 = 2, time = 62 - 2 = 60, hh =
        // 1, giving "1h2m5s". Hours are not capped at 24.
        int time = Integer.parseInt(str);
        int SS;
        int mm;
        int hh;

        SS = time % 60;
        time = time - SS;
        mm = 0;
        hh = 0;

        if (time > 0) {
            mm = (time / 60) % 60;

            time = time / 60 - mm;

            if (time > 0) {
                hh = time / 60;

            }

        }
        return hh + "h" + mm + "m" + SS + "s";
    }

    //    对比时间判断大小
    public static Boolean compare(String a, String b) {
        // Identical strings return true at once, so the result reads as "a is at or before b". Any
        // exception, including a null a or an unparseable string, is logged and becomes a null
        // Boolean, which throws if unboxed. Only hours and minutes are read, so "09:30" against
        // "10:00" gives true. Different strings for the same time, such as "9:30" and "09:30",
        // give false because before is strict.
        try {
            if (a.equals(b)) return true;
            DateFormat df = new SimpleDateFormat("HH:mm");
            return (df.parse(a).before(df.parse(b)));
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误" + e);
            return null;
        }
    }

    /**
     * compare all
     *
     * @param a      String a
     * @param b      String b
     * @param format "yyyyMMddHHmmss "
     * @return Boolean
     */
    public static Boolean compareAll(String a, String b, String format) {
        // Same rule as compare(String, String) but with a caller-supplied pattern. With
        // "HH:mm:ss", "08:00:00" against "08:00:01" gives true.
        try {
            if (a.equals(b)) return true;
            DateFormat df = new SimpleDateFormat(format);
            return (df.parse(a).before(df.parse(b)));
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误");
            return null;
        }
    }

    /**
     * compare all
     *
     * @param a      String a
     * @param b      String b
     * @param format "yyyyMMddHHmmss "
     * @return Boolean
     */
    public static Boolean compareATo(String a, String b, String format) {
        try {
            // Unlike compareAll, identical strings return false, so true means strictly earlier.
            // Null still signals a failure.
            if (a.equals(b)) return false;
            DateFormat df = new SimpleDateFormat(format);
            return (df.parse(a).before(df.parse(b)));
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误");
            return null;
        }
    }

    /**
     * Integer form of the comparison. It returns 0 for identical strings and 1 when a parses
     * strictly earlier. It returns 2 otherwise, meaning later or the same instant written
     * differently, and -1 when anything throws. With "HH:mm", "10:00" against "09:30" returns 2.
     */
    public static int compareInt(String a, String b, String format) {
        try {
            if (a.equals(b)) return 0;
            DateFormat df = new SimpleDateFormat(format);
            if (df.parse(a).before(df.parse(b))) {
                return 1;
            } else {
                return 2;
            }
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误" + e);
            return -1;
        }

    }

    /**
     * 比较 1 表示 a<b 2 表示a>b 0 表示 相等
     *
     * @param a
     * @param b
     * @return
     */
    public static int compareTwo(String a, String b) {
        // Same codes as compareInt with the pattern fixed to "HH:mm". A null or unparseable
        // argument gives -1.
        try {
            if (a.equals(b)) return 0;
            DateFormat df = new SimpleDateFormat("HH:mm");
            if (df.parse(a).before(df.parse(b))) {
                return 1;
            } else {
                return 2;
            }
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误" + e);
            return -1;
        }

    }

    //    对比时间判断大小
    public static Boolean compare_RiQi(String a, String b) {
        // Day-level form of compare: the pattern is "yyyy-MM-dd", on-or-before gives true and a
        // failure gives null. It behaves the same as compareDate.
        try {
            if (a.equals(b)) return true;

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            return (df.parse(a).before(df.parse(b)));
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误");
            return null;
        }
    }


    /**
     * isDay chooses day granularity through compareDate; otherwise month granularity through
     * compare_month. A null from either delegate is passed through.
     */
    public static Boolean compare(boolean isDay, String a, String b) {
        if (isDay) {
            return compareDate(a, b);
        } else {
            return compare_month(a, b);
        }
    }

    public static Boolean before(String a, String b) {
        // True when a falls on or before b. Both strings go through YYYYMMDD(String), so an
        // unparseable one becomes the current moment, time of day included, rather than an error.
        Date data = PickUtil.YYYYMMDD(a);
        Date datetime = PickUtil.YYYYMMDD(b);
        if (data.equals(datetime)) {
            return true;
        }
        return data.before(datetime);
    }

    public static Boolean after(String a, String b) {
        // Mirror of before: true when a is on or after b, with the same fallback to the current
        // moment.
        Date data = PickUtil.YYYYMMDD(a);
        Date datetime = PickUtil.YYYYMMDD(b);
        if (data.equals(datetime)) {
            return true;
        }
        return data.after(datetime);
    }


    public static Boolean after(String a) {
        Date data = PickUtil.YYYYMMDD(a);
        // Formatting now and parsing it back gives today at midnight, so equals can match a parsed
        // date. The result is true when a is today or later.
        Date datetime = PickUtil.YYYYMMDD(PickUtil.YYYYMMDD());
        if (data.equals(datetime)) {
            return true;
        }
        return data.after(datetime);
    }

    public static Boolean compareDate(String a, String b) {
        // True when a is on or before b at day granularity. It returns null if either string is
        // null or does not parse.
        try {
            if (a.equals(b)) return true;

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            return (df.parse(a).before(df.parse(b)));
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误");
            return null;
        }
    }


    public static Boolean hmsCompare(String a, boolean after) {

        // With after set to true, the method asks whether now is later than a. With it false, it
        // asks whether now is earlier than a. An unparseable a is replaced by the moment it was
        // parsed.
        if (after) {
            return new Date().after(YYYYMMDDHHMMSS(a));

        } else {
            return new Date().before(YYYYMMDDHHMMSS(a));
        }
    }

    public static Boolean compare_month(String a, String b) {
        // "yyyy-MM" reads only the year and month, so any text after the month is not used.
        // Identical strings give true and failures give null.
        try {
            if (a.equals(b)) return true;
            DateFormat df = new SimpleDateFormat("yyyy-MM");
            return (df.parse(a).before(df.parse(b)));
        } catch (Exception e) {
            Log.e("comparetime", "compare: 比较时间出现错误");
            return null;
        }
    }

    // 两个时间相差的总分钟数
    public static String getDatePoor(Date endTime, Date nowTime) {
        String hours;
        // The result is total whole minutes, days * 1440 + hours * 60 + minutes, which equals the
        // gap divided by 60,000 and truncated. Example: 1 day 2 h 5 min 30 s apart gives 1440 +
        // 120 + 5 = 1565, and the seconds are dropped. If endTime is earlier, every part is
        // negative and so is the total. The int products stay in range, since one day is
        // 86,400,000 ms.
        long diff = endTime.getTime() - nowTime.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);

        hours = (24 * 60 * days + hour * 60 + minute) + "";

        return hours;
    }

    //Date类型转换为String类型
    //data Date类型的时间
    public static String getStringDate(Date data) {
        // Gives the same output as YYYYMMDD(Date) and getStringTextDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(data);

    }

    //Date类型转换为String类型
    //data Date类型的时间
    public static String getStringTextDate(Date data) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(data);

    }

    //获取指定月份中的第一天
    public static String getFirstDayOfMonth(int month) {
        // month counts from 1 (1 = January) and is turned into Calendar's 0-based MONTH. The year
        // is the current one. The fixed " 00:00:00" suffix makes a start-of-day timestamp string.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00:00";
    }

    //获取指定月份中的最后一天
    public static String getLastDayOfMonth(int month) {
        Calendar cal = Calendar.getInstance();
        // Setting the day to 1 before changing the month matters. getActualMaximum forces the
        // fields to be computed, so on the 31st a move to a 30-day month would otherwise roll into
        // the following month and report that month's length.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 23:59:59";

    }

    /**
     * 比较是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares calendar days in the default time zone by their formatted text, so time of day
        // is ignored. 00:01 and 23:59 of the same day count as equal.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
        String date1Str = dateFm.format(date1);
        String date2Str = dateFm.format(date2);

        return date1Str.equals(date2Str);
    }

    //获取指定月份中的第一天
    public static String getFirstDayOfMonth1(int year, int month) {
        // Like getFirstDayOfMonth but with an explicit year. getMinimum of DAY_OF_MONTH is 1 for
        // the Gregorian calendar.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00:00";
    }

    //获取指定月份中的最后一天
    public static String getLastDayOfYm(int year, int month) {
        // The order is year, then day 1, then month. With the day at 1 the month change cannot
        // overflow, so getActualMaximum reads the intended month, for example 29 for February of a
        // leap year.
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 23:59:59";

    }

    /**
     * 根据日期，获取每周的第一天(星期一)
     *
     * @param date
     * @return
     */
    public static Date getFirstDayOfWeek(Date date) {
        // Sunday is moved back one day so it counts as the last day of the week that began the
        // Monday before. Where the calendar's first day of week is Sunday (1), the shift is 2
        // minus the weekday. Wednesday (4) moves by -2 to Monday. A Sunday, first turned into
        // Saturday (7), moves by -5 to that week's Monday. Time of day is kept.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            cal.add(Calendar.DATE, -1);//周日
        }
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - cal.get(Calendar.DAY_OF_WEEK) + 1);
        Date resDate = cal.getTime();
        return resDate;
    }

    /**
     * 根据日期，获取每周的最后一天(星期天)
     *
     * @param date
     * @return
     */
    public static Date getLastDayOfWeek(Date date) {
        // A Sunday returns the same Date object. Any other day moves forward by 8 minus its
        // weekday, so Monday (2) gains 6 days and Saturday (7) gains 1. Time of day is kept.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return date;
        }
        cal.add(Calendar.DATE, 7 - cal.get(Calendar.DAY_OF_WEEK) + 1);
        Date resDate = cal.getTime();
        return resDate;
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param buy
     * @param now
     * @return
     */
    public static int calculateDays(String buy, String now) {
        // Inclusive day count from now to buy. The millisecond gap is divided by 86,400,000,
        // truncated toward zero, and then 1 is added. The same day gives 1, buy five days after
        // now gives 6, and buy one day before now gives 0. A ParseException returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date_buy = null;
        Date date_now = null;
        long times = 0;
        try {
            date_buy = sdf.parse(buy);
            date_now = sdf.parse(now);
            times = ((date_buy.getTime() - date_now.getTime()) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int) times + 1;

    }

    public static boolean month3(String time) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date2;
        try {
            // A malformed time leaves date2 null, and null is what DateUtils.between receives.
            date2 = sdf.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
            date2 = null;
        }
        Date date = new Date();
        // Moves a fresh Date back 90 days. The long cast is needed because 7,776,000,000 ms is
        // beyond int range. DateUtils.between then judges whether the parsed date lies between
        // that point and now.
        date.setTime(date.getTime() - (long) 90 * 24 * 3600 * 1000);
        Logger.e(date.getTime() + "___" + new Date().getTime() + "____7776000000");
        return DateUtils.between(date, new Date(), date2);


    }

    public static boolean month1(String start, String end) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date endDate = null;
        Date startDate = null;
        try {
            // end is parsed before start, so if end fails both stay null. A ParseException is only
            // printed, and a null startDate reaches the getTime call below.
            endDate = sdf.parse(end);
            startDate = sdf.parse(start);

        } catch (ParseException e) {
            e.printStackTrace();

        }

        // True when end lies from start to 30 days after it, both included. The long cast is
        // needed: 30 days = 2,592,000,000 ms, beyond int range.
        Date monthAfter = new Date(startDate.getTime() + (long) 30 * 24 * 3600 * 1000);
        return DateUtils.between(startDate, monthAfter, endDate);


    }

    /**
     * 计算时间差（小时），SimpleDateFormat
     *
     * @param d1
     * @param d2
     * @return
     */
    public static int calculateTimeDifferenceBySimpleDateFormat2(String d1, String d2, String dateFormat) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        Date start = null;
        Date end = null;


        // A ParseException goes to the caller. The result is whole hours from d1 to d2, truncated
        // toward zero: with "HH:mm", "08:00" to "10:59" gives 2, and the reverse order gives -2.
        start = df.parse(d1);
        end = df.parse(d2);

        long dateOne = start.getTime();
        long dateTwo = end.getTime();

        long day = (dateTwo - dateOne) / (1000 * 60 * 60);

        return (int) day;

    }

    /**
     * 计算时间差（分钟），SimpleDateFormat
     *
     * @param d1
     * @param d2
     * @return
     */
    public static int calculateTimeDifferenceBySimpleDateFormat(String d1, String d2, String dateFormat) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        Date start = null;
        Date end = null;

        // Same as the hour version but in whole minutes: "08:00" to "10:59" with "HH:mm" gives
        // 179. The long is narrowed to int.
        start = df.parse(d1);
        end = df.parse(d2);

        long dateOne = start.getTime();
        long dateTwo = end.getTime();

        long min = (dateTwo - dateOne) / (1000 * 60);

        return (int) min;

    }

    public static String getHours(int mi) {
        // Integer division drops the leftover minutes, so 179 gives "2".
        int houer = mi / 60;
        return houer + "";
    }

    /**
     * 得到传入时间的周。
     * 传入时间为空时取当前日期，不为空时取传入的日期
     *
     * @param day 字符串类型的日期
     * @return
     */


    public static int getDayofWeek(String day) {
        // Returns Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. An empty string and
        // an unparseable string both leave the calendar at the current time. day must not be null,
        // since equals is called on it.
        Calendar c = Calendar.getInstance();
        Date now = null;
        if (day.equals("")) {
            c.setTime(new Date(System.currentTimeMillis())); //获取系统时间
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                now = sdf.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (now != null) {
                c.setTime(new Date(now.getTime()));
            }
        }

        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 返回指定日期内的所有日期
     *
     * @param begin
     * @param end
     * @return
     */
    public static List<String> getDays(String begin, String end) {
        // end is pushed one day ahead so the loop includes end itself. Equal begin and end give
        // one entry, and begin after end gives an empty list. A parse failure also gives an empty
        // list, because parsing comes before the loop.
        List<String> dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date bDate = null;
        Date eDate = null;
        try {
            bDate = sdf.parse(begin);
            eDate = sdf.parse(end);

            Calendar bCal = Calendar.getInstance();
            bCal.setTime(bDate);

            Calendar eCal = Calendar.getInstance();
            eCal.setTime(eDate);
            eCal.add(Calendar.DAY_OF_MONTH, 1);
            while (bCal.before(eCal)) {
                String date = sdf.format(bCal.getTime());
                dates.add(date);
                bCal.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }


    /**
     * 获取指定日期的后一天
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // With the two-letter year pattern, SimpleDateFormat takes a year of more than two
            // digits literally, so a four-digit "yyyy-MM-dd" input keeps its year. If parsing
            // fails, date is still null when passed to setTime.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Setting DATE to day + 1 leans on the lenient Calendar to roll over, so the last day of a
        // month becomes the first day of the next.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    /**
     * 获取指定日期的前一天
     */
    public static String getSpecifiedDayBefore(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // day - 1 on the first of a month is 0, which the lenient Calendar turns into the last day
        // of the previous month.
        c.set(Calendar.DATE, day - 1);

        String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayBefore;
    }

    /**
     * @methodsName: isValid
     * @description: 时间有效性的校验
     */
    public static boolean isValid(String currentTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        Date currentDate = PickUtil.YYYYMMDD(currentTime);

        calendar.setTime(currentDate);
        // 日期往前推一个月
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        // The month is stepped back one through a lenient set, so January rolls to December of the
        // year before, and formatting then parsing keeps the value at midnight. The result is true
        // when now is after that point, that is, when currentTime is less than about a month ahead
        // of now. An unparseable currentTime is first replaced by the current moment.
        Date m = PickUtil.YYYYMMDD(format.format(calendar.getTime()));
        Date n = new Date();

        System.out.println(m);
        System.out.println(n);
        return n.after(m);
    }

    /**
     * 获取两个特定格式的时间差
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getTimeExpend(String startTime, String endTime) {
        // getTimeMillis turns an unparseable string into 0, so the gap is then measured from the
        // epoch. Only the largest non-zero unit and the next one down are shown. For example,
        // 3,725,000 ms is 0 days, 1 h, 2 min and 5 s, and gives "耗时1小时2分".
        long time1 = getTimeMillis(startTime);
        long time2 = getTimeMillis(endTime);
        long diff;
        diff = time2 - time1;

        long days = diff / (1000 * 60 * 60 * 24);
        diff = diff % (1000 * 60 * 60 * 24);
        long hours = diff / (1000 * 60 * 60);
        diff = diff % (1000 * 60 * 60);
        long minutes = diff / (1000 * 60);
        diff = diff % (1000 * 60);
        long seconds = diff / (1000);

        if (days != 0) {
            return "耗时" + days + "天" + hours + "小时";
        } else if (hours != 0) {
            return "耗时" + hours + "小时" + minutes + "分";
        } else if (minutes != 0) {
            return "耗时" + minutes + "分" + seconds + "秒";

        } else {
            return "耗时" + seconds + "秒";
        }
    }

    /**
     * 获取两个特定格式的时间差
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getTimeExpendAll(String startTime, String endTime) {
        // Same breakdown as getTimeExpend, but every unit below the largest non-zero one is
        // listed: 3,725,000 ms gives "耗时1小时2分5秒". A negative gap gives negative parts.
        long time1 = getTimeMillis(startTime);
        long time2 = getTimeMillis(endTime);
        long diff;
        diff = time2 - time1;

        long days = diff / (1000 * 60 * 60 * 24);
        diff = diff % (1000 * 60 * 60 * 24);
        long hours = diff / (1000 * 60 * 60);
        diff = diff % (1000 * 60 * 60);
        long minutes = diff / (1000 * 60);
        diff = diff % (1000 * 60);
        long seconds = diff / (1000);

        if (days != 0) {
            return "耗时" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        } else if (hours != 0) {
            return "耗时" + hours + "小时" + minutes + "分" + seconds + "秒";
        } else if (minutes != 0) {
            return "耗时" + minutes + "分" + seconds + "秒";

        } else {
            return "耗时" + seconds + "秒";
        }
    }


    /**
     * 获取特定格式的时间转换成毫秒
     *
     * @param time
     * @return
     */
    private static long getTimeMillis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeMillis = 0;
        try {
            // On a ParseException the error text is shown as a short toast through App.instance,
            // and 0 is returned.
            timeMillis = format.parse(time).getTime();
        } catch (ParseException e) {
            Toast.makeText(App.instance, e.toString(), Toast.LENGTH_SHORT).show();

        }
        return timeMillis;
    }


    public interface OnWheelViewClick {
        /**
         * Receives the index the dialog reports for the chosen row. That index points into the
         * string list shown, which can differ from the caller's original object list.
         */
        void onClick(int index);
    }


}
