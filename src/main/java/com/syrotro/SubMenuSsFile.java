/*
 * Spreadsheet file sub-menu that routes each clicked item to a view controller file operation:
 * save, save as, share, file info, image export, PDF export and print. PDF export and print open
 * dialogs whose callbacks choose the scope before calling the controller. Both dialogs need a
 * fragment manager, and neither click does anything without one.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.desk.sub.function.file.export.ExportSsToPdfDialog;
import com.syrotro.desk.sub.function.file.export.ExportSsToPrintDialog;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

public class SubMenuSsFile extends SubMenuAbstract {

    private static final String TAG = "SubMenuSsFile";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_ss_file;
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();

        if (id == R.id.yozo_ui_sub_menu_ss_file_save) {
            viewController.save();
        } else if (id == R.id.yozo_ui_sub_menu_ss_file_save_as) {
            viewController.saveAs(false);
        } else if (id == R.id.yozo_ui_sub_menu_ss_file_share) {
            viewController.shareFile();
        } else if (id == R.id.yozo_ui_sub_menu_ss_export_pdf) {
            if (getFragmentManager() != null) {
                // In both branches the PDF type is stored on MainApp before saveAs(true) runs: 1
                // for the current sheet, 0 for all sheets.
                ExportSsToPdfDialog pdfDialog = new ExportSsToPdfDialog(new ExportSsToPdfDialog.Callback() {
                    @Override
                    public void current() {
                        MainApp.getInstance().setSStoPdfType(1);
                        viewController.saveAs(true);
                    }

                    @Override
                    public void all() {
                        MainApp.getInstance().setSStoPdfType(0);
                        viewController.saveAs(true);
                    }
                });

                pdfDialog.show(getFragmentManager(), "");
            }
        } else if (id == R.id.yozo_ui_sub_menu_ss_file_document_info) {
            viewController.showFileInfo();
        } else if (id == R.id.yozo_ui_sub_menu_ss_file_export_long_image) {
            // The first argument is true for the long-image export and false for the per-page
            // export; the second is false in both.
            viewController.exportSSPicture(true, false);
        } else if (id == R.id.yozo_ui_sub_menu_ss_file_export_page_image) {
            viewController.exportSSPicture(false, false);
        } else if (id == R.id.yozo_ui_sub_menu_ss_file_print) {
            if (getFragmentManager() != null) {
                // Action 477 is read when the dialog is built, and the dialog receives true only
                // when that value is 0.
                int mode = (int) viewController.getActionValue(477);
                ExportSsToPrintDialog pdfDialog = new ExportSsToPrintDialog(new ExportSsToPrintDialog.Callback() {
                    @Override
                    public void all() {
                        // Print scopes map to pdfPrint arguments 0 for all, 1 for current and 2
                        // for range.
                        viewController.pdfPrint(0);
                    }

                    @Override
                    public void current() {
                        viewController.pdfPrint(1);
                    }

                    @Override
                    public void range() {
                        SheetTable sheet = (SheetTable) MainApp.getInstance().getActivePane();
                        // Range printing requires a selection: if the active sheet's selection
                        // vector is empty, a short toast is shown and nothing is printed.
                        if (sheet.getSelectVector().size() == 0) {
                            ToastUtil.showShort(R.string.a0000_w10666);
                            return;
                        }
                        viewController.pdfPrint(2);
                    }
                }, mode == 0);

                pdfDialog.show(getFragmentManager(), "");
            }
        }
    }

}
