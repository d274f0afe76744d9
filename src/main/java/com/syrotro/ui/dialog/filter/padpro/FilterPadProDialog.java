package com.syrotro.ui.dialog.filter.padpro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrotro.office.base.R;
import com.syrotro.ui.popwindow.padpro.FilterByColorPadProPopWindow;
import com.syrotro.ui.popwindow.padpro.FilterByDataPadProPopWindow;

import emo.main.Utils;
import emo.ss.view.filter.MultiSelectPanel;

/**
 * The filter of a column of the sheet's auto filter, opened from its button on the grid (minipad
 * and desk): filter by colour or by the column's values, each in its pop-up at the same place,
 * whose back button shows this again. A mark shows which of the two the column is filtered by.
 */
public class FilterPadProDialog extends PopupWindow implements View.OnClickListener {
    private final Context context;
    private final MultiSelectPanel panel;
    private final View view;
    private int filterType;
    private int x;
    private int y;
    private boolean isViewBottom;
    private boolean isViewRight;

    public FilterPadProDialog(Context context, MultiSelectPanel panel) {
        super(context);
        this.context = context;
        this.panel = panel;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_padpro_ss_dialog_filter, null);
        setContentView(view);
        int type = panel.getDataType();
        ((TextView) view.findViewById(R.id.textView_filter_data_title)).setText(type == 0 ? R.string.yozo_office_ss_text_filter_by_text
                : type == 1 ? R.string.yozo_office_ss_text_filter_by_digital : R.string.yozo_office_ss_text_filter_by_date);
        view.findViewById(R.id.ll_filter_by_color).setOnClickListener(this);
        view.findViewById(R.id.ll_filter_by_data).setOnClickListener(this);
        showSelectFlag(panel.getListIndex());
    }
    /** The column's filter as the pop-ups last set it: 4 a colour, 9 all values, 10 some values, -1 none. */
    public int getFilterType() {
        return filterType;
    }
    /** Marks the kind of filter the column now has: a colour (4) or some of its values (10). */
    public void showSelectFlag(int type) {
        filterType = type;
        view.findViewById(R.id.textView_filter_color_flag).setVisibility(type == 4 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.textView_filter_data_flag).setVisibility(type == 10 ? View.VISIBLE : View.INVISIBLE);
    }
    /** Shows the dialog with its top left at x, y, or, when not isViewBottom, ending 240.5dp below y. */
    public void showDialog(int x, int y, boolean isViewBottom, boolean isViewRight) {
        this.x = x;
        this.y = y;
        this.isViewBottom = isViewBottom;
        this.isViewRight = isViewRight;
        setWidth(Utils.dip2px(context, 207));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        view.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), 0);
        showAtLocation(panel.getTable(), Gravity.LEFT | Gravity.TOP, x,
                isViewBottom ? y : y + Utils.dip2px(context, 240.5f) - view.getMeasuredHeight());
    }
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.ll_filter_by_color) {
            FilterByColorPadProPopWindow colors = new FilterByColorPadProPopWindow(context, panel);
            colors.setBackView(this);
            colors.showPopWindow(panel.getTable(), x, y, isViewBottom, isViewRight);
        } else {
            FilterByDataPadProPopWindow values = new FilterByDataPadProPopWindow(context, panel);
            values.setBackView(this);
            values.showPopWindow(panel.getTable(), x, y, isViewBottom, isViewRight);
        }
    }
}
