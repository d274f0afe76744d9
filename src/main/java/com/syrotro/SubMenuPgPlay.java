/*
 * Maps each play button to an action code and a status value, sends them in a single performAction
 * call, and enables the buttons only while the presentation reports a slide.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;

public class SubMenuPgPlay extends SubMenuAbstract {
    private static final String TAG = "SubMenuPgPlay";
    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_play;
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        int action;
        int status;
        if (id == R.id.yozo_ui_sub_menu_pg_play_first) {        // 从第一张幻灯片放映
            action = 529;
            status = 1;
        } else if (id == R.id.yozo_ui_sub_menu_pg_play_current) {
            // For example, the current-slide button sends action 528 with status 0.
            action = 528;
            status = 0;
        } else if (id == R.id.yozo_ui_sub_menu_pg_play_autoplay) {
            action = 530;
            status = 2;
        } else {
            // Unknown ids return here, so action and status are always assigned before the call
            // below.
            return;
        }

        performAction(action, status);
    }

    @Override
    protected void setupState() {
        performAction(532,null);
        boolean pgHasSlide = (boolean) getActionValue(406);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_play_first, pgHasSlide);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_play_current, pgHasSlide);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_play_autoplay, pgHasSlide);
    }
}
