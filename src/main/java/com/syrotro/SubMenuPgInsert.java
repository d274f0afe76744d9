/*
 * Routes the presentation insert sub-menu. New slide, table, image, shape and chart each open a
 * popup anchored at the tapped item, while note and text box run action codes directly. setupState
 * enables every item except new slide only when the presentation has a slide and the controller's
 * thumbnail-view flag is off.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ChartTypePopupwindow;
import com.syrotro.popwindow.ImagePopupWindow;
import com.syrotro.popwindow.InsertShapePopupWindow;
import com.syrotro.popwindow.PGFormatPopupwindow;
import com.syrotro.popwindow.TableStylePopWindow;

public class SubMenuPgInsert extends SubMenuAbstract {
    private static final String TAG = "SubMenuPgInsert";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_insert;
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_pg_insert_new_slide) {
            // 插入新幻灯片
            PGFormatPopupwindow pgFormatPopupwindows = new PGFormatPopupwindow(viewController.activity, 0);
            pgFormatPopupwindows.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_pg_insert_table) {
            // 插入表格
            TableStylePopWindow popWindow = new TableStylePopWindow(viewController.activity, 0);
            popWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_pg_insert_image) {
            // 插入图片
            ImagePopupWindow imagePopupWindow = new ImagePopupWindow(viewController.activity,viewController);
            imagePopupWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_pg_insert_shape) {
            // 插入形状
            InsertShapePopupWindow insertShapePopupWindow = new InsertShapePopupWindow(viewController.activity);
            insertShapePopupWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_pg_insert_chart) {
            // 插入图表
            ChartTypePopupwindow typewindows = new ChartTypePopupwindow(viewController.activity, view,0);
            typewindows.show(view);
        } else if (R.id.yozo_ui_sub_menu_pg_insert_note == id) {
            // 插入备注
            performAction(549, null);
        } else if (R.id.yozo_ui_sub_menu_pg_insert_text_box == id) {
            // 插入文本框
            performAction(39, null);
            // Action 39 runs first, then saveInsertTextBox(6) is called on the controller, in that
            // order.
            viewController.saveInsertTextBox(6);
        }
    }

    @Override
    protected void setupState() {
        performAction(532,null);
        boolean pgHasSlide = (boolean) getActionValue(406);
        // The cast requires this menu to be attached to a DeskViewControllerPG, or it throws
        // ClassCastException; the flag read is isEnterThumbnailView, kept here as isPlayMode.
        boolean isPlayMode = ((DeskViewControllerPG)viewController).isEnterThumbnailView;
        // All six items share one condition; for example, with a slide present but the thumbnail
        // flag set, all six are disabled.
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_insert_table, pgHasSlide && !isPlayMode);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_insert_image, pgHasSlide && !isPlayMode);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_insert_shape, pgHasSlide && !isPlayMode);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_insert_chart, pgHasSlide && !isPlayMode);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_insert_note, pgHasSlide && !isPlayMode);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_insert_text_box, pgHasSlide && !isPlayMode);
    }
}
