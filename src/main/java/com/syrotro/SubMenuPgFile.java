/*
 * Handles the presentation file sub-menu. Save, save as, PDF export, share, print and file info go
 * straight to the view controller. The two image exports open a dialog only when the file has
 * finished loading and has fewer than 100 slides; otherwise they show a toast. setupState disables
 * the export and print items when the presentation reports no page.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ExportPgPictDialog;
import com.syrotro.popwindow.ExportPicturesFragment;
import com.syrotro.utils.ToastUtil;

import emo.main.MainApp;

public class SubMenuPgFile extends SubMenuAbstract {
    private static final String TAG = "SubMenuPgFile";
    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_file;
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_pg_file_save) {        // 保存
            viewController.save();
        } else if (id == R.id.yozo_ui_sub_menu_pg_file_save_as) {
            // The flag selects plain save-as here and PDF export in the next branch.
            viewController.saveAs(false);
        } else if (id == R.id.yozo_ui_sub_menu_pg_file_export_pdf) {
            viewController.saveAs(true);
        }else if (id == R.id.yozo_ui_sub_menu_pg_file_export_long_image) {
            // Loading is checked first, so an unfinished file gets the layout-end toast even if it
            // also has too many slides.
            if (MainApp.getInstance ().isReadfileEnd ()) {
                // Strictly below 100: a 99-slide file can export, while a 100-slide file gets the
                // limit toast.
                if (MainApp.getInstance().getSlideCount() < 100) {
                    new ExportPgPictDialog(getActivity(), true).show();
                }else {
                    ToastUtil.showShort(R.string.yozo_ui_export_long_picture_beyond_limit);
                }
            }else {
                ToastUtil.showShort(R.string.yozo_ui_export_long_picture_isnot_layout_end);
            }
        }else if (id == R.id.yozo_ui_sub_menu_pg_file_export_page_image) {
            if (MainApp.getInstance ().isReadfileEnd ()) {
                if (MainApp.getInstance().getSlideCount() < 100) {
                    // Same two checks and toasts as the long-image export, but a fragment dialog
                    // is opened with a title string.
                    ExportPicturesFragment.showDialog(getActivity(), getString(R.string.yozo_ui_changetools_pdf_to_page_image));
                }else {
                    ToastUtil.showShort(R.string.yozo_ui_export_long_picture_beyond_limit);
                }
            }else {
                ToastUtil.showShort(R.string.yozo_ui_export_long_picture_isnot_layout_end);
            }
        }else if (id == R.id.yozo_ui_sub_menu_pg_file_share){
            viewController.shareFile();
        } else if (id == R.id.yozo_ui_sub_menu_pg_file_print) {
            viewController.pdfPrint(-1);
        } else if (id == R.id.yozo_ui_sub_menu_pg_file_document_info) {
            viewController.showFileInfo();
        }
    }

    @Override
    protected void setupState() {
        performAction(532,null);
        boolean hasPage = (boolean) getActionValue(406);
        // Save, save as, share and file info are not touched here and stay enabled regardless of
        // the page flag.
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_file_export_pdf, hasPage);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_file_export_long_image, hasPage);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_file_export_page_image, hasPage);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_file_print, hasPage);
    }
}
