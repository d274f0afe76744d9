/*
 * Handles a presentation view submenu with three items: full-screen, a zoom dialog and
 * fit-to-screen. All three are enabled together, and only when action 406 returns true and the
 * controller is not in its thumbnail view.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.desk.sub.function.view.zoom.ChangeViewZoomDialog;
import com.syrotro.office.ui.desk.R;

public class SubMenuPgView extends SubMenuAbstract {
    private static final String TAG = "SubMenuPgView";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_view;
    }

    @Override
    protected void onMenuItemClicked(View menuItem) {
        int id = menuItem.getId();
        if (id == R.id.yozo_ui_sub_menu_pg_view_full_screen) {
            enterPgFullScreenMode();
        } else if (id == R.id.yozo_ui_sub_menu_pg_view_show_zoom) {
            // The zoom dialog opens only when a fragment manager is available; otherwise the click
            // does nothing.
            if (getFragmentManager() != null) {
                new ChangeViewZoomDialog(viewController.activity).show(getFragmentManager(), null);
            }
        } else if (id == R.id.yozo_ui_sub_menu_pg_view_fit_screen) {
            // The float from action 264 is passed unchanged as the argument of action 13.
            float scale = (float) getActionValue(264);
            performAction(13, scale);
        }
    }

    @Override
    protected void setupState() {
        performAction(532, null);
        boolean isDrawSelected = (boolean) getActionValue(406);
        boolean isEnterThumbnailView = ((DeskViewControllerPG)(viewController)).isEnterThumbnailView;
        boolean enabled = isDrawSelected && (!isEnterThumbnailView);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_view_full_screen, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_view_show_zoom, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_view_fit_screen, enabled);
    }

    /**
     * Casts the controller to DeskViewControllerPG, so the menu needs that controller type. It
     * sets the controller's flag, then shows the full-screen toolbar, enters read mode and
     * switches the view, in that order.
     */
    private void enterPgFullScreenMode() {
        ((DeskViewControllerPG)viewController).isEnterPgFullScreenView = true;
        viewController.showOrHideFullScreenToolBar(true);
        viewController.switchReadEditMode(true);
        viewController.switchFullScreenView();
    }
}
