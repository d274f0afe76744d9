/*
 * Checks a password against a pattern that needs a digit and a letter within 6 to 20 allowed
 * characters; returns an error message, or an empty string.
 */
package com.syrotro.office.home.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputCheckUtil {

    public static String checkPwd(String pwd) {
        String regex = "^(?=.*\\d)(?=.*[a-zA-Z])[\\da-zA-Z!@#￥%……&*-+]{6,20}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(pwd);
        if (!m.matches()) {
            return "密码格式错误，密码为6到20位字母，数字组成";
        }
        return "";
    }
}
