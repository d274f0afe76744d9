/*
 * Lets the user filter the sheet names returned by app.getActionValue(388) by typed text and pick
 * one from a list, then hands the chosen name back through app.actionEvent. The constructor first
 * loads the names and the selected index into listData, then builds the RecyclerView over that
 * list. afterTextChanged swaps in the matching entries collected in tempData. Each entry keeps its
 * original index, so the selected sheet stays highlighted after filtering, and a tap sends the
 * name and closes the window.
 */
package com.syrotro.ui.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.office.base.R;

import emo.main.AndroidScreenUtil;
import emo.main.MainApp;
import emo.main.Utils;
import emo.ss.beans.tabbar.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindSheetPopWindow extends PopupWindow implements TextWatcher, BaseQuickAdapter.OnItemClickListener {

    private Context mContext;
    private View view;
    private MainApp app;
    private EditText editText_name;
    private MaxRecyclerView maxRecyclerView;
    private FindSheetAdapter adapter;
    /**
     * Index of the sheet to highlight and scroll to. It stays -1 when nothing was loaded, and -1
     * matches no row.
     */
    private int selectIndex = -1;

    private List<ViewItemData> listData = new ArrayList<>();
    /**
     * Reused across keystrokes: it is cleared and refilled on each text change.
     */
    private List<ViewItemData> tempData = new ArrayList<>();

    public FindSheetPopWindow(Context _context, MainApp app) {
        super(_context);

        this.mContext = _context;
        this.app = app;

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Lets the soft keyboard come up for the search field while the popup has focus, and
        // resizes the window around it.
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.setAttachedInDecor(false);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_padpro_ss_popwindow_find_sheet, null);
        this.setContentView(view);
        // Data must be loaded before initView, because the adapter wraps listData and the initial
        // scroll uses selectIndex.
        initSheetData();
        initView();
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initSheetData() {
        Object[] values = (Object[]) app.getActionValue(388);
        if (values != null) {
            // values[0] is read as the name array and values[1] as the index. The list stays empty
            // if the array is null or the index is negative.
            String[] sheetNameArray = (String[]) values[0];
            selectIndex = (int) values[1];
            if (sheetNameArray != null && selectIndex >= 0) {
                for (int i = 0; i < sheetNameArray.length; i++) {
                    ViewItemData data = new ViewItemData();
                    data.sheetName = sheetNameArray[i];
                    data.position = i;
                    listData.add(data);
                }
            }
        }

    }

    private void initView() {
        editText_name = view.findViewById(R.id.editText_sheet_name);
        maxRecyclerView = view.findViewById(R.id.recyclerView_sheet);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        maxRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new FindSheetAdapter(R.layout.yozo_ui_padpro_ss_popwindow_find_sheet_item, listData);
        adapter.setOnItemClickListener(FindSheetPopWindow.this);
        maxRecyclerView.setAdapter(adapter);
        maxRecyclerView.scrollToPosition(selectIndex);
        editText_name.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        tempData.clear();
        // An empty or all-blank keyword matches every name, because contains with an empty string
        // is true, so clearing the field shows the full list again.
        String keyword = String.valueOf(editable).trim();
        for (int i = 0; i < listData.size(); i++) {
            String sheetName = listData.get(i).sheetName;
            if (sheetName.contains(keyword)) {
                ViewItemData data = new ViewItemData();
                data.sheetName = sheetName;
                // The original position is copied so that convert can still highlight the selected
                // sheet inside the filtered list.
                data.position = listData.get(i).position;
                tempData.add(data);
            }
        }

        if (adapter != null)
            adapter.setNewData(tempData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position refers to the adapter's current data, which is tempData after any filtering, so
        // the name is read from there rather than from listData.
        String sheetName = ((ViewItemData) adapter.getData().get(position)).sheetName;
        app.actionEvent(389, sheetName);
        dismiss();
    }

    private class FindSheetAdapter extends BaseQuickAdapter<ViewItemData, BaseViewHolder> {

        public FindSheetAdapter(int layoutResId, @Nullable List<ViewItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder help, ViewItemData item) {
            help.setText(R.id.tv_sheet_name, item.sheetName);
            // Both branches set a color because rows are reused; without the else branch, a
            // recycled row could keep the highlight.
            if (item.position == selectIndex)
                help.setBackgroundColor(R.id.tv_sheet_name, Color.parseColor("#E7E7E7"));
            else
                help.setBackgroundColor(R.id.tv_sheet_name, Color.parseColor("#00000000"));

        }
    }


    public void showPopWindow(View anchor) {
        // Measured without constraints, so measuredWidth is the content's natural width before the
        // window is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = view.getMeasuredWidth();
        int paddingLeft = view.getPaddingLeft();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // With Gravity.BOTTOM the offset counts up from the bottom edge: element 0 of
        // getDisplayHeightWidth minus the anchor's screen top, plus 4dp. For example, 2000 - 1800
        // + 8 = 208.
        int yOffset = AndroidScreenUtil.getDisplayHeightWidth(mContext)[0] - location[1] + Utils.dip2px(mContext, 4);
        int x = location[0] - paddingLeft;
        int screenWidth = AndroidScreenUtil.getScreenHeightWidth(mContext)[1];
        // Example: screenWidth 1080 and x 900 leave 180, which is less than a measuredWidth of
        // 300, so the window pins to the right edge with no x offset.
        if (screenWidth - x < measuredWidth) {//右侧空间不足时靠右显示
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, 0, yOffset);
        } else {
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, location[0] - paddingLeft, yOffset);
        }

    }


    private class ViewItemData {
        /**
         * Index in the full sheet list. It is kept unchanged in the filtered entries.
         */
        private int position;
        private String sheetName;
    }
}
