/*
 * Configures the pad spreadsheet controller: a static table maps each main-menu id to its pad
 * submenu class, and preInit removes the status bar. Unlike the word and presentation tables, this
 * one has no table submenu entry.
 */
package com.syrotro.office.ui.pad_mini;

import android.util.SparseArray;
import android.view.View;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.DeskViewControllerSS;
import com.syrotro.SubMenuAbstract;

public class PadViewControllerSS extends DeskViewControllerSS {

    public PadViewControllerSS(AppDeskFrameActivity activity) {
        super(activity);
    }


    /**
     * Built once by an instance initializer and shared across instances; any id not listed makes
     * getSubMenuClass return null.
     */
    private static final SparseArray<Class<? extends SubMenuAbstract>> subMenuClassMap = new SparseArray<Class<? extends SubMenuAbstract>>() {
        {
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_file, PadSubMenuSsFile.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_view, PadSubMenuSsView.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_start, PadSubMenuSsStart.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_insert, PadSubMenuSsInsert.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_data, PadSubMenuSsData.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_formula, PadSubMenuSsFormulas.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_sign, PadSubMenuSign.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_image, PadSubMenuImage.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_shape, PadSubMenuShape.class);
            put(R.id.yozo_ui_desk_ss_main_menu_item_id_chart, PadSubMenuChart.class);
        }
    };

    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int parentMenuId) {
        return subMenuClassMap.get(parentMenuId, null);
    }



    @Override
    public void preInit() {
        super.preInit();
        // The view is hidden before the field is cleared, because it can no longer be reached
        // afterwards; any later use of the field in this controller sees null.
        statusBarContainer.setVisibility(View.GONE);
        statusBarContainer = null;

    }

}
