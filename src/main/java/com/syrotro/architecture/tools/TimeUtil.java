package com.syrotro.architecture.tools;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Each call makes its own SimpleDateFormat (not thread-safe), in the default time zone.
 */
public class TimeUtil {

    /** The current time in the given pattern. */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * A list time from epoch milliseconds: "yyyy-MM-dd HH:mm" for the Chinese UI, else
     * "MM/dd/yyyy HH:mm".
     */
    public static String stampToDate1(long millis, boolean chinese) {
        String pattern = chinese ? "yyyy-MM-dd HH:mm" : "MM/dd/yyyy HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A full time "yyyy-MM-dd HH:mm:ss" from epoch milliseconds as text; "" for an empty or non-numeric text. */
    public static String stampToDate3(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            long value = Long.parseLong(millis.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(value));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
