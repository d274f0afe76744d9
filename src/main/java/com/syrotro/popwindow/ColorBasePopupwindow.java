/*
 * Shows a color-choosing popup with two 10-column grids of swatches, gradient and standard, loaded
 * from color resource arrays, plus optional action rows: no fill, auto, background fill, no
 * border, border width, border style and other color. The constructor runs init steps in a fixed
 * order: bind views and adapters, then load the swatch lists, then mark the cell matching the
 * subclass's initial color. Subclasses use the isShow hooks to pick which rows appear and the
 * is*Enabled hooks (applied by enableWidget) to enable them, and they receive every pick through
 * onColorClicked. Submenus open at the anchor and offsets saved by show, and hide this popup's
 * content while open. Each submenu's back listener either restores that content or dismisses this
 * popup.
 */
package com.syrotro.popwindow;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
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

/**
 * Abstract base; a subclass must supply getInitColor, onColorClicked and the abstract visibility
 * hooks, and it inherits the grid and submenu wiring.
 */
public abstract class ColorBasePopupwindow extends BasePopupWindow implements ColorPickerPopupwindow.OnColorPickedListener {


    /**
     * State set for checked swatches; createStateItemDrawable adds it before STATE_NORMAL because
     * a StateListDrawable uses the first entry that matches.
     */
    static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    /**
     * An empty state set matches every state, so it works as the fallback and must be added last.
     */
    static final int[] STATE_NORMAL = {};

    private RecyclerView gradientRv;
    private RecyclerView standardRv;
    private ColorAdapter gAdapter;
    private ColorAdapter sAdapter;
    private List<ItemData> gDatas = new ArrayList<>();
    private List<ItemData> sDatas = new ArrayList<>();
    private RelativeLayout autoLayout;
    private RelativeLayout noFillLayout;
    private RelativeLayout gradientLayout;
    private RelativeLayout noBorderLayout;
    protected RelativeLayout otherColorLayout;
    private RelativeLayout borderWidthLayout;
    private RelativeLayout borderStyleLayout;
    private RelativeLayout standardLayout;
    private View containerView;

    protected ColorPickerPopupwindow colorPickerPopupwindow;


    private static final int BORDER_SIZE_NORMAL;
    private static final int BORDER_SIZE_CHECKED;
    private static final int CORNER_SIZE;
    private static final int BORDER_COLOR_NORMAL;
    private static final int BORDER_COLOR_CHECKED;
    private static final int ICON_WIDTH_NORMAL;
    private static final int ICON_HEIGHT_NORMAL;
    private static final int ICON_WIDTH_CHECKED;
    private static final int ICON_HEIGHT_CHECKED;

    static {
        // Resolved once when the class loads, from the application instance, so the application
        // must exist before this class is first touched; the sizes below are converted to whole
        // pixels.
        Resources resources = OfficeBaseApplication.getInstance().getResources();

        BORDER_SIZE_NORMAL = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_size_normal);

        BORDER_SIZE_CHECKED = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_size_checked);

        CORNER_SIZE = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_corner_size);

        // Opaque ARGB border color for unchecked swatches.
        BORDER_COLOR_NORMAL = 0xffcbcbcb;

        // Opaque ARGB border color drawn around the checked swatch.
        BORDER_COLOR_CHECKED = 0xffff9343;

        ICON_WIDTH_NORMAL = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_icon_width_normal);
        ICON_HEIGHT_NORMAL = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_icon_height_normal);
        ICON_WIDTH_CHECKED = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_icon_width_checked);
        ICON_HEIGHT_CHECKED = resources.getDimensionPixelSize(R.dimen.yozo_ui_color_window_border_icon_height_checked);
    }


    @Override
    public String getTextString() {

        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_color);
    }

    @Override
    public int getTextStyle() {
        return Typeface.NORMAL;

    }

    @Override
    protected View getContainerView() {
        // Inflated with a null parent; the result is kept in containerView because initView looks
        // up every child through it, so this must run before initView.
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_color_base, null);
        return containerView;
    }

    /**
     * Popup content captured in the constructor; each submenu hides it while open, and that
     * submenu's back listener makes it visible again.
     */
    View contentView;

    /**
     * initView must precede initDatas because initDatas fills the adapters that initView creates,
     * and initState must come last because it searches the loaded lists for the initial color.
     */
    public ColorBasePopupwindow(AppFrameActivityAbstract mContext) {

        super(mContext);
        contentView = getContentView();
        init();
        initView();
        initDatas();
        initState();

    }

    /**
     * Grows a swatch's touch area to its whole grid cell; convert calls this on every bind, so the
     * tag check ensures each recycled cell gets only one layout listener.
     */
    private static void addTouchDelegate(View parent, View child) {

        if (parent.getTag(R.id.yozo_ui_popup_id_color_base_item_tv) != null) {
            return;
        }
        parent.setTag(R.id.yozo_ui_popup_id_color_base_item_tv, child);
        parent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The rectangle is in the parent's own coordinates, so it covers the full cell;
                // e.g. a cell laid out from left 10 to right 60 and top 0 to bottom 40 gives
                // Rect(0, 0, 50, 40).
                TouchDelegate delegate = new TouchDelegate(new Rect(0, 0, right-left, bottom-top), child);
                parent.setTouchDelegate(delegate);
            }
        });
    }


    /**
     * 颜色选择drawable
     */
    private static Drawable createStateItemDrawable(int color){
        // Unchecked swatch: the color filled in a rounded rectangle with a thin border at the
        // normal icon size. Checked swatch: a thicker checked-colour ring with the color inside
        // it.
        float cornerSize = CORNER_SIZE;

        int iconWidthNormal = ICON_WIDTH_NORMAL;
        int iconHeightNormal = ICON_HEIGHT_NORMAL;

        int iconWidthChecked = ICON_WIDTH_CHECKED;
        int iconHeightChecked = ICON_HEIGHT_CHECKED;

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(cornerSize);
        normalDrawable.setColor(color);
        normalDrawable.setStroke(BORDER_SIZE_NORMAL, BORDER_COLOR_NORMAL);
        normalDrawable.setSize(iconWidthNormal, iconHeightNormal);

        Drawable checkedDrawable;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){   // API 小于23，不支持LayerDrawable保持原来选中样式

            // Outer ring: transparent fill with the checked stroke, sized like the unchecked
            // swatch so the cell does not change size when checked.
            GradientDrawable rec = new GradientDrawable();
            rec.setShape(GradientDrawable.RECTANGLE);
            rec.setCornerRadius(cornerSize);
            rec.setColor(Color.TRANSPARENT);
            rec.setStroke(BORDER_SIZE_CHECKED, BORDER_COLOR_CHECKED);
            rec.setSize(iconWidthNormal, iconHeightNormal);

            // Inner fill in the swatch color, with square corners and the checked icon size;
            // centering both layers leaves a gap between fill and ring.
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.RECTANGLE);
            oval.setColor(color);
            oval.setSize(iconWidthChecked, iconHeightChecked);

            Drawable[] layers = new Drawable[]{rec, oval};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            checkedDrawable = layerDrawable;
            layerDrawable.setLayerGravity(0, Gravity.CENTER);
            layerDrawable.setLayerGravity(1, Gravity.CENTER);
        }else {

            // Fallback uses a single rectangle: the swatch color filled inside the checked stroke,
            // because setLayerGravity needs API 23.
            GradientDrawable rec = new GradientDrawable();
            rec.setShape(GradientDrawable.RECTANGLE);
            rec.setCornerRadius(cornerSize);
            rec.setColor(color);
            rec.setStroke(BORDER_SIZE_CHECKED, BORDER_COLOR_CHECKED);
            rec.setSize(iconWidthNormal, iconHeightNormal);

            checkedDrawable = rec;

        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(STATE_CHECKED, checkedDrawable);
        stateListDrawable.addState(STATE_NORMAL, normalDrawable);

        return stateListDrawable;
    }

    /**
     * Index 0 is the subclass's initial color, which may be null; index 1, the alpha, is always 0.
     */
    private Integer[] getColorAndAlpha(){
        Integer[] results = new Integer[2];
        results[0] = getInitColor();
        results[1] = 0;
        return results;
    }

    private void initDatas(){
        TypedArray ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_popupwindow_gradient_color_all);
        int len = ta.length();
        for (int i = 0; i < len; i++) {
            ItemData data = new ItemData();
            // Each array entry is read as a color int, with -1 when it cannot be read as a color;
            // id equals the list index, which onCheckedChanged relies on to index gDatas and
            // sDatas.
            data.icon = ta.getColor(i, -1);
            data.id = i;
            gDatas.add(data);
        }
        ta.recycle();

        // The adapter gets the same list instance that initView passed to its constructor.
        gAdapter.setNewData(gDatas);

        ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_popupwindow_standard_color_all);
        len = ta.length();
        for (int i = 0; i < len; i++) {
            ItemData data = new ItemData();
            data.icon = ta.getColor(i, -1);
            data.id = i;
            sDatas.add(data);
        }
        ta.recycle();

        sAdapter.setNewData(sDatas);

    }

    private void initState(){
        boolean isGroupShape = (Boolean) getActionValue(112);

        Integer[] colorAndAlphas = getColorAndAlpha();
        // A null initial color falls back to the platform transparent color resource before
        // matching.
        int argb = colorAndAlphas[0] != null ? colorAndAlphas[0] : app.getResources().getColor(android.R.color.transparent);
        int alpha = colorAndAlphas[1];


        initView(argb, alpha);
    }

    private void initView(){

        gradientRv = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_gradient_recyclerview);
        standardRv = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_standard_recyclerview);

        // Both grids use 10 columns.
        gradientRv.setLayoutManager(new GridLayoutManager(mContext, 10));
        standardRv.setLayoutManager(new GridLayoutManager(mContext, 10));

        noFillLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_nofill_layout);//无填充
        autoLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_auto_layout);//自动
        gradientLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_gradient_layout);//背景填充

        noBorderLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_noBorder);//无边框

        otherColorLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_othercolor_layout);//其他颜色
        borderWidthLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_border_width_layout);//边框宽度
        borderStyleLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_border_style_layout);//边框类型
        standardLayout = containerView.findViewById(R.id.yozo_ui_popup_id_color_base_stanard_layout);//标准颜色标题
        gAdapter = new ColorAdapter(R.layout.yozo_ui_desk_popup_color_base_item, gDatas);
        sAdapter = new ColorAdapter(R.layout.yozo_ui_desk_popup_color_base_item, sDatas);

        gradientRv.setAdapter(gAdapter);
        standardRv.setAdapter(sAdapter);

        // Binding lets getRecyclerView() return the grid, which is how onCheckedChanged tells
        // which list a click came from.
        gAdapter.bindToRecyclerView(gradientRv);
        sAdapter.bindToRecyclerView(standardRv);

        // Every row reports to onClick below; grid swatches don't, because they use the adapter's
        // checked-change listener.
        noFillLayout.setOnClickListener(this);
        autoLayout.setOnClickListener(this);
        noBorderLayout.setOnClickListener(this);
        borderWidthLayout.setOnClickListener(this);
        borderStyleLayout.setOnClickListener(this);
        otherColorLayout.setOnClickListener(this);
        gradientLayout.setOnClickListener(this);

        // The visibility hooks are read once during construction; changing their answers later has
        // no effect unless this runs again.
        isShowWidget();

    }

    private void initView(int argb,int alpha) {
        // 16777215 is 0x00FFFFFF, the value this class uses for transparent both here and in
        // onClick.
        if ( argb == 16777215){
            //透明色时选中无填充和无边框
            noFillLayout.setSelected(true);
            noBorderLayout.setSelected(true);
        }

        // Only the first equal swatch counts, and -1 means no cell is checked. Each grid is
        // searched on its own, so a color found in both lists checks one cell in each.
        int pos = -1;
        for (int i = 0; i < gDatas.size(); i++) {
            if (gDatas.get(i).icon == argb){
                pos = i;
                break;
            }
        }
        int spos = -1;
        for (int i = 0; i < sDatas.size(); i++) {
            if (sDatas.get(i).icon == argb){
                spos = i;
                break;
            }
        }

        // Only stores the positions; the checked look appears when the cells are bound.
        gAdapter.setClickedPos(pos);
        sAdapter.setClickedPos(spos);

    }

    /**
     * 是否需要显示无填充
     */
    protected abstract boolean isShowNofill();

    /**
     * 是否需要显示自动
     */
    protected abstract boolean isShowAutoLayout();

    /**
     * 是否需要显示背景填充
     */
    protected abstract boolean isShowGradientLayout();

    /**
     * 是否需要显示无边框
     */
    protected boolean isShowNoBorder(){
        return false;
    };

    /**
     * 是否需要显示边框宽度
     */
    protected boolean isShowBorderWidth(){
        return false;
    }

    /**
     * 是否需要显示边框样式
     */
    protected boolean isShowBorferStyle(){
        return false;
    };


    /**
     * 是否需要显示标准色列表
     */
    protected abstract boolean isShowStandardLayout();

    /**
     * Passed to the color picker builder to decide whether it shows an alpha control.
     */
    protected boolean isShowAlphaLayout(){
        return false;
    };

    /**
     * 初始化颜色
     */
    protected abstract Integer getInitColor();


    /**
     * Starting alpha handed to the color picker builder.
     */
    protected float getInitAlpha(){
        return 0;
    }

    /**
     * Hidden rows use GONE, so they take no space; otherColorLayout and the two grids have no hook
     * here and keep the visibility set in the layout.
     */
    private void isShowWidget(){
        if (isShowNofill()){
            noFillLayout.setVisibility(View.VISIBLE);
        }else {
            noFillLayout.setVisibility(View.GONE);
        }
        if (isShowAutoLayout()){
            autoLayout.setVisibility(View.VISIBLE);
        }else {
            autoLayout.setVisibility(View.GONE);
        }
        if (isShowGradientLayout()){
            gradientLayout.setVisibility(View.VISIBLE);
        }else {
            gradientLayout.setVisibility(View.GONE);
        }
        if (isShowNoBorder()){
            noBorderLayout.setVisibility(View.VISIBLE);
        }else {
            noBorderLayout.setVisibility(View.GONE);
        }
        if (isShowBorderWidth()){
            borderWidthLayout.setVisibility(View.VISIBLE);
        }else {
            borderWidthLayout.setVisibility(View.GONE);
        }
        if (isShowBorferStyle()){
            borderStyleLayout.setVisibility(View.VISIBLE);
        }else {
            borderStyleLayout.setVisibility(View.GONE);
        }
        if (isShowStandardLayout()){
            standardLayout.setVisibility(View.VISIBLE);
        }else {
            standardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 是否启用无填充按钮
     */
    protected boolean isNoFillLayoutEnabled(){
        return true;
    }

    /**
     * 是否启用自动按钮
     */
    protected boolean isAutoLayoutEnabled(){
        return true;
    }

    /**
     * 是否启用背景填充按钮
     */
    protected boolean isGradientLayoutEnabled(){
        return true;
    }

    /**
     * 是否启用无边框按钮
     */
    protected boolean isNoBorderLayoutEnabled(){
        return true;
    }

    /**
     * 是否启用边框宽度按钮
     */
    protected boolean isBorderWidthLayoutEnabled() {
        return true;
    }

    /**
     * 是否启用边框样式按钮
     */
    protected boolean isBorderStyleLayoutEnabled() {
        return true;
    }

    /**
     * 是否启用其他颜色按钮
     */
    protected boolean isOtherColorLayoutEnabled() {
        return true;
    }

    /**
     * 是否启用标准色的列表
     */
    protected boolean isStandardLayoutEnabled(){
        return true;
    }

    /**
     * 是否启用渐变色的列表
     */
    protected boolean isGradientRvLayoutEnabled(){
        return true;
    }


    /**
     * The constructor does not call this, so the is*Enabled hooks only take effect once it is
     * called; a disabled widget is also drawn at half opacity.
     */
    protected void enableWidget() {
        noBorderLayout.setEnabled(isNoBorderLayoutEnabled());
        noBorderLayout.setAlpha(isNoBorderLayoutEnabled() ? 1f : 0.5f);

        autoLayout.setEnabled(isAutoLayoutEnabled());
        autoLayout.setAlpha(isAutoLayoutEnabled() ? 1f : 0.5f);

        noFillLayout.setEnabled(isNoFillLayoutEnabled());
        noFillLayout.setAlpha(isNoFillLayoutEnabled() ? 1f : 0.5f);

        gradientRv.setEnabled(isGradientRvLayoutEnabled());
        gradientRv.setAlpha(isGradientRvLayoutEnabled() ? 1f : 0.5f);


        gradientLayout.setEnabled(isGradientLayoutEnabled());
        gradientLayout.setAlpha(isGradientLayoutEnabled() ? 1f : 0.5f);

        standardRv.setEnabled(isStandardLayoutEnabled());
        standardRv.setAlpha(isStandardLayoutEnabled() ? 1f : 0.5f);


        otherColorLayout.setEnabled(isOtherColorLayoutEnabled());
        otherColorLayout.setAlpha(isOtherColorLayoutEnabled() ? 1f : 0.5f);

        borderWidthLayout.setEnabled(isBorderWidthLayoutEnabled());
        borderWidthLayout.setAlpha(isBorderWidthLayoutEnabled() ? 1f : 0.5f);

        borderStyleLayout.setEnabled(isBorderStyleLayoutEnabled());
        borderStyleLayout.setAlpha(isBorderStyleLayoutEnabled() ? 1f : 0.5f);

    }

    /**
     * Saved by show and reused so every submenu opens at the same anchor and offset as this popup.
     */
    protected View locationView;

    protected int dx;
    protected int dy;

    /**
     * 点击事件
     * @param v
     */
    @CallSuper
    @Override
    public void onClick(View v) {
        if (v == otherColorLayout){
            // Action 86 supplies the current color for the picker; a null value, or
            // Color.TRANSPARENT (0), becomes 16777215 before it is passed on.
            Object value = getActionValue(86);

            int initColor = 16777215;
            if (value != null){
                initColor = (Integer) value;
                if(initColor == Color.TRANSPARENT){
                    initColor = 16777215;
                }
            }

            colorPickerPopupwindow = new ColorPickerPopupwindow
                    .Builder(app, initColor, getInitAlpha()).build(isShowAlphaLayout());
            colorPickerPopupwindow.setOnColorChangedListener(this);
            colorPickerPopupwindow.show(locationView, dx, dy);
            // Hiding the content leaves only the picker visible; back type 2 restores it, and any
            // other type closes this popup as well.
            contentView.setVisibility(View.GONE);

            ColorBasePopupwindow _this = ColorBasePopupwindow.this;
            colorPickerPopupwindow.setOnBackListener(type -> {

                if (type == 2){
                    _this.contentView.setVisibility(View.VISIBLE);
                }else {
                    _this.dismiss();
                }
            });

            // The return skips the dismiss() at the end, so this popup stays open behind the
            // submenu.
            return;
        }else if (v == borderWidthLayout){
            //边框宽度

            ShapeBorderWidthPopwindow widthPopwindow = new ShapeBorderWidthPopwindow(app, anchor);

            widthPopwindow.show(locationView, dx, dy);

            contentView.setVisibility(View.GONE);
            ColorBasePopupwindow _this = ColorBasePopupwindow.this;
            // This submenu uses back code 3 to restore the content; the style submenu uses 4 and
            // gradient fill uses 99, so each branch checks its own code.
            widthPopwindow.setOnBackListener(type -> {

                if (type == 3){
                    _this.contentView.setVisibility(View.VISIBLE);
                }else {
                    _this.dismiss();
                }
            });

            return;
        }else if (v == borderStyleLayout){
            //边框样式
            ShapeBorderStylePopwindow stylePopwindow = new ShapeBorderStylePopwindow(app, anchor);

            stylePopwindow.show(locationView, dx, dy);
            contentView.setVisibility(View.GONE);
            ColorBasePopupwindow _this = ColorBasePopupwindow.this;
            stylePopwindow.setOnBackListener(type -> {

                if (type == 4){
                    _this.contentView.setVisibility(View.VISIBLE);
                }else {
                    _this.dismiss();
                }
            });
            return;
        }else if (v == autoLayout){
            // Auto reports the _black color resource and then falls through to dismiss().
            onColorClicked(mContext.getResources().getColor(R.color._black));//自动
        }else if (v == noFillLayout || v == noBorderLayout){
            // No fill and no border report the same transparent value.
            onColorClicked(16777215);//透明色
        }else if (v == gradientLayout){
            final ShapeGradientFillPopwindow fillPopwindow = new ShapeGradientFillPopwindow(app);

            // Unlike the other submenus, this one opens under locationView without the saved dx
            // and dy.
            fillPopwindow.showAsDropDown(locationView);

            contentView.setVisibility(View.GONE);
            ColorBasePopupwindow _this = ColorBasePopupwindow.this;
            fillPopwindow.setOnBackListener(type -> {

                if (type == 99){
                    _this.contentView.setVisibility(View.VISIBLE);
                }else {
                    _this.dismiss();
                }
            });
            return;
        }

        // Reached for auto, no fill, no border and any view without a branch above; the popup
        // closes after the color is reported.
        dismiss();
    }

    /**
     * Receives swatch colors from the grids, the auto color and the transparent value; grid picks
     * arrive through onCheckedChanged and do not dismiss the popup.
     */
    protected abstract void onColorClicked(Integer color);


    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    public void show(View anchor) {
        show(anchor, 0, 0);
    }


    public void show(View view, int dx, int dy) {
        // Acts as a toggle: calling show while open dismisses instead, and leaves the saved anchor
        // and offsets unchanged.
        if (isShowing()) {
            dismiss();
        } else {
            locationView = view;
            this.dx = dx;
            this.dy = dy;

            showAsDropDown(view, true, dx, dy);
        }
    }

    private class ColorAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> implements  CompoundButton.OnCheckedChangeListener {



        private ColorAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        /**
         * Id of the checked swatch in this grid, or -1 when none is checked.
         */
        private int clickedPos = -1;

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ColorBasePopupwindow.ItemData item) {
            CompoundButton compoundButton = helper.getView(R.id.yozo_ui_popup_id_color_base_item_tv);

            // The tag holds the item id so onCheckedChanged can find the item without a position
            // lookup.
            compoundButton.setTag(item.id);

            //扩大点击范围
            addTouchDelegate(helper.itemView, compoundButton);

            Drawable drawable = createStateItemDrawable(item.icon);
            compoundButton.setButtonDrawable(drawable);
            // The listener is removed while the bound state is set, so binding does not report a
            // pick; it is put back afterwards for user taps.
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(item.id == clickedPos);
            compoundButton.setOnCheckedChangeListener(this);

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isChecked is ignored, so tapping an already checked swatch still reports its color,
            // and the rebind below checks it again. For example, tapping standard cell 3 sets
            // sAdapter to 3 and gAdapter to -1, and reports sDatas.get(3).icon.
            final int id = (int) buttonView.getTag();

            if (getRecyclerView() == gradientRv){
                gAdapter.setClickedPos(id);
                sAdapter.setClickedPos(-1);

                onColorClicked(gDatas.get(id).icon);

            }else if (getRecyclerView() == standardRv){
                sAdapter.setClickedPos(id);
                gAdapter.setClickedPos(-1);
                onColorClicked(sDatas.get(id).icon);
            }

            // Both grids are rebound because a selection in one clears the other.
            gAdapter.notifyDataSetChanged();
            sAdapter.notifyDataSetChanged();

        }


        /**
         * Does not refresh views; callers must rebind, as onCheckedChanged does with
         * notifyDataSetChanged.
         */
        public void setClickedPos(int clickedPos) {
            this.clickedPos = clickedPos;
        }


    }

    /**
     * icon holds an ARGB color int, not a drawable; id is the item's index in its list.
     */
    private class ItemData {
        private int icon;
        private int id;
    }



}
