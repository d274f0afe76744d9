/*
 * Validates login form input (email, password, mobile number) and decides whether the user is
 * logged in by looking for an access_token cookie in the cookie list kept in shared preferences.
 * The file-based check first copies cookies from CookiesManagerUtility into that preference entry
 * and then runs the same cookie test, so both checks read the same stored list.
 */
package com.syrotro.io.tools;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.file.CookiesManagerUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cookie;

public class LoginUtil {


    public static boolean isEmail(String email) {
        String check = "^[A-Za-z0-9\\u4e00-\\u9fa5._-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        Pattern pattern = Pattern.compile(check);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) { //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // Example: "abc123" passes. "abcdef" fails for lacking a digit, "ab1" fails the 6 to 12
        // length, and a non-ASCII letter fails this regex even though Character.isLetter counts
        // it.
        String regex = "^[a-zA-Z0-9]{6,12}$";
        boolean isLegal = isDigit && isLetter && str.matches(regex);
        return isLegal;
    }

    public static boolean isLoginState(Context context) {
        List<Cookie> mCookie = SharedPreferencesUtil.getInstance(context).getCookieListSP("cookie");
        if (mCookie == null) {
            return false;
        }
        boolean hasTokenAccess = false;
        for (Cookie cookie : mCookie) {
            Loger.i("cookie name: " + cookie.name());
            // A cookie counts only if it is named access_token and its value is not the
            // two-character string of two double quotes; the first match ends the scan.
            if ("access_token".equals(cookie.name()) && !"\"\"".equals(cookie.value())) {
                hasTokenAccess = true;
                break;
            }
        }
        return hasTokenAccess;
    }

    /**
     * 校验是否登录上
     */
    public static boolean isLoginState() {
        return isLoginState(IOModule.getContext());
    }

    public static boolean isLoginStateInFile(Context context) {
        ArrayList<Cookie> cookies = CookiesManagerUtility.getCookies(context);
        // The "cookie" entry is overwritten before the check because isLoginState reads only that
        // entry.
        SharedPreferencesUtil.getInstance(context).putCookieListSP("cookie", cookies);
        return isLoginState(context);
    }

    public static boolean isPhoneNumber(@Nullable String tel) {
        // Anything but exactly 11 characters is rejected before the regex, which then requires one
        // of the listed prefixes followed by eight digits.
        if (tel == null || TextUtils.isEmpty(tel) || tel.length() != 11) {
            return false;
        }
        String regx = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19)[8-9]|(14[57]))\\d{8}$";
        return Pattern.matches(regx, tel);
    }
}
