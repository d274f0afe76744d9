/*
 * Drives the word-processing Insert submenu. Taps on table, image, shape and chart open popups
 * anchored to the tapped item. Watermark and bookmark open dialogs through the fragment manager.
 * Header and footer are checkable items that share action 625: the checked-change handler writes
 * it, and setupState reads it back so the two checkboxes reflect the document. setupState also
 * enables the table item only when the editor's table state is -1.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.desk.sub.function.insert.mark.BookMarkCreateDialog;
import com.syrotro.desk.sub.function.insert.mark.WaterMarkDialog;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ChartTypePopupwindow;
import com.syrotro.popwindow.ImagePopupWindow;
import com.syrotro.popwindow.InsertShapePopupWindow;
import com.syrotro.popwindow.TableStylePopWindow;
import com.syrotro.utils.ToastUtil;

import emo.editor.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.wp.funcs.bookmark.BookmarkTools;

public class SubMenuWpInsert extends SubMenuAbstract {

    static final private String TAG = "SubMenuWpInsert";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_wp_insert;
    }

    @Override
    protected void onMenuItemCheckedChanged(View itemView, boolean isChecked) {

        int id = itemView.getId();
        // Header and footer exclude each other: checking one unchecks the other. Action 625 gets
        // true for header, false for footer, and null when the item is unchecked.
        if (id == R.id.yozo_ui_sub_menu_wp_insert_page_header) {
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_insert_page_footer, false);
            if (isChecked) {
                performAction(625, true);
            } else {
                performAction(625, null);
            }
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_page_footer) {
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_insert_page_header, false);
            if (isChecked) {
                performAction(625, false);
            } else {
                performAction(625, null);
            }
        }

    }

    @Override
    protected void onMenuItemClicked(View itemView) {

        int id = itemView.getId();

        if (id == R.id.yozo_ui_sub_menu_wp_insert_table) {

            TableStylePopWindow tableStyle = new TableStylePopWindow(viewController.activity, 0);
            tableStyle.showAsDropDown(itemView);

        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_image) {
            ImagePopupWindow imagePopup = new ImagePopupWindow(viewController.activity, viewController);
            imagePopup.showAsDropDown(itemView);
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_shape) {
            InsertShapePopupWindow shapePopup = new InsertShapePopupWindow(viewController.activity);
            shapePopup.showAsDropDown(itemView);
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_chart) {
            ChartTypePopupwindow chartTypePopupwindow = new ChartTypePopupwindow(viewController.activity, itemView, 0);
            chartTypePopupwindow.show(itemView);
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_watermark) {
            // The dialog is shown only when a fragment manager is available; otherwise the tap
            // does nothing.
            if (getFragmentManager() != null) {
                WaterMarkDialog dialog = new WaterMarkDialog(viewController.activity);
                dialog.show(getFragmentManager(), "");
            }
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_bookmark) {
            if (getFragmentManager() != null) {
                // The existing names are passed to the dialog. Its callback inserts the chosen
                // name with a null second argument and then shows a confirmation toast.
                String[] bookmarkName = BookmarkTools.getBookmarkName();
                BookMarkCreateDialog createDialog = new BookMarkCreateDialog(bookmarkName, name -> {
                    BookmarkTools.insertBookMark(name, null);
                    ToastUtil.showShort(R.string.yozo_ui_desk_option_add_book_mark_name);
                });
                createDialog.show(getFragmentManager(), "");
            }
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_page_header) {
            // clicking the header item does nothing here
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_page_footer) {
            // A footer click sends null to action 625, the same value the checked-change handler
            // sends when an item is unchecked.
            performAction(625, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_insert_text_box) {
            // Action 39 runs before saveInsertTextBox(6); both calls use fixed arguments.
            performAction(39, null);
            viewController.saveInsertTextBox(6);
        }
    }

    @Override
    protected void setupState() {
        // The value has three states: null leaves both items unchecked, true checks only the
        // header, and false checks only the footer. This mirrors what onMenuItemCheckedChanged
        // sends.
        Boolean isHeaderShow = (Boolean) getActionValue(625);
        if (isHeaderShow == null) {
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_insert_page_header, false);
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_insert_page_footer, false);
        } else {
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_insert_page_header, isHeaderShow);
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_insert_page_footer, !isHeaderShow);
        }


        // Any table state other than -1 disables the table item, so 0 or 3 disables it and -1
        // enables it.
        int cmd = EditorSelectionState.getTableState(MainApp.getInstance().getWordProcessor().getEditor());
        if (cmd != -1){
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_insert_table,false);
        }else {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_insert_table,true);
        }
    }

}
