/*
 * Passes the login-state check, with the Context, to the LoginUtil of the same name in the io
 * tools package.
 */
package com.syrotro.office_template.utils;

import android.content.Context;

public class LoginUtil {

    public static boolean isLoginState(Context ctx) {
        return com.syrotro.io.tools.LoginUtil.isLoginState(ctx);
    }
}
