/*
 * Performs one countdown tick for LoginRegisterActivity on the UI thread, showing the seconds left
 * and restoring the code button once the countdown ends.
 */
package com.syrotro.office.phone.ui.login;

import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.office.home.util.LoadTimeTaskUtils;
import com.syrotro.office.phone.R;

class RegisterCountDownTask implements Runnable {
    final LoginRegisterActivity activity;

    RegisterCountDownTask(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each tick first disables the button and shows the remaining seconds from CountDownUtil.
        // When needShow is false, it stops the task and switches the button to the re-obtain text
        // at size 11.
        activity.runOnUiThread(() -> {
            activity.verifycodeTV.setEnabled(false);
            activity.verifycodeTV.setText(activity.getResources()
                    .getString(R.string.yozo_ui_send_percentage, CountDownUtil.peekUnFinishedSeconds()));
            if (!CountDownUtil.needShow()) {
                LoadTimeTaskUtils.getInstance(activity.waitShowDialog).stopLoadTimeTask();
                activity.verifycodeTV.setEnabled(true);
                activity.verifycodeTV.setTextSize(11);
                activity.verifycodeTV.setText(activity.getResources().getString(R.string.yozo_ui_reobtain_vertify_code));
            }
        });
    }
}
