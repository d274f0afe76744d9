/*
 * Handles taps in the word-processing File submenu. Each item id is mapped either to a call on the
 * shared viewController or to an export dialog. The layout resource supplies the items, and
 * onMenuItemClicked dispatches on the tapped view's id. The two image exports pass the same checks
 * on action values 572 and 590 before any dialog opens; if a check fails, a short toast for that
 * check is shown instead.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ExportPicturesFragment;
import com.syrotro.popwindow.ExportWPpicDilaog;
import com.syrotro.utils.ToastUtil;

public class SubMenuWpFile extends SubMenuAbstract {

    static final private String TAG = "SubMenuWpFile";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_wp_file;
    }

    @Override
    protected void onMenuItemClicked(View itemView) {

        int id = itemView.getId();

        // The save test stands apart from the else-if chain below, but a save id matches none of
        // those branches, so only save runs.
        if (id == R.id.yozo_ui_sub_menu_wp_file_save) {
            viewController.save();
        }

        if (id == R.id.yozo_ui_sub_menu_wp_file_save_as) {
            // saveAs is shared: false here for a plain save-as, true in the PDF export branch.
            viewController.saveAs(false);
        } else if (id == R.id.yozo_ui_sub_menu_wp_file_export_pdf) {
            viewController.saveAs(true);
        } else if (id == R.id.yozo_ui_sub_menu_wp_file_export_long_image) {

            // Export goes ahead only if action value 572 is true and value 590 is 70 or less; for
            // example 70 opens the dialog, while 71 shows the beyond-limit toast.
            if ((boolean) getActionValue(572) ) {
                if ((int)getActionValue(590) <= 70) {
                    new ExportWPpicDilaog(getActivity(), true).show();
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_export_long_picture_beyond_limit);
                }
            } else {
                ToastUtil.showShort(R.string.yozo_ui_export_long_picture_isnot_layout_end);
            }

        } else if (id == R.id.yozo_ui_sub_menu_wp_file_export_page_image) {

            if ((boolean) getActionValue(572) ) {
                if ((int)getActionValue(590) <= 70) {
                    // Same two checks as the long-image branch, but this opens the page-image
                    // fragment with a title taken from a string resource.
                    ExportPicturesFragment.showDialog(getActivity(), getString(R.string.yozo_ui_changetools_pdf_to_page_image));
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_export_long_picture_beyond_limit);
                }
            } else {
                ToastUtil.showShort(R.string.yozo_ui_export_long_picture_isnot_layout_end);
            }
            
        } else if (id == R.id.yozo_ui_sub_menu_wp_file_share) {
            viewController.shareFile();
        } else if (id == R.id.yozo_ui_sub_menu_wp_file_print) {
            viewController.pdfPrint(-1);
        } else if (id == R.id.yozo_ui_sub_menu_wp_file_document_info) {
            viewController.showFileInfo();
        }

    }


}
