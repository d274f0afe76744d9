/*
 * Configures the pad word processing controller by mapping each main-menu id to the pad submenu
 * class that the base controller should build for it. The look-over entry points to the subclass
 * that opens a word count dialog, and the start entry points to the one that opens popup windows.
 */
package com.syrotro.office.ui.pad_mini;

import android.util.SparseArray;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.DeskViewControllerWP;
import com.syrotro.SubMenuAbstract;

public class PadViewControllerWP extends DeskViewControllerWP {
    public PadViewControllerWP(AppDeskFrameActivity activity) {
        super(activity);
    }

    /**
     * Static and filled once by an instance initializer, so all controllers share the same eleven
     * entries.
     */
    private static final SparseArray<Class<? extends SubMenuAbstract>> subMenuClassMap = new SparseArray<Class<? extends SubMenuAbstract>>() {
        {
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_file, PadSubMenuWpFile.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_look_over, PadSubMenuWpLookOver.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_start, PadSubMenuWpStart.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_insert, PadSubMenuWpInsert.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_sign, PadSubMenuSign.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_revision, PadSubMenuWpRevision.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_view, PadSubMenuWpView.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_image, PadSubMenuImage.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_shape, PadSubMenuShape.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_table, PadSubMenuTable.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_chart, PadSubMenuChart.class);
        }
    };

    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int parentMenuId) {
        // Returns null for any id that has no entry.
        return subMenuClassMap.get(parentMenuId, null);
    }

}
