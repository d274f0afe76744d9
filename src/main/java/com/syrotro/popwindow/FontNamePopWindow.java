/*
 * Shows a list of font names in two parts: recently used names, read from shared preferences as a
 * JSON string array, and the names loaded by the font kit, with duplicates removed. Both lists
 * share one item click listener. When a listener is registered, a click passes the name to it and
 * closes the window, then saves a non-empty name to the recent list and sends it to the activity
 * with performAction. The recent section is hidden when nothing is stored, and its list is sized
 * to show at most two rows. show toggles the window, so a call while it is showing dismisses it.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.font.FontFileParseKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class FontNamePopWindow extends BasePopupWindow {

    /**
     * This shared-preferences key holds the recent font names as a JSON array, with the newest
     * name first.
     */
    private static final String FONT_NAME_SP_KEY = "font_name";

    private View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_font_name, null);
    private List<String> mRecentlyData = new ArrayList<>();
    private List<String> mSystemData = new ArrayList<>();
    private SimpleTextAdapter mRecentlyAdapter;
    private SimpleTextAdapter mSystemAdapter;
    private RecyclerView mRecentlyRecyclerView;
    private RecyclerView mSystemRecyclerView;
    private View mLayoutRecently;
    private static final int  RECENT_FONT_SIZE_SHOW = 2;
    /**
     * This caps both the stored recent list and the number of recent rows the list is made tall
     * enough to show.
     */
    private static final int  RECENT_FONT_SIZE_MAX = 2;
    /**
     * This is the height of one recent row in dp, used only to size the recent list in initData.
     */
    private static final int RECENT_FONT_ITEM_HEIGHT = 33;

    public FontNamePopWindow(AppFrameActivityAbstract activity) {
        super(activity);

        init();
        initView();
        initData();
    }
    /**
     * 获取最近使用的字体列表
     */
    private List<String> getRecentlyFontName() {
        Gson gson = new Gson();
        String sp = SharedPreferencesUtil.getInstance(app).getSP(FONT_NAME_SP_KEY);

        // A null string, an empty string and JSON that parses to null all mean there are no recent
        // fonts, and the method reports this as null rather than as an empty list.
        if (sp == null || "".equals(sp) || gson.fromJson(sp, String[].class) == null) {
            return null;
        } else {
            String[] strings = gson.fromJson(sp, String[].class);
            // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add
            // or remove entries.
            List<String> strings1 = Arrays.asList(strings);
            return strings1;
        }

    }

    private List<String> getSystemFontNames() {
        Vector<String> allFontName = FontFileParseKit.i;
        List<String> fontNames = new ArrayList<>();
        // This keeps the first occurrence of each name in kit order; for example, A, B, A becomes
        // A, B.
        for (String fontname : allFontName) {
            if (!fontNames.contains(fontname)) {
                fontNames.add(fontname);
            }
        }
        String[] arrys = new String[fontNames.size()];
        String[] strings = fontNames.toArray(arrys);
        List<String> strings1 = Arrays.asList(strings);
        return strings1;
    }

    private void initData() {
        // mRecentlyData may become null here, which hides the recent section and skips the height
        // change below.
        mRecentlyData = getRecentlyFontName();
        mLayoutRecently.setVisibility(mRecentlyData != null && mRecentlyData.size() > 0 ? View.VISIBLE : View.GONE);
        mSystemData = getSystemFontNames();
        mRecentlyAdapter.setNewData(mRecentlyData);
        mSystemAdapter.setNewData(mSystemData);
        if (mRecentlyData == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mRecentlyRecyclerView.getLayoutParams();

        // Example: three stored names give 2 * 33 = 66 dp, so two rows show and the rest scroll.
        // One name gives 33 dp.
        if (mRecentlyData != null && mRecentlyData.size() > RECENT_FONT_SIZE_MAX) {
            layoutParams.height = DensityUtil.dp2px(app, RECENT_FONT_SIZE_MAX * RECENT_FONT_ITEM_HEIGHT);
        } else if (mRecentlyData != null) {
            layoutParams.height = DensityUtil.dp2px(app, mRecentlyData.size() * RECENT_FONT_ITEM_HEIGHT);
        }
        mRecentlyRecyclerView.setLayoutParams(layoutParams);
    }

    private void initView() {
        mLayoutRecently = view.findViewById(R.id.ll_recently_font);

        mRecentlyRecyclerView = view.findViewById(R.id.recyc_font_name_recently);
        mSystemRecyclerView = view.findViewById(R.id.recyc_font_name_system);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(app, LinearLayout.VERTICAL);
        itemDecoration.setDrawable(app.getDrawable(R.drawable.yozo_ui_desk_trans_divider));
        mRecentlyRecyclerView.addItemDecoration(itemDecoration);
        mSystemRecyclerView.addItemDecoration(itemDecoration);

        mRecentlyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSystemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters start with the empty lists from field initialization; initData replaces
        // their contents later, so initView must run before it.
        mRecentlyAdapter = new SimpleTextAdapter(R.layout.yozo_ui_desk_popup_font_size_item, mRecentlyData);
        mSystemAdapter = new SimpleTextAdapter(R.layout.yozo_ui_desk_popup_font_size_item, mSystemData);

        mRecentlyAdapter.setOnItemClickListener(onClick);
        mSystemAdapter.setOnItemClickListener(onClick);

        mRecentlyRecyclerView.setAdapter(mRecentlyAdapter);
        mSystemRecyclerView.setAdapter(mSystemAdapter);
    }

    private BaseQuickAdapter.OnItemClickListener onClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // With no listener set, a click does nothing at all: the name is not saved and the
            // window does not close.
            if (mListener != null) {
                String fontName = adapter.getItem(position).toString();
                mListener.onSelect(fontName);
                dismiss();
                //本地sp存储
                if (fontName != null && !"".equals(fontName)) {
                    saveFontName(fontName);
                    performAction(60, fontName);
                }
            }

        }
    };

    /**
     * A name that is already stored makes this return early, so the name keeps its current place.
     * Otherwise, a list that already holds two names drops its last one and the new name is pushed
     * to the front; for example, [A, B] plus C becomes [C, A].
     */
    private void saveFontName(String fontName) {
        Gson gson = new Gson();
        LinkedList list = new LinkedList();
        String fname = SharedPreferencesUtil.getInstance(app).getSP(FONT_NAME_SP_KEY);
        // Gson returns null for a null or empty string, so a missing preference leaves the new
        // empty list in place.
        if (gson.fromJson(fname, LinkedList.class) != null) {
            list = gson.fromJson(fname, LinkedList.class);
        }
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            if (fontName.equals(iterator.next())) {
                return;
            }

        }
        if (list != null) {
            if (list.size() >= RECENT_FONT_SIZE_MAX) {
                list.pollLast();
            }
            list.push(fontName);
        }
        String fontNames = gson.toJson(list);
        SharedPreferencesUtil.getInstance(app).putSP(FONT_NAME_SP_KEY, fontNames);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_font_name);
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
        return false;
    }

    public interface FontNameSelectListener {
        void onSelect(String fontName);
    }

    private FontNameSelectListener mListener;
    public void setFontNameSelectListener(FontNameSelectListener listener) {
        mListener = listener;
    }


    /**
     * 当 anchor 下面空间不够显示PopupWindow时，PopupWindow会自动弹到 anchor 的上面.
     */
    public void show(View anchor) {
        show(anchor, 0, 0);
    }

    /**
     * A call while the window is showing closes it and ignores the offsets.
     */
    public void show(View anchor, int xoff, int yoff) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor, true, xoff, yoff);
        }
    }

    /**
     * This adapter writes each name into the text view of the item layout that the font size popup
     * also uses.
     */
    private class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private SimpleTextAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.yozo_ui_popup_font_size_item, item);
        }
    }
}
