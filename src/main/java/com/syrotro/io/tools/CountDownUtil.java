/*
 * Measures whether less than one minute has passed since the last recorded start. onStartCountTime
 * stores the current time in shared preferences, onStopCountTime stores 0, and
 * peekUnFinishedSeconds computes the seconds left in the one-minute window from that stored time,
 * which is clamped to no earlier than one hour ago. needShow is true while any remaining seconds
 * are left.
 */
package com.syrotro.io.tools;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;

import java.util.concurrent.TimeUnit;

/**
 * 用来检查程序是非正常停止使用的，返回应该上次应该累计的时间。
 * 需要在程序结束的地方调用onStopCountTime,onStartCountTime调用点定义为打开的点
 *
 */
public class CountDownUtil {

    private static final int COUNT_MINUTES_DURATION = 1;

    private static long getLastCountTimeStrap() {
        long lastTime = SharedPreferencesUtil.getInstance(IOModule.getContext())
                .getLongSP("TimeCountUtil_LastCountTimeStrap");
        long beforeLimitTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);//记录从当前时间往前推1个小时，超过一个小时没有记录，就用1个小时前的时间进行计算
        // A stored 0 after a stop is always below the limit, so after a stop the elapsed time
        // counts as one hour and the remaining seconds come out as 0.
        return lastTime < beforeLimitTime ? beforeLimitTime : lastTime;
    }

    public static boolean needShow() {
        return peekUnFinishedSeconds() > 0;
    }

    /**
     * 在应用打开时调用
     */
    public static void onStartCountTime() {
        SharedPreferencesUtil.getInstance(IOModule.getContext())
                .putLongSP("TimeCountUtil_LastCountTimeStrap", System.currentTimeMillis());
    }

    /**
     * 在应用正常退出时调用
     */
    public static void onStopCountTime() {
        SharedPreferencesUtil.getInstance(IOModule.getContext())
                .putLongSP("TimeCountUtil_LastCountTimeStrap", 0L);
    }

    /**
     * 获取尚未完成的秒数，不足1秒时返回0。
     */
    public static long peekUnFinishedSeconds() {
        long unFinishedMillis = System.currentTimeMillis() - getLastCountTimeStrap();
        long unFinishedSeconds = TimeUnit.MILLISECONDS.toSeconds(unFinishedMillis);
        long needFinishedSeconds = TimeUnit.MINUTES.toSeconds(COUNT_MINUTES_DURATION);
        long neeCompleteSeconds = needFinishedSeconds - unFinishedSeconds;
        Loger.i("未完成的秒数:" + neeCompleteSeconds);
        // Example: started 20 s ago gives 60 − 20 = 40; at 59 s the result is 1, which is returned
        // as 0, and any negative result is also 0.
        return neeCompleteSeconds <= 1 ? 0 : neeCompleteSeconds;
    }
}
