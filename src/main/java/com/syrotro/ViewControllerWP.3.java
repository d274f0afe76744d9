package com.syrotro;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.chart.control.ChartControl;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * Chart options page for the word-processor view. It inflates its own layout and handles
     * clicks and background-color changes itself, dispatching them as numbered actions or
     * sub-pages.
     */
    private class WPChartOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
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

        WPChartOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_chart, null);
            dataSource = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_datasource);
            changeRowColum = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_changerowcloum);
            chartType = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_type);
            chartStyle = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_style);
            chartColor = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_color_scheme);
            chartElem = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem);
            dataSource.setOnClickListener(this);
            changeRowColum.setOnClickListener(this);
            chartType.setOnClickListener(this);
            chartStyle.setOnClickListener(this);
            chartColor.setOnClickListener(this);
            chartElem.setOnClickListener(this);

            // Separator lines are kept so they can be hidden together with their buttons in
            // setViewState.
            dataSourceSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_datasource_separate);
            changeRowColumSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_changerowcloum_separate);
            chartTypeSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_type_separate);
            chartStyleSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_style_separate);
            chartColorSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_color_scheme_separate);
            chartElemSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_separate);

            // Layer, surround, border and background views are not kept as fields. Their
            // visibility is never toggled; they only need a click listener.
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_layer).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_surround).setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_area_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_area_background).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background).setOnClickListener(this);

            chartBGText = (TextView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background_color_text);
            chartBG = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background_color);
            // Registered so the background color group reports item clicks and group check changes
            // to this page.
            chartBG.setCallback(this);
            chartBGSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background_color_line);

        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Data source and row/column swap run actions directly; layer, type, style, color scheme,
         * elements and surround open sub-pages. Layer and type pass Integer 1 as the sub-page
         * argument, the others pass none.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_chart_datasource) {
                performAction(543, null);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_changerowcloum) {
                performAction(541, null);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_layer) {
                showOption(R.id.yozo_ui_wp_option_id_chart_layer, Integer.valueOf(1));
            } else if (id == R.id.yozo_ui_wp_option_id_chart_type) {
                showOption(R.id.yozo_ui_wp_option_id_chart_type, Integer.valueOf(1));
            } else if (id == R.id.yozo_ui_wp_option_id_chart_style) {
                showOption(R.id.yozo_ui_wp_option_id_chart_style);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_color_scheme) {
                showOption(R.id.yozo_ui_wp_option_id_chart_color_scheme);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem) {
                showOption(R.id.yozo_ui_wp_option_id_chart_elem);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_surround) {
                showOption(R.id.yozo_ui_wp_option_id_chart_surround);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_area_border ||
                    id == R.id.yozo_ui_wp_option_id_chart_area_background ||
                    id == R.id.yozo_ui_wp_option_id_chart_border ||
                    id == R.id.yozo_ui_wp_option_id_chart_background) {
                performAction(162, null);
            }
        }

        /**
         * Only the "more" item of the background color group reacts to plain clicks. It opens the
         * extended picker seeded with the current background color, so the picker starts on the
         * color in use.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView hvScrollGroup, int id) {
            if (hvScrollGroup.getId() == R.id.yozo_ui_wp_option_id_chart_background_color) {
                if (id == R.id.yozo_ui_option_id_chart_bg_color_more) {
                    int selectedColor = (int) getActionValue(184);
                    showOption(R.id.yozo_ui_option_id_chart_bg_color_more, Integer.valueOf(selectedColor));
                }
            }
        }

        /**
         * Check changes are handled in onGroupCheckedChanged, so single-item changes need no
         * handling here.
         */
        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView hvScrollGroup, int id, boolean checked) {

        }

        /**
         * Writes the chosen preset color through action 184, the same action setViewState reads.
         * Any id other than the five named colors falls back to white.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView hvScrollGroup, int groupId, int id) {
            if (hvScrollGroup.getId() == R.id.yozo_ui_wp_option_id_chart_background_color) {
                int color;
                if (id == R.id.yozo_ui_option_id_chart_bg_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_red){
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else  {
                    color = activity.getResources().getColor(R.color.white);
                }
                performAction(184, color);
            }
        }

        @Override
        void setViewState(Object o) {
            // Data source and row/column swap, with their separators, are shown only when the
            // chart has a source sheet.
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

            // Maps the chart's current background color (action 184) back to a preset button by
            // exact ARGB match, so alpha must match too. The order of checks only matters if two
            // preset colors resolve to the same value.
            Resources resources = activity.getResources();
            // The value for 184 must be a non-null Integer; casting null to int throws
            // NullPointerException.
            int currentColor = (int) getActionValue(184);
            int color;
            int id;
            color = resources.getColor(R.color.yozo_ui_color_black);
            if (currentColor == color) {
                id = R.id.yozo_ui_option_id_chart_bg_color_black;
            } else {
                color = resources.getColor(R.color.yozo_ui_color_blue);
                if (currentColor == color) {
                    id = R.id.yozo_ui_option_id_chart_bg_color_blue;
                } else {
                    color = resources.getColor(R.color.yozo_ui_color_green);
                    if (currentColor == color) {
                        id = R.id.yozo_ui_option_id_chart_bg_color_green;
                    } else {
                        color = resources.getColor(R.color.yozo_ui_color_yellow);
                        if (currentColor == color) {
                            id = R.id.yozo_ui_option_id_chart_bg_color_yellow;
                        } else {
                            color = resources.getColor(R.color.yozo_ui_color_red);
                            if (currentColor == color) {
                                id = R.id.yozo_ui_option_id_chart_bg_color_red;
                            } else {
                                // No preset matches, for example white (the fallback written by
                                // onGroupCheckedChanged) or a custom color from the "more" page,
                                // so -1 is passed as the checked item.
                                id = -1;
                            }
                        }
                    }
                }
            }
            chartBG.setGroupCheckedItem( R.id.yozo_ui_option_id_chart_bg_color_group, id);
        }
    }
}
