/*
 * Shows a pad-style popup that lists a filter column's values as checkable rows, with a select-all
 * box and a back arrow. The constructor pulls the listener, list index and saved selection from
 * the MultiSelectPanel and builds the list, and the saved selection is applied during the first
 * row bind. Each row tap or select-all toggle calls autoFilterData, which clears the column's
 * filter, reapplies it from the checked values and reports the type to the dialog. The ListView's
 * own checked-position state is the source of selection, and the row checkboxes and the select-all
 * box only mirror it.
 */
package com.syrotro.ui.popwindow.padpro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrotro.office.base.R;
import com.syrotro.ui.dialog.filter.padpro.FilterPadProDialog;

import emo.main.MainTool;
import emo.main.Utils;
import emo.ss.beans.tabbar.MaxListView;
import emo.ss.model.filter.FilterPanelListener;
import emo.ss.view.filter.MultiSelectPanel;

import java.util.ArrayList;
import java.util.Vector;

public class FilterByDataPadProPopWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context mContext;
    private TextView tv_type;
    private ImageView iv_back;
    private CheckBox cb_all;
    private MaxListView maxListView;
    private View view;
    private FilterAdapter filterAdapter;
    private FilterPadProDialog backView;
    /**
     * A listIndex of 10 with a saved selection restores those rows; a listIndex of 9, with a
     * dialog whose filter type is 9, checks every row in setBackView.
     */
    private int listIndex = -1;
    private MultiSelectPanel multiSelectPanel;
    private boolean isViewBottom = true, isViewRight = true;
    private int locationX, locationY;
    private Vector filterData;

    private FilterPanelListener filterPanelListener;
    private int[] selIndexs;
    /**
     * Guards the one-time restore of selIndexs inside getView.
     */
    private boolean isFirstShow = true;

    public FilterByDataPadProPopWindow(Context context, MultiSelectPanel multiSelectPanel) {
        super(context);
        this.mContext = context;
        this.multiSelectPanel = multiSelectPanel;
        this.filterPanelListener = this.multiSelectPanel.getFilterPanelListener();
        this.listIndex = this.multiSelectPanel.getListIndex();
        this.selIndexs = this.multiSelectPanel.getSelectedIndexes();
        isFirstShow = true;

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        initView();
    }

    private void initView() {

        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_padpro_ss_popwindow_filter_by_data, null);
        setContentView(view);
        iv_back = view.findViewById(R.id.imageView_back);
        tv_type = view.findViewById(R.id.textView_filter_data_type);
        cb_all = view.findViewById(R.id.checkbox_select_all);
        maxListView = view.findViewById(R.id.view_filter_data);

        // For the header, 0 picks the text label, 1 the number label and any other value the date
        // label.
        int filterType = multiSelectPanel.getDataType();
        tv_type.setText(
                filterType == 0 ? R.string.yozo_office_ss_text_filter_by_text :
                        filterType == 1 ? R.string.yozo_office_ss_text_filter_by_digital :
                                R.string.yozo_office_ss_text_filter_by_date);
        filterData = multiSelectPanel.getFilterData();
        // Multiple-choice mode makes the ListView keep the checked positions itself, which getView
        // and autoFilterData read back.
        maxListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        filterAdapter = new FilterAdapter(filterData);
        maxListView.setAdapter(filterAdapter);

        iv_back.setOnClickListener(this);
        maxListView.setOnItemClickListener(this);
        cb_all.setOnClickListener(this);

        // Fills getMeasuredHeight before the window is shown, for the upward placement in
        // showPopWindow.
        view.measure(0, 0);
    }

    class FilterAdapter extends BaseAdapter {

        Vector listData;

        public FilterAdapter(Vector listData) {
            this.listData = listData;
        }

        @Override
        public int getCount() {
            return listData != null ? listData.size() : 0;
        }

        /**
         * getItem returns null and getItemId returns 0; values are read through getListData
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        public Vector getListData() {
            return listData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yozo_ui_padpro_ss_popwindow_filter_by_data_item, null);
                viewHolder.tv_filter_data = convertView.findViewById(R.id.textView_filter_data);
                viewHolder.cb_filter = convertView.findViewById(R.id.checkBox_filter);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // restore the previous selection once, on the first bind
            if (listIndex == 10 && selIndexs != null && selIndexs.length > 0 && isFirstShow) {
                // Each saved entry is a row position, e.g. selIndexs {0, 3} checks the first and
                // fourth rows.
                for (int i = 0; i < selIndexs.length; i++) {
                    maxListView.setItemChecked(selIndexs[i], true);
                }
                isFirstShow = false;
            }

            // The checkbox follows the ListView's checked state, so a recycled row cannot keep
            // another row's tick. Select-all is recomputed on every bind and is ticked only when
            // the checked count equals the data size.
            viewHolder.cb_filter.setChecked(maxListView.isItemChecked(position));
            cb_all.setChecked(maxListView.getCheckedItemCount() == listData.size());
            if (listData.get(position) != null) {
                viewHolder.tv_filter_data.setText(String.valueOf(listData.get(position)));
            }
            return convertView;
        }
    }

    private class ViewHolder {
        TextView tv_filter_data;
        CheckBox cb_filter;
    }

    /**
     * In multiple-choice mode, the ListView toggles the tapped row before calling this listener,
     * so autoFilterData sees the new selection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterAdapter != null) {
            autoFilterData();
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the column filter: the existing filter is cleared first, and then the checked
     * values are applied as strings.
     */
    private void autoFilterData() {
        filterPanelListener.clearFilter(multiSelectPanel.getResetTarget(), multiSelectPanel.getFilterRange(), multiSelectPanel.getFilterColumn());
        int configType = 9;
        if (maxListView.getCheckedItemCount() > 0) {
            // Unchecked rows can stay in this array with a false value, so only true entries are
            // collected, and keys outside the current data are skipped.
            SparseBooleanArray position = maxListView.getCheckedItemPositions();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < position.size(); i++) {
                if (position.get(position.keyAt(i))) {
                    int index = position.keyAt(i);
                    if (index >= 0 && index < filterAdapter.getCount()) {
                        list.add(String.valueOf(filterAdapter.getListData().get(position.keyAt(i))));
                    }
                }
            }

            // Every row checked gives type 9 and a subset gives type 10, e.g. 3 of 5 values gives
            // 10.
            if (list.size() == filterData.size()) {
                configType = 9;
            } else {
                configType = 10;
            }
            // Tells the listener whether the blank-value entry, matched by its localized string,
            // is among the chosen values.
            boolean isContainEmpty = list.contains(MainTool.getContext().getString(R.string.a0000_BLANK_STR));
            filterPanelListener.applyFilter(multiSelectPanel.getTable(), multiSelectPanel.getFilterRange(), multiSelectPanel.getFilterColumn(), configType,
                    -1, list.toArray(), isContainEmpty);

        } else {
            // With nothing checked, the full value list is reapplied as type 9 only if the panel
            // reports an active filter.
            if (multiSelectPanel.isFiltered()) {
                boolean isContainEmpty = filterData.contains(MainTool.getContext().getString(R.string.a0000_BLANK_STR));
                filterPanelListener.applyFilter(multiSelectPanel.getTable(), multiSelectPanel.getFilterRange(), multiSelectPanel.getFilterColumn(), 9,
                        -1, filterData.toArray(), isContainEmpty);
            }
        }
        // Reports the type chosen above; configType keeps its initial 9 when nothing is checked.
        if (backView != null){
            backView.showSelectFlag(configType);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView_back) {
            dismiss();
            if (backView != null) {
                backView.showDialog(locationX, locationY, isViewBottom, isViewRight);
            }
        } else if (id == R.id.checkbox_select_all) {
            // The checkbox has already toggled by the time onClick runs, so isChecked reports the
            // new state.
            if (cb_all.isChecked()) {
                for (int i = 0; i < filterAdapter.getCount(); i++) {
                    maxListView.setItemChecked(i, true);
                }
            } else {
                maxListView.clearChoices();
            }
            // The rows are refreshed before filtering so their checkboxes follow the updated
            // choices.
            filterAdapter.notifyDataSetChanged();
            autoFilterData();
        }
    }


    /**
     * When the panel's list index and the dialog's filter type are both 9, every row starts
     * checked and select-all is ticked.
     */
    public void setBackView(FilterPadProDialog backView) {
        this.backView = backView;
        if (listIndex == 9 && backView != null && backView.getFilterType() == 9) {
            for (int i = 0; i < filterAdapter.getCount(); i++) {
                maxListView.setItemChecked(i, true);
            }
            cb_all.setChecked(true);
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same placement as the color popup: 207 dp wide, offset by the content padding, and
     * moved up by the measured height minus 240.5 dp when isViewBottom is false.
     */
    public void showPopWindow(View anchor, int x, int y, boolean isViewBottom, boolean isViewRight) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        setWidth(Utils.dip2px(mContext, 207));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.locationX = x;
        this.locationY = y;
        this.isViewBottom = isViewBottom;
        this.isViewRight = isViewRight;
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP,
                isViewRight ? x - paddingLeft : x + paddingLeft,
                isViewBottom ? y - paddingTop : y - (view.getMeasuredHeight() - Utils.dip2px(mContext, 240.5F)) + paddingTop);
        if (backView != null) {
            // When the dialog's current filter type is 4, the value checks are cleared so they
            // don't show alongside it.
            if (backView.getFilterType() == 4) {
                if (maxListView != null && filterAdapter != null) {
                    maxListView.clearChoices();
                    filterAdapter.notifyDataSetChanged();
                }
            }
        }

    }
}
