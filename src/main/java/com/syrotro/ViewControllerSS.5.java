package com.syrotro;

import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

/**
 * 电子表格ViewControllerSS
 */
public class ViewControllerSS extends ViewControllerBase {
    /**
     * Chart-element option page for spreadsheets. It covers title on/off, text and location,
     * legend on/off and position, data labels, and entry to the axis pages. Chart state is read
     * and written through numbered actions.
     */
    private class SsChartElemOption extends OptionAbstract implements
            View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        private OptionGroupCheckbox chartTitleCheck;
        private TextView chartTitleText;
        private View disableCheckTitle;

        private OptionGroupCheckbox chartLegendCheck;
        private OptionGroupRecyclerView chartLegendRecyclerView;
        private View disableCheckLegend;

        private OptionGroupCheckbox chartDataLebelCheck;

        private View disableXAxis, disableYAxis;

        private OptionGroupRecyclerView locationRV;

        SsChartElemOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_elem));

            // The page is inflated once here, and getView always returns this same view.
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart_elem, null);
            chartTitleCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title_check);
            chartTitleText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title_unchecked);

            chartLegendCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_legend_check);
            chartLegendRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_legend_list);
            chartDataLebelCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_label_check);
            disableCheckLegend = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_legend_list_unchecked);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis).setOnClickListener(this);
            disableXAxis = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_unchecked);
            disableYAxis = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_unchecked);

            chartTitleText.setOnClickListener(this);
            chartLegendRecyclerView.setCallback(this);

            locationRV = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title_location_list);
            locationRV.setCallback(this);
        }


        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox view, boolean newCheckValue) {
            int id = view.getId();
            // The title flag is sent before the title text is read back, so the text shown is
            // taken after the change.
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_title_check) {
                performAction(157, newCheckValue);

                if (newCheckValue) {
                    // The shown text is the chart title followed by the tip string.
                    String chartTitle = (String) getActionValue(158);
                    chartTitle += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(chartTitle);
                    disableCheckTitle.setVisibility(View.GONE);
                    chartTitleText.setClickable(true);

                    // re-apply the selected title location
                    int checked = locationRV.getGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group);
                    // If neither location item is checked, no location action is sent.
                    if (checked == R.id.yozo_ui_option_id_chart_title_top) {
                        activity.performAction(159, 0);
                    } else if (checked == R.id.yozo_ui_option_id_chart_title_cover) {
                        activity.performAction(159, 1);
                    }

                } else {
                    // With the title off, only the tip string is shown.
                    String chartTitle = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(chartTitle);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    chartTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_legend_check) {
                // Only the list's overlay is toggled here; the chosen position is not resent.
                performAction(160, newCheckValue);
                if (newCheckValue) {
                    disableCheckLegend.setVisibility(View.GONE);
                } else {
                    disableCheckLegend.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_label_check) {
                // The data label has no overlay, so only the action is sent.
                performAction(163, newCheckValue);
            }


        }

        @Override
        void setViewState(Object newValue) {
            // Actions 157, 160 and 163 must return a non-null Boolean, because unboxing null
            // throws.
            Boolean checked = (Boolean) getActionValue(157);
            // The listener is detached while the box is synced, so setChecked does not call
            // onCheckedChanged and send action 157 back. The same pattern is used for the legend,
            // the data label and the emptied title.
            chartTitleCheck.setOnCheckedChangeListener(null);
            chartTitleCheck.setChecked(checked);
            chartTitleCheck.setOnCheckedChangeListener(this);
            String chartTitle = (String) getActionValue(158);
            chartTitle += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            chartTitleText.setText(chartTitle);
            if (checked) {
                disableCheckTitle.setVisibility(View.GONE);
                chartTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                chartTitleText.setClickable(false);
            }
            int id = -1;
            // Title location codes are 0 top and 1 cover, matching the values sent below. Any
            // other code keeps the list's current selection.
            int location = (int) activity.getActionValue(159);
            switch (location) {
                case 0:
                    id = R.id.yozo_ui_option_id_chart_title_top;
                    break;
                case 1:
                    id = R.id.yozo_ui_option_id_chart_title_cover;
                    break;
            }
            if (id != -1) {
                locationRV.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group, id);
            }

            checked = (Boolean) getActionValue(160);
            chartLegendCheck.setOnCheckedChangeListener(null);
            chartLegendCheck.setChecked(checked);
            chartLegendCheck.setOnCheckedChangeListener(this);
            if (checked) {
                disableCheckLegend.setVisibility(View.GONE);
            } else {
                disableCheckLegend.setVisibility(View.VISIBLE);
            }

            id = -1;
            // Legend codes are 1 bottom, 2 right-top, 3 top, 4 right and 5 left. These must match
            // the values sent in onGroupCheckedChanged. Any other code selects right.
            int legendLocation = (int) getActionValue(161);
            switch (legendLocation) {
                case 1:
                    id = R.id.yozo_ui_option_id_chart_legend_bottom;
                    break;
                case 5:
                    id = R.id.yozo_ui_option_id_chart_legend_left;
                    break;
                case 4:
                    id = R.id.yozo_ui_option_id_chart_legend_right;
                    break;
                case 2:
                    id = R.id.yozo_ui_option_id_chart_legend_righttop;
                    break;
                case 3:
                    id = R.id.yozo_ui_option_id_chart_legend_top;
                    break;
                default:
                    id = R.id.yozo_ui_option_id_chart_legend_right;
            }
            if (id != -1) {
                chartLegendRecyclerView.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_legend_group, id);
            }

            checked = (Boolean) getActionValue(163);
            chartDataLebelCheck.setOnCheckedChangeListener(null);
            chartDataLebelCheck.setChecked(checked);
            chartDataLebelCheck.setOnCheckedChangeListener(this);

            // Both axis overlays are hidden first, so an overlay left from an earlier chart type
            // does not stay visible. Types not listed below leave both axes enabled.
            disableXAxis.setVisibility(View.GONE);
            disableYAxis.setVisibility(View.GONE);
            // chart types 3 and 6 disable both axes, type 7 only the x axis
            int chartType[] = (int[]) getActionValue(156);
            switch (chartType[0]) {
                case 3:
                case 6:
                    disableYAxis.setVisibility(View.VISIBLE);
                case 7:
                    disableXAxis.setVisibility(View.VISIBLE);
                    break;
            }
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_title) {
                // The dialog is final so the delayed runnable can reach it.
                final ChartTitleDialog dialog = new ChartTitleDialog(activity, 0);
                dialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        // A null or empty title greys out the row and unticks the box silently.
                        // Action 157 is not sent from here.
                        if (title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            chartTitleText.setClickable(false);
                            chartTitleCheck.setOnCheckedChangeListener(null);
                            chartTitleCheck.setChecked(false);
                            chartTitleCheck.setOnCheckedChangeListener(SsChartElemOption.this);

                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            chartTitleText.setClickable(true);
                        }
                        title += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        chartTitleText.setText(title);
                    }
                });
                dialog.show();

                // The keyboard request is queued 100 ms after show() instead of being made
                // directly.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                    }
                }, 100);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis) {
                // Each axis row opens its own option page, keyed by the row's id.
                showOption(R.id.yozo_ui_ss_option_id_chart_elem_xaxis);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis) {
                showOption(R.id.yozo_ui_ss_option_id_chart_elem_yaxis);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int item, boolean newCheckValue) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int item) {

        }

        /**
         * Both the legend list and the title-location list report here, so the handler switches on
         * the item id alone. Every item id must stay distinct across the two lists. Legend items
         * map to action 161 and title items map to action 159.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int group, int newCheckedItem) {
            int value;
            if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_bottom) {
                value = 1;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_righttop) {
                value = 2;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_top) {
                value = 3;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_left) {
                value = 5;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_right) {
                value = 4;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_title_top) {
                activity.performAction(159, 0);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_title_cover) {
                activity.performAction(159, 1);
            }

        }


    }

}
