/*
 * Refreshes the verification-code button of FindPwdActivity from the shared countdown state in
 * CountDownUtil. Each run hops to the UI thread, disables the button and shows the remaining
 * seconds. Once CountDownUtil reports nothing to show, it stops the repeating task and restores
 * the button so the user can request another code.
 */
package com.syrotro.office.phone.ui.login;

import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.phone.R;

class CountDownRefreshTask implements Runnable {
    final FindPwdActivity activity;

    CountDownRefreshTask(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Views may only be changed on the main thread, and runOnUiThread posts the update there.
        activity.runOnUiThread(() -> {
            activity.verifyCodeTv.setEnabled(false);
            activity.verifyCodeTv.setTextSize(14);
            activity.verifyCodeTv.setText(activity.getResources().getString(R.string.yozo_ui_send_percentage,
                    CountDownUtil.peekUnFinishedSeconds()));
            // On the tick where the countdown ends, the count just written is replaced by the
            // re-obtain label, the button is re-enabled and the font drops to 11.
            if (!CountDownUtil.needShow()) {
                LoadTimeTaskUtils.getInstance(activity.waitShowDialog).stopLoadTimeTask();
                activity.verifyCodeTv.setEnabled(true);
                activity.verifyCodeTv.setTextSize(11);
                activity.verifyCodeTv.setText(activity.getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
            }
        });
    }
}
