/*
 * Shows a titled popup of highlight color swatches in a five-column grid, filled from a resource
 * color array, plus a separate image that clears the highlight. The constructor runs init, then
 * initData, then initState; the latter two rely on the views stored by getContainerView and on the
 * list built in initData. Tapping a swatch stores its index as the adapter's clickedPos and
 * rebinds the grid so only that swatch is checked. It then passes the color to UpdateViewCallback
 * and to performAction(493, ...); the clear image does the same with a null color and -1.
 */
package com.syrotro.popwindow;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.main.OfficeBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class ColorHighlightPopWindow extends BasePopupWindow {
    private View mView;
    private ImageView mImageView;
    /**
     * Filled once in initData; each entry's id equals its index, which the adapter relies on when
     * it turns a button tag back into a position.
     */
    private List<ItemData> mDatas = new ArrayList<>();
    private ColorAdapter mColorAdapter;
    private RecyclerView highlightRecycleView;

    private static final int BORDER_SIZE_NORMAL;
    private static final int BORDER_SIZE_CHECKED;
    private static final int CORNER_SIZE;
    private static final int BORDER_COLOR_NORMAL;
    private static final int BORDER_COLOR_CHECKED;
    static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    static final int[] STATE_NORMAL = new int[]{};
    private static final int ICON_WIDTH_NORMAL;
    private static final int ICON_HEIGHT_NORMAL;
    private static final int ICON_WIDTH_CHECKED;
    private static final int ICON_HEIGHT_CHECKED;

    static {
        //状态正常时的尺寸
        Resources resources = OfficeBaseApplication.getInstance().getResources();

        // Dimensions are read through OfficeBaseApplication.getInstance() when the class loads, so
        // that instance must be available before this class is first used.
        BORDER_SIZE_NORMAL = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_size_normal);
        BORDER_SIZE_CHECKED = resources.getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_size_checked);
        CORNER_SIZE = resources.getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_corner_size);
        BORDER_COLOR_NORMAL =0xffcbcbcb;
        BORDER_COLOR_CHECKED = 0xffff9343;
        ICON_WIDTH_NORMAL = resources.getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_icon_width_normal);
        ICON_HEIGHT_NORMAL = resources.getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_icon_height_normal);

        //状态选中时的尺寸
        ICON_WIDTH_CHECKED = resources.getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_icon_width_checked);
        ICON_HEIGHT_CHECKED = resources.getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_icon_height_checked);
    }

    /**
     * Order matters: initData needs the views that getContainerView assigns, and initState needs
     * mDatas and mColorAdapter from initData.
     */
    public ColorHighlightPopWindow(AppFrameActivityAbstract activity) {
        super(activity);
        init();
        initData();
        initState();
    }

    /**
     * Builds one swatch's button drawable: a thin-bordered rectangle by default and a highlighted
     * form when checked. Each call makes new drawables, so every bind in convert gets a fresh one.
     */
    private static Drawable createStateItemDrawable(int color) {
        float cornerSize = CORNER_SIZE;
        int defaultWidth = ICON_WIDTH_NORMAL;
        int defaultHeigth = ICON_HEIGHT_NORMAL;
        int selectWidth = ICON_WIDTH_CHECKED;
        int selectHeigth = ICON_HEIGHT_CHECKED;

        //创建正常时的Drawable
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(cornerSize);
        normalDrawable.setColor(color);
        //设置边框线颜色
        normalDrawable.setStroke(BORDER_SIZE_NORMAL, BORDER_COLOR_NORMAL);
        normalDrawable.setSize(defaultWidth, defaultHeigth);
        Drawable cDrawable;
        // LayerDrawable.setLayerGravity exists only from API 23, so the inset look is built there;
        // older versions fall back to a single rectangle with the checked border.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //最外层形状
            GradientDrawable outSide = new GradientDrawable();
            outSide.setShape(GradientDrawable.RECTANGLE);
            outSide.setCornerRadius(cornerSize);
            outSide.setColor(Color.TRANSPARENT);
            //设置边框线颜色
            outSide.setStroke(BORDER_SIZE_CHECKED, BORDER_COLOR_CHECKED);
            outSide.setSize(defaultWidth, defaultHeigth);

            //中层形状
            GradientDrawable inside = new GradientDrawable();
            inside.setShape(GradientDrawable.RECTANGLE);
            inside.setColor(color);
            inside.setSize(selectWidth, selectHeigth);

            //创建选中时的LayerDrawable
            Drawable[] drawables = {outSide, inside};
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            cDrawable = layerDrawable;
            //调整位置
            layerDrawable.setLayerGravity(0, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            layerDrawable.setLayerGravity(1, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            GradientDrawable normalDrawable1 = new GradientDrawable();
            normalDrawable1.setShape(GradientDrawable.RECTANGLE);
            normalDrawable1.setCornerRadius(cornerSize);
            normalDrawable1.setColor(color);
            //设置边框线颜色
            normalDrawable1.setStroke(BORDER_SIZE_CHECKED, BORDER_COLOR_CHECKED);
            normalDrawable1.setSize(defaultWidth, defaultHeigth);
            cDrawable = normalDrawable1;
        }

        //创建背景StateListDrawable
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty STATE_NORMAL
        // matches every state, so the checked entry must be added first or it would never show.
        stateListDrawable.addState(STATE_CHECKED, cDrawable);
        stateListDrawable.addState(STATE_NORMAL, normalDrawable);
        return stateListDrawable;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_text_font_highlight);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }


    @Override
    protected View getContainerView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_color_highlight, null);
        highlightRecycleView = mView.findViewById(R.id.yozo_ui_popup_id_highlight_gradient_recyclerview);

        mImageView = mView.findViewById(R.id.yozo_ui_popup_id_highlight_none_item_tv);
        return mView;
    }


    /**
     * One swatch: icon holds an ARGB color value from the color array, not a resource id, and id
     * is the swatch's index in mDatas.
     */
    private class ItemData {
        private int icon;

        private int id;
    }


    @Override
    public void onClick(View v) {

    }

    private void initData() {
        mImageView.setTag(-1);
        highlightRecycleView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mColorAdapter = new ColorAdapter(R.layout.yozo_ui_desk_popup_color_base_item, mDatas);
        highlightRecycleView.setAdapter(mColorAdapter);
        mColorAdapter.bindToRecyclerView(highlightRecycleView);
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_popupwindow_highlight_color_all);

        for (int i = 0; i < typedArray.length(); i++) {
            ItemData itemData = new ItemData();
            // Array entries that are not colors fall back to opaque white.
            itemData.icon = typedArray.getColor(i, 0xFFFFFFFF);
            itemData.id = i;
            mDatas.add(itemData);
        }
        // Recycled only after every value has been copied into ItemData, since a recycled
        // TypedArray can no longer be read.
        typedArray.recycle();
        mColorAdapter.setNewData(mDatas);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 matches no swatch id, so after the rebind every swatch is unchecked.
                mColorAdapter.setClickedPos(-1);
                mColorAdapter.notifyDataSetChanged();
                // The clear path sends null to the callback and -1 to performAction; the callback
                // must be set through setmUpdateViewCallback before any tap, since both click
                // paths call it directly.
                mUpdateViewCallback.updateHighColor(null);
                performAction(493, -1);
            }
        });


    }

    private UpdateViewCallback mUpdateViewCallback;

    public void setmUpdateViewCallback(UpdateViewCallback mUpdateViewCallback) {
        this.mUpdateViewCallback = mUpdateViewCallback;
    }

    private class ColorAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> implements CompoundButton.OnCheckedChangeListener {
        /**
         * Index of the checked swatch, or -1 for none; convert checks exactly the item whose id
         * equals it.
         */
        private int clickedPos = -1;

        private ColorAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ItemData itemData) {
            View iv = baseViewHolder.getView(R.id.yozo_ui_popup_id_color_base_item_tv);
            iv.setTag(itemData.id);
            CompoundButton rb  = (CompoundButton)iv ;
            rb.setButtonDrawable(createStateItemDrawable(itemData.icon));
            // Rows are recycled, so the listener is detached before setChecked; otherwise
            // restoring a reused button's state would run onCheckedChanged and change the
            // selection during binding.
            rb.setOnCheckedChangeListener(null);
            rb.setChecked(itemData.id == clickedPos);
            rb.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            mColorAdapter.setClickedPos(position);
            mColorAdapter.notifyDataSetChanged();

            Integer icon = getItem(position).icon;
            mUpdateViewCallback.updateHighColor(icon);
            performAction(493, icon);
        }

        public void setClickedPos(int clickedPos) {
            this.clickedPos = clickedPos;
        }
    }

    /**
     * Reads the current highlight color back through getActionValue(493); a null result means none
     * is set.
     */
    protected Integer getInitColor() {
        return (Integer) getActionValue(493);
    }

    private Integer[] getColorAndAlpha() {

        Integer c = getInitColor();

        Integer[] result = {c, 0};

        return result;
    }


    private void initState() {

        boolean enable = (Boolean) getActionValue(112);

        Integer[] c = getColorAndAlpha();

        // A missing color becomes the platform transparent color, which preselects a swatch only
        // if the array holds that exact value.
        c[0] = c[0] != null ? c[0] : app.getResources().getColor(android.R.color.transparent);

        initView(c[0], c[1]);

    }

    /**
     * Searches for the first swatch whose stored int equals color exactly, alpha byte included.
     * For example, 0xFFFFFF00 selects only an entry with that same value; no match leaves
     * clickedPos at -1 so nothing is checked.
     */
    private void initView(int color, int alpha) {

        int pos = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            ItemData data = mDatas.get(i);

            if (data.icon == color) {
                pos = i;
                break;
            }
        }
        mColorAdapter.setClickedPos(pos);
    }


    /**
     * Receives the chosen highlight color, or null when the clear image is tapped.
     */
    public interface UpdateViewCallback {
        void updateHighColor(Integer color);
    }

}
