package com.syrotro.utils;

import java.util.Locale;

/**
 * UI language facts.
 */
public class UiUtil {

    /** True when the device language is Chinese (any "zh" locale). */
    public static boolean isChineseVersion() {
        return Locale.getDefault().getLanguage().contains("zh");
    }
}
