/*
 * Performs one countdown tick for LoginVerify on the UI thread, handing the remaining seconds to
 * verifyCodeShowing and calling verifyCodeShowingEnd after stopping the task once needShow turns
 * false.
 */
package com.syrotro.office.phone.ui.login;

import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.home.util.LoadTimeTaskUtils;

class VerifyCountDownTask implements Runnable {
    final LoginVerify activity;

    VerifyCountDownTask(LoginVerify activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            activity.verifyCodeShowing(CountDownUtil.peekUnFinishedSeconds());
            // 倒计时结束，恢复获取验证码按钮
            if (!CountDownUtil.needShow()) {
                LoadTimeTaskUtils.getInstance(activity.showWaitDialog).stopLoadTimeTask();
                activity.verifyCodeShowingEnd();

            }
        });
    }
}
