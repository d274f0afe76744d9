package com.syrotro;

import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {
    /*
     * Chart element option page: its views, the listeners that react to user changes,
     * and the code that pushes stored chart settings back into the controls.
     */
    private class WPChartElemOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupCheckbox chartTitleCheck;
        private TextView chartTitleText;
        private View disableCheckTitle;
        private OptionGroupCheckbox chartLegendCheck;
        private OptionGroupRecyclerView chartLegendRecyclerView;
        private OptionGroupRecyclerView locationRV;
        private OptionGroupCheckbox chartDataLebelCheck;
        private View disableCheckLegend;
        private View disableXAxis;
        private View disableYAxis;
        /**
         * The axis rows open their own option pages through onClick. Selections in the two lists
         * arrive through onGroupCheckedChanged. The per-item callbacks are left empty.
         */
        WPChartElemOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_elem));
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_wp_chart_elem, null);
            chartTitleCheck = (OptionGroupCheckbox) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title_check);
            chartTitleText = (TextView) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title_unchecked);
            chartLegendCheck = (OptionGroupCheckbox) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_legend_check);
            chartLegendRecyclerView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_legend_list);
            chartDataLebelCheck = (OptionGroupCheckbox) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_label_check);
            disableCheckLegend = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_legend_list_unchecked);

            // Only the axis rows get this click listener here. The title text gets it below, and
            // its clickability is toggled with the title checkbox.
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_xaxis)
                    .setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_yaxis)
                    .setOnClickListener(this);
            disableXAxis = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_xaxis_unchecked);
            disableYAxis = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_yaxis_unchecked);

            chartTitleText.setOnClickListener(this);
            chartLegendRecyclerView.setCallback(this);
            locationRV = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title_location_list);
            locationRV.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object v) {
            Boolean isTitleChecked = (Boolean) getActionValue(157);
            // The listener is detached while the stored value is applied, so restoring state isn't
            // treated as a user change that would send action 157 back.
            chartTitleCheck.setOnCheckedChangeListener(null);
            chartTitleCheck.setChecked(isTitleChecked);
            chartTitleCheck.setOnCheckedChangeListener(this);
            String titleContent = (String) getActionValue(158) +
                    activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            chartTitleText.setText(titleContent);
            // disableCheckTitle covers the title text while the title is off. The text is also
            // made unclickable then, so the title dialog can't be opened.
            if (isTitleChecked){
                disableCheckTitle.setVisibility(View.GONE);
                chartTitleText.setClickable(true);
            }else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                chartTitleText.setClickable(false);
            }
            // Stored title location 0 selects "top" and 1 selects "cover". Any other value leaves
            // the list's current selection unchanged.
            int checkedIdTitle = -1;
            int i = (Integer) activity.getActionValue(159);
            switch (i) {
                case 0:
                    checkedIdTitle = R.id.yozo_ui_option_id_chart_title_top;
                    break;
                case 1:
                    checkedIdTitle = R.id.yozo_ui_option_id_chart_title_cover;
                    break;
            }
            if (checkedIdTitle != -1) {
                locationRV.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group, checkedIdTitle);
            }
            Boolean isLegendChecked = (Boolean) getActionValue(160);
            chartLegendCheck.setOnCheckedChangeListener(null);
            chartLegendCheck.setChecked(isLegendChecked);
            chartLegendCheck.setOnCheckedChangeListener(this);
            // The legend cover follows the legend checkbox the same way the title cover follows
            // the title checkbox.
            if (isLegendChecked){
                disableCheckLegend.setVisibility(View.GONE);
            }else {
                disableCheckLegend.setVisibility(View.VISIBLE);
            }

            // Any stored legend value other than 1, 2, 3 or 5 selects "right".
            // onGroupCheckedChanged sends 4 for "right", so that value also lands in the default
            // branch.
            int checkedIdLegend = -1;
            int i2 = (Integer) getActionValue(161);
            switch (i2) {
                case 1:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_bottom;
                    break;
                case 2:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_righttop;
                    break;
                case 3:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_top;
                    break;
                case 5:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_left;
                    break;
                default:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_right;
                    break;
            }
            if (checkedIdLegend != -1) {
                chartLegendRecyclerView.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_legend_group, checkedIdLegend);
            }

            Boolean isDateLableChecked = (Boolean) getActionValue(163);
            chartDataLebelCheck.setOnCheckedChangeListener(null);
            chartDataLebelCheck.setChecked(isDateLableChecked);
            chartDataLebelCheck.setOnCheckedChangeListener(this);

            // Both covers are hidden first so that a cover shown for an earlier chart type doesn't
            // stay visible after the type changes.
            disableXAxis.setVisibility(View.GONE);
            disableYAxis.setVisibility(View.GONE);
            int[] wpChartTypes = (int[]) getActionValue(156);
            // Cases 3 and 6 fall through into case 7, so those chart types show both axis covers,
            // while type 7 shows only the X-axis cover. Every other type leaves both axis rows
            // open. Only the first element of the type array is read.
            switch (wpChartTypes[0]) {
                case 3:
                case 6:
                    disableYAxis.setVisibility(View.VISIBLE);
                case 7:
                    disableXAxis.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkbox, boolean checked) {
            int id = checkbox.getId();
            if (id == R.id.yozo_ui_wp_option_id_chart_elem_title_check) {
                performAction(157, checked);
                if (checked){
                    String titleContent = (String) getActionValue(158) +
                            activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(titleContent);
                    disableCheckTitle.setVisibility(View.GONE);
                    chartTitleText.setClickable(true);
                    // Turning the title back on re-sends the location currently selected in the
                    // list as action 159 (top is 0, cover is 1). Any other selection sends
                    // nothing.
                    int checkedItem = locationRV.getGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group);
                    if (checkedItem == R.id.yozo_ui_option_id_chart_title_top){
                        activity.performAction(159, 0);
                    }else if (checkedItem == R.id.yozo_ui_option_id_chart_title_cover){
                        activity.performAction(159, 1);
                    }
                }else {
                    // With the title off, only the tip text is shown, without the stored title.
                    String titleContent = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(titleContent);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    chartTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_legend_check) {
                performAction(160, checked);
                if (checked){
                    disableCheckLegend.setVisibility(View.GONE);
                }else {
                    disableCheckLegend.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_label_check) {
                performAction(163, checked);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_chart_elem_title) {
                final ChartTitleDialog dialog = new ChartTitleDialog(activity, 0);
                dialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        // An empty or null title unchecks the title box with its listener
                        // detached, so no action 157 is sent from here. Only the controls change.
                        if (title == null || title.length() == 0){
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            chartTitleText.setClickable(false);
                            chartTitleCheck.setOnCheckedChangeListener(null);
                            chartTitleCheck.setChecked(false);
                            chartTitleCheck.setOnCheckedChangeListener(WPChartElemOption.this);
                        }else {
                            disableCheckTitle.setVisibility(View.GONE);
                            chartTitleText.setClickable(true);
                        }
                        title +=  activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        chartTitleText.setText(title);
                    }
                });
                dialog.show();

                // The keyboard is requested 100 ms after show(), through the handler, instead of
                // in the same step.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                    }
                }, 100);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_xaxis) {
                showOption(R.id.yozo_ui_wp_option_id_chart_elem_xaxis);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_yaxis) {
                showOption(R.id.yozo_ui_wp_option_id_chart_elem_yaxis);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView,  int optionID, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView,  int optionID) {

        }

        /**
         * This one callback serves both the title-location list and the legend list. Title ids map
         * to action 159 with values 0 and 1. Legend ids map to action 161 with values 1 to 5.
         * These must stay in step with the switches in setViewState. Unknown ids are ignored.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView,  int groupID, int checkedID) {
            if (checkedID == R.id.yozo_ui_option_id_chart_title_top){
                activity.performAction(159, 0);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_title_cover){
                activity.performAction(159, 1);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_bottom){
                performAction(161, 1);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_righttop){
                performAction(161, 2);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_top){
                performAction(161, 3);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_right){
                performAction(161, 4);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_left){
                performAction(161, 5);
            }
        }
    }
}
