/*
 * Shows a scrolling list of whole font sizes from 5 to 72 and highlights the size passed to the
 * constructor. Clicking a size passes it as an int to the registered listener and closes the
 * window. show toggles the window. When show opens it, it posts a message to a Handler whose
 * callback scrolls the list so the original size sits near the middle of the list's height.
 */
package com.syrotro.popwindow;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

public class FontSizePopWindow extends BasePopupWindow {
    private static final int MESSAGE_SELECTED_FONT_SIZE = 1;
    private static final int FONT_SIZE_MIN = 5;
    private static final int FONT_SIZE_MAX = 72;
    private View view;
    private FontSizeSelectListener mListener;
    private List<String> mData = new ArrayList<>();
    private SimpleTextAdapter mFontSizeAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * This is the size to highlight and scroll to. A value outside 5 to 72 matches no row, so
     * nothing is highlighted or scrolled.
     */
    private int originSize;
    /**
     * This is the row height in pixels, read from a dimension resource and used only for the
     * scroll offset.
     */
    private int itemHeight;

    public FontSizePopWindow(AppFrameActivityAbstract activity, int size) {
        super(activity);

        this.originSize = size;
        this.itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_font_size_item_height);
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_font_size, null);

        init();
        initView();
        initData();
    }

    private void initData() {
        int fontSize = FONT_SIZE_MIN;

        // The loop produces 68 entries, 5 through 72 inclusive, stored as strings for the adapter.
        while (fontSize <= FONT_SIZE_MAX) {
            mData.add(fontSize + "");
            fontSize += 1;
        }
        mFontSizeAdapter.setNewData(mData);
    }

    private void initView() {
        mRecyclerView = view.findViewById(R.id.yozo_ui_popup_font_size_recyclerview);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(app, LinearLayout.VERTICAL);
        itemDecoration.setDrawable(app.getDrawable(R.drawable.yozo_ui_desk_trans_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        mFontSizeAdapter = new SimpleTextAdapter(R.layout.yozo_ui_desk_popup_font_size_item, mData,originSize);

        // A click closes the window only when a listener is set; without one, the click is
        // ignored.
        mFontSizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mListener != null) {
                int fontSize = Integer.valueOf(adapter.getItem(position).toString());
                mListener.onSelect(fontSize);
                dismiss();
            }
        });

        mRecyclerView.setAdapter(mFontSizeAdapter);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_font_size);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    public interface FontSizeSelectListener {
        void onSelect(int fontSize);
    }

    public void setFontSizeSelectListener(FontSizeSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 当 anchor 下面空间不够显示PopupWindow时，PopupWindow会自动弹到 anchor 的上面.
     */
    public void show(View anchor) {
        show(anchor, 0, 0);
    }

    /**
     * This handles the message that show posts, so the scroll runs on a later pass of the
     * handler's looper, after showAsDropDown has returned.
     */
    private Handler.Callback callback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MESSAGE_SELECTED_FONT_SIZE) {
                // Sizes in mData are unique, so at most one row matches even though the loop keeps
                // going.
                for (int i = 0; i < mData.size(); i++) {
                    if (originSize == Integer.parseInt(mData.get(i))) {
                        // This is the offset from the list's top at which the matching row is
                        // placed. Example: a list height of 400 px and rows of 40 px give 200 - 40
                        // = 160 px. The layout param height is a pixel value only when the layout
                        // sets a fixed height.
                        int h = (mRecyclerView.getLayoutParams().height / 2 - itemHeight);
                        layoutManager.scrollToPositionWithOffset(i, h);
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Handler() with no looper binds to the looper of the thread that builds the window, so the
     * window must be created on a thread that has one.
     */
    private Handler handler = new Handler(callback);


    public void show(View anchor, int x, int y) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor, true, x, y);
            handler.sendEmptyMessage(MESSAGE_SELECTED_FONT_SIZE);
        }
    }

    private class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private List<String> list = new ArrayList<>();
        private int originSize;
        private SimpleTextAdapter(int layoutResId, @Nullable List<String> data, int size) {
            super(layoutResId, data);
            this.originSize = size;
            list = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.yozo_ui_popup_font_size_item, item);
            // Both branches set the selected state because rows are recycled; without the else, a
            // reused row could keep the highlight of an earlier size.
            if (item != null && Integer.parseInt(item) == originSize) {
                helper.getView(R.id.yozo_ui_popup_font_size_item).setSelected(true);
            } else {
                helper.getView(R.id.yozo_ui_popup_font_size_item).setSelected(false);
            }
        }
    }
}
