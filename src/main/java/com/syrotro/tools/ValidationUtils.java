package com.syrotro.tools;

import com.syrotro.io.tools.LoginUtil;

/**
 * Contact checks; the rules are those of the login screens ({@link LoginUtil}).
 */
public class ValidationUtils {

    public static boolean isEmail(String text) {
        return text != null && LoginUtil.isEmail(text);
    }

    public static boolean isPhoneNumber(String text) {
        return LoginUtil.isPhoneNumber(text);
    }
}
