/*
 * Lists line spacings from 0.25 to 6.00 in 0.25 steps and highlights the one passed in. Once the
 * window is shown, a Handler message scrolls that spacing toward the middle of the list. Tapping a
 * row performs action 75 with that spacing, stores it and dismisses the window. The back button
 * rebuilds LineSpacePopWindow with a CallBack that returns the stored spacing, so the fixed-choice
 * window checks the right button.
 */
package com.syrotro.popwindow;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiLineSpacePopWindow extends BasePopupWindow{
    private AppFrameActivityAbstract activity;
    private View view;
    private float initValue;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private static final int MESSAGE_SELECTED_LINE_SPACE = 0x01;
    private List<MultiLineSpaceItemData> list = new ArrayList<>();
    /**
     * Runs on the looper of the thread that built the window, when the message posted by show is
     * handled.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_SELECTED_LINE_SPACE:
                    // scroll the current value towards the middle of the list
                    for (int i = 0; i < list.size(); i++){
                        // Rows hold formatted strings, so each is parsed back to a float to match
                        // the current value; with no match nothing scrolls.
                        if (initValue == Float.parseFloat(list.get(i).lineSpace)){
                            // Half the list's declared pixel height minus one row height. For
                            // example, a 600 px list with 60 px rows gives 240, so the matching
                            // row spans 240 to 300 px, just above the centre.
                            int offset = recyclerView.getLayoutParams().height/2 - itemHeight;
                            layoutManager.scrollToPositionWithOffset(i, offset);
                        }
                    }
                    return true;
            }
            return false;
        }
    };
    private Handler handler = new Handler(callback);
    private View anchorView;
    private int itemHeight;

    public MultiLineSpacePopWindow(AppFrameActivityAbstract activity, View anchorView, float initValue) {
        super(activity);
        this.activity = activity;
        view = LayoutInflater.from(this.activity).inflate(R.layout.yozo_ui_desk_menu_multi_line_space_popupwindow, null);
        this.initValue = initValue;
        // Row height in pixels, used only for the centring offset.
        itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_line_space_item_height);
        init();
        initDatas();
        recyclerView = (RecyclerView) view.findViewById(R.id.multi_line_space_recycler_view);
        this.anchorView = anchorView;
        layoutManager =
                new LinearLayoutManager(this.activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives initValue once, so its highlight does not follow later changes to
        // initValue.
        MultiLineSpaceAdapter adapter = new MultiLineSpaceAdapter(R.layout.yozo_ui_desk_line_space_item, list, initValue);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            this.initValue = Float.parseFloat(list.get(position).lineSpace);
            // 75: paragraph line spacing action
            performAction(75, this.initValue);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    private void initDatas() {
        // Quarters are exact in float, so the loop adds 24 rows, 0.25 through 6.00, and stops once
        // spacing reaches 6.25.
        float spacing = 0.25f;
        while (spacing <= 6.00f){
            MultiLineSpaceItemData data = new MultiLineSpaceItemData();
            // Locale.ROOT keeps the decimal separator a period, so Float.parseFloat can read the
            // strings back whatever the device locale.
            data.lineSpace = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(spacing);
            list.add(data);
            spacing += 0.25f;
        }
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_multi_space);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    public void show(View view, Float f) {
        if (isShowing()) {
            dismiss();
            return;
        }
        showAsDropDown(view);
        // Deferred to the message queue so the scroll runs after showAsDropDown has returned and
        // the list is attached.
        handler.sendEmptyMessage(MESSAGE_SELECTED_LINE_SPACE);
    }

    private class MultiLineSpaceItemData{
        private String lineSpace;
    }

    private class MultiLineSpaceAdapter extends BaseQuickAdapter<MultiLineSpaceItemData, BaseViewHolder>{
        /**
         * Spacing to highlight, fixed at construction.
         */
        private float originValue;

        public MultiLineSpaceAdapter(int layoutResId, @Nullable List<MultiLineSpaceItemData> data, float originValue) {
            super(layoutResId, data);
            this.originValue = originValue;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MultiLineSpaceItemData item) {
            helper.setText(R.id.line_space_text_view, item.lineSpace);
            // A row is marked selected only on an exact float match; for example, 1.5 matches
            // "1.50".
            if (originValue == Float.parseFloat(item.lineSpace)){
                helper.getView(R.id.line_space_text_view).setSelected(true);
            }else{
                helper.getView(R.id.line_space_text_view).setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // back is the title-bar back view held by BasePopupWindow, and it is compared by
        // reference.
        if (view == back){
            LineSpacePopWindow lineSpacePopWindow = new LineSpacePopWindow(activity, anchorView);
            // The lambda reads initValue when the new window is shown, giving the spacing this
            // window was opened with.
            lineSpacePopWindow.setCallBack(() -> initValue);
            lineSpacePopWindow.show(anchorView);
            dismiss();
        }
    }
}
