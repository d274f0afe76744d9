/*
 * Shows a pad-style popup that filters a sheet column by cell fill color or font color, listing
 * the colors supplied by the MultiSelectPanel in two vertical lists. The constructor copies the
 * fill indexes, font colors and filter listener from the panel, builds the views, and then
 * restores any earlier color choice into the two adapters before measuring the content. Tapping a
 * row in either list goes to OnViewItemClick. It clears the previous filter from the second tap
 * on, marks that row, unmarks the other list and applies a filter of type 4. The back arrow
 * dismisses this popup and reopens the FilterPadProDialog set through setBackView at the
 * remembered position.
 */
package com.syrotro.ui.popwindow.padpro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.b.a.aa;
import com.android.b.a.g;
import com.syrotro.office.base.R;
import com.syrotro.ui.dialog.filter.padpro.FilterPadProDialog;

import emo.main.MainApp;
import emo.main.Utils;
import emo.ss.beans.tabbar.MaxRecyclerView;
import emo.ss.model.filter.FilterPanelListener;
import emo.ss.view.clip.ClipContent;
import emo.ss.view.filter.MultiSelectPanel;

/**
 * Acts as the click listener for the back arrow and as the row-click listener for both color
 * adapters, which pass viewType 0 for fill rows and 1 for font rows.
 */
public class FilterByColorPadProPopWindow extends PopupWindow implements View.OnClickListener, OnFilterRecyclerViewItemClickListener {

    private LinearLayout ll_fill, ll_font;
    private ImageView iv_back;
    private MaxRecyclerView maxRecyclerView_fill, maxRecyclerView_font;
    private FillColorAdapter fillAdapter;
    private FontColorAdapter fontAdapter;
    private View view;
    private Context mContext;
    private FilterPadProDialog backView;
    private MultiSelectPanel multiSelectPanel;
    /**
     * Both start at -1 and are overwritten from the panel in initColorData; when restoring, a
     * compIndex of 0 selects the fill list and any other value selects the font list.
     */
    private int listIndex = -1;
    private int compIndex = -1;
    /**
     * Saved by showPopWindow so the back arrow can reopen the dialog at the same point and on the
     * same sides.
     */
    private int locationX, locationY;
    private boolean isViewBottom = true, isViewRight = true;
    /**
     * True until the first row tap. After that, each tap clears the filter left by the previous
     * tap before applying the new one.
     */
    private boolean isFirstFilter = true;

    private FilterPanelListener filterPanelListener;
    /**
     * Data for the two lists: fill rows bind fillIndexs entries and font rows bind fontColors
     * entries, and a tapped row's position indexes straight into these arrays.
     */
    private int[] fillIndexs;
    private g[] fontColors;

    public FilterByColorPadProPopWindow(Context context, MultiSelectPanel multiSelectPanel) {
        super(context);
        this.mContext = context;
        this.multiSelectPanel = multiSelectPanel;
        this.fillIndexs = this.multiSelectPanel.getFillIndexes();
        this.fontColors = this.multiSelectPanel.getFontColors();
        this.filterPanelListener = this.multiSelectPanel.getFilterPanelListener();

        // With a non-null background and outside touch enabled, a touch outside the window
        // dismisses it; with clipping off, the window may extend past the screen edges.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);

        initView();
        initColorData();

        // Measuring with unspecified specs fills getMeasuredHeight, which showPopWindow reads to
        // place the window above the anchor before any layout pass.
        view.measure(0, 0);

    }

    /**
     * Works out which row, if any, starts checked from the panel's saved selection, hides any
     * section whose data is empty, and installs both adapters with this popup as their click
     * listener.
     */
    private void initColorData() {
        listIndex = multiSelectPanel.getListIndex();
        compIndex = multiSelectPanel.getCompIndex();
        int fillSelectPositiion = -1;
        int fontSelectPositiion = -1;
        if (listIndex == 4) { //颜色筛选
            //恢复上次选择的
            int[] colorFilter = multiSelectPanel.getSelectedIndexes();
            if (colorFilter != null && colorFilter.length > 0) {
                // When the first saved entry is 0, the second is searched for, in fillIndexs if
                // compIndex is 0 and otherwise against d() of each non-null font color, and the
                // first match wins. For example, with fillIndexs {5, 8, 12} and a saved selection
                // of {0, 8}, fill row 1 is checked.
                if (colorFilter[0] == 0) {
                    if (compIndex == 0) {
                        if (fillIndexs != null && fillIndexs.length > 0) {
                            for (int i = 0; i < fillIndexs.length; i++) {
                                if (fillIndexs[i] == colorFilter[1]) {
                                    fillSelectPositiion = i;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (fontColors != null && fontColors.length > 0) {
                            for (int i = 0; i < fontColors.length; i++) {
                                if (fontColors[i] != null) {
                                    if (fontColors[i].d() == colorFilter[1]) {
                                        fontSelectPositiion = i;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Any nonzero first entry checks the last row of the chosen list, e.g. row 2
                    // of a three-entry fillIndexs.
                    if (compIndex == 0) {
                        if (fillIndexs != null) {
                            fillSelectPositiion = fillIndexs.length - 1;
                        }
                    } else {
                        if (fontColors != null) {
                            fontSelectPositiion = fontColors.length - 1;
                        }
                    }
                }
            }

        }

        // An empty or null list only hides its section; the adapters are still created below, and
        // getItemCount returns 0 for a null array.
        if (fillIndexs == null || fillIndexs.length == 0) {
            ll_fill.setVisibility(View.GONE);
        }
        if (fontColors == null || fontColors.length == 0) {
            ll_font.setVisibility(View.GONE);
        }

        fontAdapter = new FontColorAdapter(fontColors);
        // Passing false skips notifyDataSetChanged because the adapter is not attached yet;
        // setAdapter right after binds with this position.
        fontAdapter.setFontCheckedPosition(fontSelectPositiion, false);
        maxRecyclerView_font.setAdapter(fontAdapter);


        fillAdapter = new FillColorAdapter(fillIndexs);
        fillAdapter.setFillCheckedPosition(fillSelectPositiion, false);
        maxRecyclerView_fill.setAdapter(fillAdapter);

        // Both adapters report taps to OnViewItemClick with their own viewType.
        fontAdapter.setOnRecyclerViewItemClickListener(this);
        fillAdapter.setOnRecyclerViewItemClickListener(this);

    }

    private void initView() {
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // width is set later in showPopWindow.
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_padpro_ss_popwindow_filter_by_color, null);
        setContentView(view);
        iv_back = view.findViewById(R.id.imageView_back);
        ll_fill = view.findViewById(R.id.ll_filter_color_fill);
        ll_font = view.findViewById(R.id.ll_filter_color_font);
        maxRecyclerView_fill = view.findViewById(R.id.view_fill_color);
        maxRecyclerView_font = view.findViewById(R.id.view_font_color);
        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        maxRecyclerView_fill.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        maxRecyclerView_font.setLayoutManager(linearLayoutManager2);

        iv_back.setOnClickListener(this);
    }

    /**
     * Lists fill entries by index. The single checked position is kept here and drawn with a
     * stroked background; -1 means none.
     */
    class FillColorAdapter extends RecyclerView.Adapter<FillColorAdapter.HolderView> {
        private int fillCheckedPosition = -1;
        private int[] vectorFillData;
        private OnFilterRecyclerViewItemClickListener itemClickListener;

        public FillColorAdapter(int[] vectorFillData) {
            this.vectorFillData = vectorFillData;
        }

        public void setFillCheckedPosition(int fillCheckedPosition, boolean isNotify) {
            this.fillCheckedPosition = fillCheckedPosition;
            if (isNotify) {
                notifyDataSetChanged();
            }
        }

        public int getFillCheckedPosition() {
            return fillCheckedPosition;
        }

        @Override
        public int getItemCount() {
            return vectorFillData != null ? vectorFillData.length : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull HolderView holder, int position) {
            // Each index is resolved against the active table's model at bind time; a null result
            // shows the no-fill text instead of a swatch.
            aa fill = ClipContent.getFill(MainApp.getInstance().getActiveTable().getModel(), vectorFillData[position]);
            if (fill == null) {
                holder.textView.setBackground(null);
                holder.textView.setText(R.string.yozo_ui_ss_text_filter_no_fill_color);
            } else {
                // The fill is cast to g and its d() value is passed to setBackgroundColor. The
                // text is cleared because a recycled holder may still show the no-fill label.
                holder.textView.setBackgroundColor(((g) fill).d());
                holder.textView.setText("");
            }
            // The checked row replaces the plain background with a GradientDrawable of the same
            // color (white when there is no fill) and a 2 dp stroke in the fixed border color.
            if (position == fillCheckedPosition) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(fill != null ? ((g) fill).d() : Color.WHITE);
                gradientDrawable.setStroke(Utils.dip2px(mContext, 2), Color.parseColor("#FFE3E3E3"));
                holder.textView.setBackground(gradientDrawable);
            }

        }

        @NonNull
        @Override
        public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_padpro_ss_popwindow_filter_by_color_item, parent, false);
            HolderView holderView = new HolderView(view);
            return holderView;
        }

        class HolderView extends RecyclerView.ViewHolder {

            private TextView textView;

            public HolderView(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView_filter_color_item);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // getAdapterPosition gives the row's current adapter position, and 0
                            // tags the tap as coming from the fill list.
                            itemClickListener.OnViewItemClick(getAdapterPosition(), 0);
                        }
                    }
                });
            }
        }

        public void setOnRecyclerViewItemClickListener(OnFilterRecyclerViewItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }


    }


    /**
     * Mirrors FillColorAdapter for font colors but binds the g entries directly; a null entry is
     * shown as the no-font-color row.
     */
    class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.HolderView> {

        private g[] vectorFontData;
        private int fontCheckedPosition = -1;
        private OnFilterRecyclerViewItemClickListener itemClickListener;

        public FontColorAdapter(g[] vectorFontData) {
            this.vectorFontData = vectorFontData;
        }

        public void setFontCheckedPosition(int fontCheckedPosition, boolean isNotify) {
            this.fontCheckedPosition = fontCheckedPosition;
            if (isNotify) {
                notifyDataSetChanged();
            }
        }

        public int getFontCheckedPosition() {
            return fontCheckedPosition;
        }

        @Override
        public int getItemCount() {
            return vectorFontData != null ? vectorFontData.length : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull HolderView holder, int position) {
            // A recycled holder may carry an earlier row's swatch or label, so both branches reset
            // the background and the text.
            if (vectorFontData[position] == null) {
                holder.textView.setBackground(null);
                holder.textView.setText(R.string.yozo_ui_ss_text_filter_no_font_color);
            } else {
                holder.textView.setBackgroundColor(vectorFontData[position].d());
                holder.textView.setText("");
            }
            if (position == fontCheckedPosition) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(vectorFontData[position] != null ? vectorFontData[position].d() : Color.WHITE);
                gradientDrawable.setStroke(Utils.dip2px(mContext, 2), Color.parseColor("#FFE3E3E3"));
                holder.textView.setBackground(gradientDrawable);
            }


        }

        @NonNull
        @Override
        public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_padpro_ss_popwindow_filter_by_color_item, parent, false);
            HolderView holderView = new HolderView(view);
            return holderView;
        }

        class HolderView extends RecyclerView.ViewHolder {

            private TextView textView;

            public HolderView(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView_filter_color_item);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // 1 tags the tap as coming from the font list.
                            itemClickListener.OnViewItemClick(getAdapterPosition(), 1);
                        }
                    }
                });
            }
        }

        public void setOnRecyclerViewItemClickListener(OnFilterRecyclerViewItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

    }


    /**
     * Applies the filter for the tapped row. A fill index of -1 leaves filterConfig null, while a
     * font tap passes the g entry itself, which may be null. Checking a row in one list unchecks
     * the other, so at most one color is marked across both.
     */
    @Override
    public void OnViewItemClick(int position, int viewType) {

        // The first tap skips clearFilter; later taps remove the filter set by the previous tap
        // before applying the next one.
        if (!isFirstFilter){
            filterPanelListener.clearFilter(multiSelectPanel.getResetTarget(), multiSelectPanel.getFilterRange(), multiSelectPanel.getFilterColumn());
        }

        Object filterConfig = null;
        if (viewType == 0) {
            if (fillIndexs[position] != -1) {
                filterConfig = fillIndexs[position];
            }
            fillAdapter.setFillCheckedPosition(position, true);
            if (fontAdapter != null) {
                if (fontAdapter.getFontCheckedPosition() > -1) {
                    fontAdapter.setFontCheckedPosition(-1, true);
                }
            }
        } else if (viewType == 1) {
            filterConfig = fontColors[position];
            fontAdapter.setFontCheckedPosition(position, true);
            if (fillAdapter != null) {
                if (fillAdapter.getFillCheckedPosition() > -1) {
                    fillAdapter.setFillCheckedPosition(-1, true);
                }
            }
        }
        // Passes filter type 4 with viewType (0 fill, 1 font) and the chosen config, using the
        // active table and the panel's range and column; the last argument is false.
        filterPanelListener.applyFilter(MainApp.getInstance().getActiveTable(), multiSelectPanel.getFilterRange(), multiSelectPanel.getFilterColumn(), 4, viewType, filterConfig, false);
        isFirstFilter = false;
        if (backView != null) {
            // Lets the dialog mark type 4 as the applied filter.
            backView.showSelectFlag(4);
        }
    }


    /**
     * The back arrow closes this popup and reopens the dialog at the coordinates and sides saved
     * by the last showPopWindow call.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_back) {
            dismiss();
            if (backView != null) {
                backView.showDialog(locationX, locationY, isViewBottom, isViewRight);
            }
        }
    }


    public void setBackView(FilterPadProDialog backView) {
        this.backView = backView;
    }

    /**
     * Shows the popup 207 dp wide at (x, y) from the top left, shifted by the content padding.
     * When isViewBottom is false, the window moves up by its measured height minus 240.5 dp: with
     * y = 900, a measured height of 1000 px, 240.5 dp = 600 px and paddingTop 20, the top is 900 -
     * 400 + 20 = 520.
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

        // If the dialog's current filter type is not 4, any color still checked is unchecked so no
        // row appears selected.
        if (backView != null) {
            if (backView.getFilterType() != 4) {
                if (fontAdapter != null) {
                    if (fontAdapter.getFontCheckedPosition() > -1) {
                        fontAdapter.setFontCheckedPosition(-1, true);
                    }
                }
                if (fillAdapter != null) {
                    if (fillAdapter.getFillCheckedPosition() > -1) {
                        fillAdapter.setFillCheckedPosition(-1, true);
                    }
                }
            }
        }

    }

}
