/*
 * Converts between date strings, epoch-millisecond timestamps and several display patterns with
 * SimpleDateFormat, and turns elapsed time into short Chinese "time ago" labels. Each method
 * builds its own formatter from one of the public pattern constants and uses the device's default
 * time zone. Parse failures are printed and swallowed, so callers get the method's fallback: "刚刚",
 * a return code of 0, or a formatter fed a null date. getInstallMsgFormatTime falls back to
 * stampToDate2 when the labels stop being useful, and getTimeIsValiad classifies the current
 * moment against a start/end window.
 */
package com.syrotro.office.home.util;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 星期的长度为7天
     */
    private static final int WEEK_LEN = 7;
    /**
     * Date-only pattern used by stampToDate2, and so by every fallback in getInstallMsgFormatTime.
     */
    public static String DEFULT_FORMATE_8 = "yyyy-MM-dd";
    public static String DEFAULT_FORMAT = "yyyyMMddHHmmss";
    public static String DEFAULT_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    public static String DEFAULT_FORMAT_3 = "yyyy/MM/dd HH:mm:ss";
    public static String DEFAULT_FORMAT_4 = "MM/dd HH:mm:ss";
    public static String DEFAULT_FORMAT_5 = "MM月dd日 HH:mm";
    public static String DEFAULT_FORMAT_6 = "HH:mm";
    public static String DEFAULT_FORMAT_7 = "MM-dd";
    public static String DEFAULT_FORMAT_9 = "yyyyMMddHHmm";
    public static String DEFAULT_FORMAT_10 = "yyyy-MM-dd HH:mm";
    /**
     * Holds the same pattern string as DEFAULT_FORMAT_9.
     */
    public static String DEFAULT_FORMAT_11 = "yyyyMMddHHmm";
    public static String DEFAULT_FORMAT_12 = "yyyy-MM";
    public static String DEFAULT_FORMAT_13 = "yyyy年MM月";

    /**
     * Takes a decimal epoch-millisecond string, for example the result of dateToStamp, and renders
     * it as yyyy-MM-dd; a non-numeric string throws NumberFormatException.
     */
    public static String stampToDate2(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFULT_FORMATE_8);
        long lt = new Long(s).longValue();
        String res = simpleDateFormat.format(new Date(lt));
        return res;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and returns its epoch milliseconds as a decimal
     * string.
     */
    public static String dateToStamp(String s) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT_2);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return String.valueOf(ts);
    }

    /**
     * Re-formats source from the input pattern to the output pattern, e.g. "20240105" with
     * "yyyyMMdd" and "MM-dd" gives "01-05".
     */
    public static String getDefaultFormat(String source, String input, String output) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(input);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(output);
        Date date = null;
        try {
            date = simpleDateFormat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat2.format(date);


    }

    /**
     * Labels how long ago last_modify_time was, using the largest unit that fits. Example: 90000
     * seconds elapsed is under a year (31536000 s), a 30-day month (2592000 s) and a week (604800
     * s), and 90000 / 86400 = 1 gives "1天前". Anything under 60 seconds, or an unparsable string,
     * yields "刚刚".
     */
    public static String getFriendlytime(String last_modify_time, String format) {
        String friendly_time = "";
        long ct = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date date = simpleDateFormat.parse(last_modify_time);
            long time = date.getTime();
            Date currentDate = new Date();
            long lt = currentDate.getTime();
            // Elapsed whole seconds; integer division drops the remaining milliseconds.
            ct = (lt - time) / 1000;
            // A time now or in the future is shown as a full locale date string rather than a
            // relative label.
            if (ct <= 0) {
                return date.toLocaleString();
            }
            if (ct > 0 && ct / 31536000 > 0) {
                friendly_time = ct / 31536000 + "年前";
                return friendly_time;
            }
            if (ct > 0 && ct / 2592000 > 0) {
                friendly_time = ct / 2592000 + "个月前";
                return friendly_time;
            }
            if (ct > 0 && ct / 604800 > 0) {
                friendly_time = ct / 604800 + "周前";
                return friendly_time;
            }
            if (ct > 0 && ct / 86400 > 0) {
                friendly_time = ct / 86400 + "天前";
                return friendly_time;
            }
            if (ct > 0 && ct / 3600 > 0) {
                friendly_time = ct / 3600 + "小时前";
                return friendly_time;
            }
            if (ct > 0 && ct / 60 > 0) {
                friendly_time = ct / 60 + "分钟前";
                return friendly_time;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "刚刚";
    }

    public static String getMsgFormatTime(long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT_2);
        return simpleDateFormat.format(new Date(timeStamp));
    }

    /**
     * Labels timeStamp relative to now in minutes, hours, days or 30-day months. Minutes and hours
     * are only used when less than a full day has passed; otherwise days are used, or months once
     * 30 days have passed. Examples: 30 s gives minuteC 0, which is bumped to "1分钟前"; 2 days 3
     * hours gives "2天前"; 40 days gives monthC 1, "1月前"; 200 days gives monthC 6, which is over 5,
     * so the plain yyyy-MM-dd date is shown.
     */
    public static String getInstallMsgFormatTime(long timeStamp) {
        String dateStr1 = "";
        Date date1 = new Date(System.currentTimeMillis());
        Date date2 = new Date(timeStamp);

        //date-Calendar
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        BigDecimal dec1 = new BigDecimal(cal1.getTime().getTime());
        BigDecimal dec2 = new BigDecimal(cal2.getTime().getTime());

        //相隔毫秒数：
        long magnitude = dec1.subtract(dec2).longValue();

        //1秒=1000毫秒（1毫秒=1*10-3）
        long millisecond = 1000;
        //1分=60×1000毫秒（60×1000毫秒）
        long minute = 60 * 1000;
        //1小时=60×1分（60×60×1000毫秒）
        long hour = 60 * 60 * 1000;
        //1天=24×1小时（24×60×60×1000毫秒）
        long day = 24 * 60 * 60 * 1000;
        //1个月=30×1天（30×24×60×60×1000毫秒）
        long month = 30L * 24 * 60 * 60 * 1000;
        //根据日期差计算出相差的月
        long monthC = magnitude / month;
        //除掉月剩下的毫秒数
        long le1 = magnitude % month;
        //根据日期差计算出相差的天数
        long dayC = magnitude / day;
        //除掉天剩下的毫秒数
        long le2 = le1 % day;
        //根据剩下的毫秒数计算出相差的小时数
        long hourC = le2 / hour;
        //除掉小时数剩下的毫秒数
        long le3 = le2 % hour;
        //根据剩下的毫秒数计算出相差分钟数
        long minuteC = le3 / minute;
        //除掉分钟数剩下的毫秒数
        long le4 = le3 % minute;
        //根据剩下的毫秒数计算出相差的秒数
        long secondC = le4 / millisecond;
        // A future timestamp (negative difference) is shown as its date.
        if (magnitude < 0) {
            return stampToDate2(timeStamp + "");
        }
        if (dayC <= 0) {
            if (hourC <= 0) {
                // A difference under one minute is rounded up so the label never reads zero
                // minutes.
                if (minuteC == 0) {
                    minuteC = minuteC + 1;
                }
                dateStr1 = minuteC + "分钟前";
            } else {
                dateStr1 = hourC + "小时前";
            }
        } else {
            if (monthC > 0) {
                if (monthC > 5) {
                    dateStr1 = stampToDate2(timeStamp + "");
                } else {
                    dateStr1 = monthC + "月前";
                }
            } else {
                dateStr1 = dayC + "天前";
            }
        }
        if (dateStr1.equals("")) {
            dateStr1 = stampToDate2(timeStamp + "");
        }
        return dateStr1;
    }

    @SuppressLint("SimpleDateFormat")
    public static long getServerFormatTime(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT_2);
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    /**
     * Parses a yyyyMMddHHmm string (DEFAULT_FORMAT_9) and renders it as "MM月dd日 HH:mm".
     */
    public static String yyyyMMddHHmmssToMMDDHHmm(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT_9);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(DEFAULT_FORMAT_5);
        Date date = null;
        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return simpleDateFormat2.format(date);

    }

    /**
     * Parses a yyyyMMddHHmm string and renders it as "yyyy-MM-dd HH:mm".
     */
    public static String yyyyMMddHHmmssToDefault(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT_9);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(DEFAULT_FORMAT_10);
        Date date = null;
        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return simpleDateFormat2.format(date);

    }

    /**
     * Turns "yyyy-MM" into "yyyy年MM月", e.g. "2024-03" becomes "2024年03月".
     */
    public static String yyyyMMToYearMonth(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_FORMAT_12);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(DEFAULT_FORMAT_13);
        Date date = null;
        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return simpleDateFormat2.format(date);

    }

    /**
     * Compares the current time against [start, end) parsed with rule. It returns 1 if now is
     * before start, 2 if now is at or after end, and 0 if now lies inside the window. It also
     * returns 0 when either string fails to parse, so callers cannot tell a parse failure from an
     * active window.
     */
    public static int getTimeIsValiad(String start, String end, String rule) {
        SimpleDateFormat sdf = new SimpleDateFormat(rule);
        try {
            Date startTime = sdf.parse(start.toString());
            Date endTime = sdf.parse(end);
            Date date = Calendar.getInstance(Locale.CHINA).getTime();
            if (date.getTime() < startTime.getTime()) {
                return 1;
            }
            if (endTime.getTime() <= date.getTime()) {
                return 2;
            }
            if (date.getTime() >= startTime.getTime() && date.getTime() < endTime.getTime()) {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
