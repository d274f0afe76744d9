package com.syrotro.pdfdesk.vm;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.syrotro.office.R;
import com.syrotro.pdfdesk.submenu.PdfSubMenu;
import com.syrotro.pdfdesk.submenu.SubMenuPdfFile;
import com.syrotro.pdfdesk.submenu.SubMenuPdfLookOver;

/** Which sub-menu each main-menu item of the PDF window shows (File, View). */
public class PdfMenuViewModel extends ViewModel {
    private PdfControllerViewModel controllerViewModel;
    private int shownItemId;

    public PdfMenuViewModel setControllerViewModel(PdfControllerViewModel controllerViewModel) {
        this.controllerViewModel = controllerViewModel;
        return this;
    }

    /** Whether the item has a sub-menu other than the one shown. */
    public boolean needReplace(int itemId) {
        return itemId != shownItemId && (itemId == R.id.yozo_ui_desk_pdf_main_menu_item_id_file
                || itemId == R.id.yozo_ui_desk_pdf_main_menu_item_id_lookover);
    }

    /** A new sub-menu of the item, joined to the window's controller; it is then the one shown. */
    public Fragment getSubMenu(int itemId) {
        PdfSubMenu subMenu = itemId == R.id.yozo_ui_desk_pdf_main_menu_item_id_file
                ? new SubMenuPdfFile() : new SubMenuPdfLookOver();
        subMenu.setMenuId(itemId);
        subMenu.setControllerViewModel(controllerViewModel);
        shownItemId = itemId;
        return subMenu;
    }
}
