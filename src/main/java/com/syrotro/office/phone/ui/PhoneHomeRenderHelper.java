/*
 * Shows a list view or its empty-state layout. A non-empty list shows only the list; an empty one
 * hides the list and shows the empty layout only when logged in.
 */
package com.syrotro.office.phone.ui;

import android.view.View;

import androidx.annotation.NonNull;

public class PhoneHomeRenderHelper {

    public static void renderListData(boolean isListNotEmpty,
                                       boolean isLogin,
                                       @NonNull View list,
                                       @NonNull View nullLayout) {
        if (isListNotEmpty) {
            nullLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.GONE);
            if (isLogin) {
                nullLayout.setVisibility(View.VISIBLE);
            } else {
                nullLayout.setVisibility(View.GONE);
            }
        }
    }
}
