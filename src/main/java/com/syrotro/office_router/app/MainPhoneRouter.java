/*
 * Phone variant of MainRouter, requested for device type 2, that adds setting an immersive status
 * bar colour.
 */
package com.syrotro.office_router.app;

import android.app.Activity;

public interface MainPhoneRouter extends MainRouter {
    void setImmersiveStatusBar(Activity activity, int color);
}
