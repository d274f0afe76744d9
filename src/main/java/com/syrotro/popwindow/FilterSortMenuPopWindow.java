/*
 * Builds a fixed 160 by 161 dp menu of four rows; a click on any row sends that row's action code
 * to the host activity through performAction and then closes the menu. The constructor reads a
 * Boolean action value from the activity once, so the fourth row's enabled state is set when the
 * window is built and is not refreshed later.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

public class FilterSortMenuPopWindow extends BasePopupWindow {

    /**
     * Field initializers run right after super(activity), so mContext must already be set by the
     * base constructor when this layout is inflated.
     */
    private View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_filter_sort_popwindow, null);
    private LinearLayout ll_ascending;
    private LinearLayout ll_descending;
    private LinearLayout ll_filter;
    private LinearLayout ll_show;
    private int width = Utils.dip2px(mContext, 160);
    private int height = Utils.dip2px(mContext, 161f);

    public FilterSortMenuPopWindow(AppFrameActivityAbstract activity) {
        super(activity);

        init();
        setContainerWidthAndHeight(width, height);
        ll_ascending = view.findViewById(R.id.ll_sort_ascending);
        ll_descending = view.findViewById(R.id.ll_sort_descending);
        ll_filter = view.findViewById(R.id.ll_auto_filter);
        ll_show = view.findViewById(R.id.ll_filter_show);
        ll_ascending.setOnClickListener(this);
        ll_descending.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        ll_show.setOnClickListener(this);

        // The negation below unboxes this value, so a null from getActionValue would throw here.
        // When the value is true, the show row is both disabled and drawn at half opacity.
        Boolean value = (Boolean) activity.getActionValue(456);
        ll_show.setEnabled(!value);
        ll_show.setAlpha(value ? 0.5f : 1);

    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_sort_filter);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_sort_ascending) {
            app.performAction(346, null);
        } else if (viewId == R.id.ll_sort_descending) {
            app.performAction(347, null);
        } else if (viewId == R.id.ll_auto_filter) {
            app.performAction(455, null);
        } else if (viewId == R.id.ll_filter_show) {
            app.performAction(457, null);
        }
        // This runs after whichever branch matched, so every listened row closes the menu once its
        // action is sent.
        dismiss();
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }
}
