package com.syrotro;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

import emo.chart.control.ChartControl;

public class ViewControllerPG extends ViewControllerBase {

    /**
     * Chart option page. One listener handles every button on the page, and a callback handles the
     * background color group.
     */
    private class PgChartOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private View detailView;

        private OptionGroupButton dataSource;
        private OptionGroupButton changeRowColum;
        private OptionGroupButton chartType;
        private OptionGroupButton chartStyle;
        private OptionGroupButton chartColor;
        private OptionGroupButton chartElem;

        private View dataSourceSLine;
        private View changeRowColumSLine;
        private View chartTypeSLine;
        private View chartStyleSLine;
        private View chartColorSLine;
        private View chartElemSLine;

        private TextView chartBGText;
        private OptionGroupRecyclerView chartBG;
        private View chartBGSLine;

        PgChartOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_chart, null);
            // The layer button gets a listener but no field, since it is only ever clicked, never
            // shown or hidden.
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_layer).setOnClickListener(this);

            dataSource = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_datasource);
            changeRowColum = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_changerowcloum);
            chartType = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_type);
            chartStyle = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_style);
            chartColor = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_color_scheme);
            chartElem = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem);

            dataSourceSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_datasource_separate);
            changeRowColumSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_changerowcloum_separate);
            chartTypeSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_type_separate);
            chartStyleSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_style_separate);
            chartColorSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_color_scheme_separate);
            chartElemSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_separate);

            dataSource.setOnClickListener(this);
            changeRowColum.setOnClickListener(this);
            chartType.setOnClickListener(this);
            chartStyle.setOnClickListener(this);
            chartColor.setOnClickListener(this);
            chartElem.setOnClickListener(this);

            // These four buttons all send action 162 with no argument, so that action's handler
            // cannot tell which of them was pressed.
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_area_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_area_background).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background).setOnClickListener(this);

            chartBGText = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background_color_text);
            chartBG = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background_color);
            chartBG.setCallback(this);
            chartBGSLine = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_background_color_line);
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.yozo_ui_pg_option_id_chart_datasource) {
                performAction(542, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_changerowcloum) {
                performAction(541, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_layer) {
                showOption(R.id.yozo_ui_pg_option_id_chart_layer, 1);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_type) {
                showOption(R.id.yozo_ui_pg_option_id_chart_type, 1);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_style) {
                showOption(R.id.yozo_ui_pg_option_id_chart_style);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_color_scheme) {
                showOption(R.id.yozo_ui_pg_option_id_chart_color_scheme);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_elem) {
                showOption(R.id.yozo_ui_pg_option_id_chart_elem);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_area_border) {
                performAction(162, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_area_background) {
                performAction(162, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_border) {
                performAction(162, null);
            } else if (viewId == R.id.yozo_ui_pg_option_id_chart_background) {
                performAction(162, null);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int checkedItemId) {
            int viewId = group.getId();
            int itemId = checkedItemId;
            if (viewId == R.id.yozo_ui_pg_option_id_chart_background_color) {
                // White is the fallback: any checked item id not listed below sends white.
                int color = activity.getResources().getColor(R.color.white);
                if (itemId == R.id.yozo_ui_option_id_chart_bg_color_black)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_blue)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_green)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_yellow)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                else if (itemId == R.id.yozo_ui_option_id_chart_bg_color_red)
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                performAction(184, color);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int itemId, boolean isChecked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int itemViewId) {
            int viewId = group.getId();
            int itemId = itemViewId;
            if (viewId == R.id.yozo_ui_pg_option_id_chart_background_color) {
                // Only the "more" item reacts to a plain click. It opens a further page seeded
                // with the current color from action 184.
                if (itemId == R.id.yozo_ui_option_id_chart_bg_color_more) {
                    int color = (int) getActionValue(184);
                    showOption(R.id.yozo_ui_option_id_chart_bg_color_more, color);
                }
            }
        }

        @Override
        void setViewState(Object value) {
            // The data source and swap row/column buttons are hidden or shown together with their
            // separators, so no separator is left standing on its own.
            if (ChartControl.isChartSourceSheetNull(null)) {
                dataSource.setVisibility(View.GONE);
                changeRowColum.setVisibility(View.GONE);
                dataSourceSLine.setVisibility(View.GONE);
                changeRowColumSLine.setVisibility(View.GONE);
            } else {
                dataSource.setVisibility(View.VISIBLE);
                changeRowColum.setVisibility(View.VISIBLE);
                dataSourceSLine.setVisibility(View.VISIBLE);
                changeRowColumSLine.setVisibility(View.VISIBLE);
            }

            // regiestIds and colors are parallel arrays and must stay in the same order. A match
            // at index i checks regiestIds[i].
            int regiestIds[] = {R.id.yozo_ui_option_id_chart_bg_color_black, R.id.yozo_ui_option_id_chart_bg_color_blue, R.id.yozo_ui_option_id_chart_bg_color_green,
                    R.id.yozo_ui_option_id_chart_bg_color_yellow, R.id.yozo_ui_option_id_chart_bg_color_red};
            Resources res = activity.getResources();
            int colors[] = {res.getColor(R.color.yozo_ui_color_black), res.getColor(R.color.yozo_ui_color_blue), res.getColor(R.color.yozo_ui_color_green),
                    res.getColor(R.color.yozo_ui_color_yellow), res.getColor(R.color.yozo_ui_color_red)};
            int colorCode = (int) getActionValue(184);
            // Stays -1 when the current color is none of the five, which includes white.
            int checkedId = -1;
            for (int i = 0; i < colors.length; i++) {
                if (colorCode == colors[i]) {
                    checkedId = regiestIds[i];
                    break;
                }
            }
            chartBG.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_bg_color_group, checkedId);
        }
    }

    /**
     * Transition page: a grid of five columns, one cell per transition effect, plus an "apply to
     * all" checkbox.
     */
    private class PgTransitionOptionEN extends OptionAbstract implements OptionGroupCheckbox.OnCheckedChangeListener {
        private View detailView;
        private OptionGroupCheckbox applyAll;
        private RecyclerView recyclerView;
        private TransitionAdapter transitionAdapter;
        // transition effect id shown at each adapter position
        private int[] transitionOrder = {0, 20, 21, 17, 18, 19, 54, 55, 56, 57, 48, 40, 41, 42, 43, 44, 45, 46, 47, 3, 4, 49, 50, 51, 52, 53, 32, 33, 34, 35, 36, 37, 38, 39, 29, 30, 31, 22, 23, 24, 25, 26, 9, 10, 11, 12, 13, 14, 15, 16, 1, 2, 5, 6, 7, 8, 27, 28, 58};

        PgTransitionOptionEN() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_transition_en, null);
            applyAll = detailView.findViewById(R.id.yozo_ui_pg_option_id_transition_apply_all);
            applyAll.setOnCheckedChangeListener(this);
            recyclerView = detailView.findViewById(R.id.yozo_ui_pg_option_id_transition);
            transitionAdapter = new TransitionAdapter(activity);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            recyclerView.setAdapter(transitionAdapter);
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration(activity));
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkbox, boolean isChecked) {
            // Unchecking does nothing. Checking re-sends the current effect with 0 as the first
            // parameter, and only when there is one (not -1).
            if (isChecked) {
                int transition = (int) getActionValue(66);
                if (transition != -1) {
                    int[] params = {0, transition};
                    performAction(66, params);
                }
            }
        }

        @Override
        void setViewState(Object value) {
            int transition = (int) getActionValue(66);
            // getIndex maps the current effect id back to its adapter position, the reverse of
            // transitionOrder.
            transitionAdapter.setCheckedPosition(getIndex(transitionOrder, transition));
        }

        private class TransitionAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
            private Context context;
            private SparseIntArray iconResources = new SparseIntArray();
            private SparseIntArray textResources = new SparseIntArray();
            /**
             * -1 highlights no cell.
             */
            private int checkedPosition = -1;

            public TransitionAdapter(Context context) {
                this.context = context;
                // Each group takes three consecutive slots, and only the third (i + 2) is read: it
                // references a second array whose slot 0 is the label and slot 1 the icon. For
                // example, 6 entries give positions 0 and 1. transitionOrder must have at least as
                // many entries as positions (it has 59), or a click indexes past its end.
                TypedArray groups = activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_pg_transition_group);
                int size = groups.length();
                for (int i = 0, pos = 0; i < size; i += 3, pos++) {
                    int itemId = groups.getResourceId(i + 2, 0);
                    TypedArray items = activity.getResources().obtainTypedArray(itemId);
                    int textId = items.getResourceId(0, 0);
                    int iconId = items.getResourceId(1, 0);
                    items.recycle();
                    textResources.put(pos, textId);
                    iconResources.put(pos, iconId);
                }
                groups.recycle();
            }

            @Override
            public int getItemCount() {
                return iconResources.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The position is stored as a tag so that the shared click listener can find which
                // cell was tapped.
                holder.itemLL.setOnClickListener(this);
                holder.itemLL.setTag(position);
                holder.imageView.setImageResource(iconResources.get(position));
                holder.textView.setText(textResources.get(position));
                if (checkedPosition == position)
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_checked);
                else
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_normal);
            }

            @Override
            public void onClick(View view) {
                // Picking a single cell clears "apply to all" first. The single-cell action then
                // sends 1 as its first parameter, where the checkbox path sends 0.
                applyAll.setChecked(false, false);
                int effect = transitionOrder[(int) view.getTag()];
                // Re-tapping the current effect sends no action but still refreshes the highlight.
                if (effect != -1 && (int) getActionValue(66) != effect) {
                    int[] params = {1, effect};
                    performAction(66, params);
                }
                checkedPosition = (int) view.getTag();
                // A full refresh is used so that the previously checked cell also redraws with its
                // normal background.
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(context).inflate(R.layout.yozo_ui_option_page_layout_icon_text_transition_item_en, null);
                return new ViewHolder(item);
            }

            /**
             * Used by setViewState to sync the highlight with the document without sending any
             * action.
             */
            public void setCheckedPosition(int position) {

                this.checkedPosition = position;
                notifyDataSetChanged();
            }

        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;
            private TextView textView;
            private LinearLayout itemLL;

            public ViewHolder(View itemView) {
                super(itemView);
                itemLL = itemView.findViewById(R.id.yozo_ui_option_item_view);
                imageView = itemView.findViewById(R.id.yozo_ui_option_item_icon);
                textView = itemView.findViewById(R.id.yozo_ui_option_item_text);
            }
        }


        /**
         * Draws a horizontal line under every grid row except the last.
         */
        private class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
            private final Rect mBounds = new Rect();
            private int horPadding;

            private Drawable mDivider;


            VerticalDividerItemDecoration(Context context) {
                mDivider = context.getResources().getDrawable(R.drawable.yozo_ui_option_group_recycler_view_divider);
                horPadding = 0;
            }

            // every row except the last one gets a divider
            private boolean needDivider(View child) {
                int count = transitionAdapter.getItemCount();
                int row = (count - 1) / 5;
                int pos = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
                return (pos / 5) != row;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (needDivider(view)) {
                    if (mDivider == null) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        // Reserves the divider's height below the cell. onDraw paints into exactly
                        // this space.
                        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
                    }
                } else {
                    outRect.setEmpty();  // item doesn't need divider
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (parent.getLayoutManager() == null) {
                    return;
                }

                // save/restore keeps the clipRect from leaking into later drawing on the same
                // canvas.
                c.save();
                final int left;
                final int right;
                /*
                 * Keep the dividers inside the padding when the RecyclerView clips to it.
                 */
                boolean isClipToPadding = parent.getClipToPadding();
                if (isClipToPadding) {
                    left = Math.max(horPadding, parent.getPaddingLeft());
                    right = parent.getWidth() - Math.max(horPadding, parent.getPaddingRight());
                    c.clipRect(left, parent.getPaddingTop(), right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = horPadding;
                    right = parent.getWidth() - horPadding;
                }

                final int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {

                    View child = parent.getChildAt(i);

                    if (!needDivider(child)) {
                        continue;
                    }

                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Adding translationY makes the divider follow a cell while it animates.
                    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    // The divider sits in the bottom inset reserved by getItemOffsets, so it ends
                    // at the decorated bottom.
                    final int top = bottom - mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                c.restore();
            }
        }
    }
}
