package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK. Its served jar (com.umeng.umsdk:common) is built for
 * Android only (its classes fail JVM bytecode verification, so it cannot load under the tests),
 * and analytics reports are a third-party service: this stand-in records and sends nothing.
 * Event and page reporting.
 */
public final class MobclickAgent {

    /** Kind of app whose use is reported. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
