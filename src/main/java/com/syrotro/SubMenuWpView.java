/*
 * Maps clicks in the word-processor view submenu to view changes: full screen is switched on the
 * controller, the zoom item opens a ChangeViewZoomDialog, and the four fixed zoom and fit items
 * send action 619 with arguments 1 to 4.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.desk.sub.function.view.zoom.ChangeViewZoomDialog;
import com.syrotro.office.ui.desk.R;

public class SubMenuWpView extends SubMenuAbstract {

    private static final String TAG = SubMenuWpView.class.getSimpleName();

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_wp_view;
    }

    @Override
    protected void onMenuItemClicked(View view) {

        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_full_screen) {
            viewController.switchFullScreenView();
        } else if (id == R.id.yozo_ui_sub_menu_zoom) {
            // The dialog is shown only while a fragment manager is available; otherwise the click
            // does nothing.
            if (getFragmentManager() != null) {
                new ChangeViewZoomDialog(viewController.activity)
                        .show(getFragmentManager(), "");
            }
        } else if (id == R.id.yozo_ui_sub_menu_zoom_origin) {
            performAction(619, 1);
        } else if (id == R.id.yozo_ui_sub_menu_wp_fit_single_page) {
            performAction(619, 2);
        } else if (id == R.id.yozo_ui_sub_menu_wp_fit_double_page) {
            performAction(619, 3);
        } else if (id == R.id.yozo_ui_sub_menu_wp_fit_page_width) {
            performAction(619, 4);
        }
    }
}
