/*
 * Shows a popup with a four-column grid of eight alignment icons and turns a tapped icon into an
 * editor command. The constructor inflates a RecyclerView and gives it an adapter that draws each
 * Item from the fixed data array. A tap clears every item's selected flag, marks the tapped one
 * and redraws the grid. clickItem then maps the grid position to a performAction call, and for
 * some positions the argument depends on the application type.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.DeskViewControllerBase;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.BasePopupWindow;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.Collections;

public class AlignPopupWindow extends BasePopupWindow {

    /**
     * Taken from the controller's activity; used to inflate the layout and to look up strings.
     */
    private AppFrameActivityAbstract mContext;
    private RecyclerView rv;
    /**
     * Order matters: clickItem picks a command by the index in this array, so reordering entries
     * changes which command each icon sends.
     */
    private final Item[] data = {
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_hor_align_left, R.string.yozo_ui_desk_sub_menu_item_hor_align_left),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_hor_align_center, R.string.yozo_ui_desk_sub_menu_item_hor_align_center),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_hor_align_right, R.string.yozo_ui_desk_sub_menu_item_hor_align_right),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_hor_align_both, R.string.yozo_ui_desk_sub_menu_item_hor_align_both),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_hor_align_disperse, R.string.yozo_ui_desk_sub_menu_item_hor_align_disperse),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_ver_align_top, R.string.yozo_ui_desk_sub_menu_item_ver_align_top),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_ver_align_center, R.string.yozo_ui_desk_sub_menu_item_ver_align_center),
            new Item(R.drawable.yozo_ui_desk_sub_menu_item_icon_ver_align_bottom, R.string.yozo_ui_desk_sub_menu_item_ver_align_bottom),
    };

    /**
     * One grid cell: an icon, a string used as the content description, and a highlight flag that
     * only the click handler changes.
     */
    private static class Item {
        int drawableRes;
        int descRes;
        boolean selected;

        Item(int drawableRes, int descRes) {
            this.drawableRes = drawableRes;
            this.descRes = descRes;
            this.selected = false;
        }
    }


    public AlignPopupWindow(DeskViewControllerBase ctrl) {
        super(ctrl.getActivity());
        mContext = ctrl.getActivity();
        // Inflated before init() runs, so getContainerView already has a view to return.
        rv = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_pad_popupwindow_align, null);
        init();

        BaseQuickAdapter<AlignPopupWindow.Item, BaseViewHolder> adapter = new BaseQuickAdapter<AlignPopupWindow.Item, BaseViewHolder>(R.layout.yozo_ui_pad_menu_item_image_view) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, AlignPopupWindow.Item item) {
                ImageView iv = (ImageView) helper.itemView;
                iv.setImageResource(item.drawableRes);
                iv.setContentDescription(mContext.getString(item.descRes));
                // A selected cell gets the gray rounded background and every other cell gets plain
                // white, so the highlight follows the selected flag on each rebind.
                iv.setBackgroundResource(item.selected ? R.drawable.yozo_ui_pad_shape_gray_all_corners_3dp : R.color.white);

            }

        };

        adapter.setOnItemClickListener((a, view, position) -> {
            Loger.d("click pos: " + position);
            // Clearing every flag first keeps at most one cell highlighted.
            for (Object item : a.getData()) {
                ((AlignPopupWindow.Item) item).selected = false;
            }

            ((AlignPopupWindow.Item) a.getItem(position)).selected = true;
            // Rebinding all rows is needed because the cell that was highlighted before must also
            // be redrawn white.
            a.notifyDataSetChanged();
            clickItem(position);
        });


        rv.setAdapter(adapter);
        // With four columns, the eight items fill two rows of four.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));


        // The list holds the same Item objects as data, so the selected flags set by clicks are
        // stored on the array entries. All items start unselected.
        ArrayList<Item> list = new ArrayList<>(data.length);
        Collections.addAll(list, data);
        adapter.setNewData(list);
    }

    @Override
    protected View getContainerView() {
        return rv;
    }

    @Override
    public String getTextString() {
        // The label comes from the desk module's string resources, not this module's.
        return mContext.getString(com.syrotro.office.ui.desk.R.string.yozo_ui_desk_sub_menu_item_ver_align);
    }

    /**
     * Positions 0 to 4 send their own command codes, and positions 5 to 7 all send 571 with
     * arguments 0, 1 and 2. Positions outside 0 to 7 do nothing. For example, tapping position 3
     * when the app type is 2 calls performAction(48, 3), and for any other app type it calls
     * performAction(48, 1).
     */
    private void clickItem(int position) {
        if (position == 0) {
            performAction(46, MainApp.getInstance().getAppType() == 2 ? 0 : 1);
        } else if (position == 1) {
            performAction(45, 1);
        } else if (position == 2) {
            performAction(47, MainApp.getInstance().getAppType() == 2 ? 2 : 1);
        } else if (position == 3) {
            performAction(48, MainApp.getInstance().getAppType() == 2 ? 3 : 1);
        } else if (position == 4) {
            performAction(562, MainApp.getInstance().getAppType() == 2 ? 4 : 1);
        } else if (position == 5) {
            // Unlike positions 0, 2, 3 and 4, the last three positions pass a fixed argument
            // whatever the app type.
            performAction(571, 0);
        } else if (position == 6) {
            performAction(571, 1);
        } else if (position == 7) {
            performAction(571, 2);
        }
    }
}
