package com.syrotro;
import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

public class ViewControllerPG extends ViewControllerBase {

    /*图表元素选项*/
    private class PgChartElemOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupCheckbox.OnCheckedChangeListener,
            OptionGroupRecyclerView.Callback {
        private View detailView;

        private OptionGroupCheckbox chartTitleCheck;
        private TextView chartTitleText;
        private View disableCheckTitle;

        private OptionGroupCheckbox chartLegendCheck;
        private OptionGroupRecyclerView chartLegendRecyclerView;
        private View disableCheckLegend;

        private OptionGroupCheckbox chartDataLebelCheck;

        private View disableXAxis;
        private View disableYAxis;
        private OptionGroupRecyclerView locationRV;

        /**
         * The checkbox listeners are attached only in setViewState, so toggles are not reported
         * until that has run once.
         */
        PgChartElemOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_elem));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_chart_elem, null);
            chartTitleCheck = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title_check);
            chartTitleText = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title_unchecked);

            chartLegendCheck = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_legend_check);
            chartLegendRecyclerView = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_legend_list);
            chartDataLebelCheck = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_label_check);

            disableCheckLegend = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_legend_list_unchecked);

            // The axis rows open their own option pages. Their overlay views are shown or hidden
            // by chart type in setViewState.
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_xaxis).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_yaxis).setOnClickListener(this);
            disableXAxis = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_xaxis_unchecked);
            disableYAxis = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_yaxis_unchecked);

            chartTitleText.setOnClickListener(this);
            chartLegendRecyclerView.setCallback(this);

            locationRV = detailView.findViewById(R.id.yozo_ui_pg_option_id_chart_elem_title_location_list);

            locationRV.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkBox, boolean value) {
            int id = checkBox.getId();
            if(id == R.id.yozo_ui_pg_option_id_chart_elem_title_check) {
                performAction(157, value);
                if(value) {
                    String tip = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    // The label is the value of action 158 followed by the tip string.
                    tip = (String)getActionValue(158) + tip;

                    chartTitleText.setText(tip);
                    disableCheckTitle.setVisibility(View.GONE);
                    chartTitleText.setClickable(true);

                    // When the title is turned back on, the location already selected is sent
                    // again: top as 0, cover as 1. If neither item is checked, nothing is sent.
                    int checkId = locationRV.getGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group);
                    if (checkId == R.id.yozo_ui_option_id_chart_title_top) {
                        activity.performAction(159, 0);
                    } else if (checkId == R.id.yozo_ui_option_id_chart_title_cover) {
                        activity.performAction(159, 1);
                    }
                } else {
                    // With the title off, the label shows only the tip, with no title in front.
                    String tip = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(tip);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    chartTitleText.setClickable(false);
                }
            } else if(id == R.id.yozo_ui_pg_option_id_chart_elem_legend_check) {
                performAction(160, value);
                if (value) {
                    disableCheckLegend.setVisibility(View.GONE);
                } else {
                    disableCheckLegend.setVisibility(View.VISIBLE);
                }
            }else if(id == R.id.yozo_ui_pg_option_id_chart_elem_label_check) {
                performAction(163, value);
            }

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.yozo_ui_pg_option_id_chart_elem_title) {
                // The dialog result only updates the views on this page. No action is sent from
                // here.
                final ChartTitleDialog dialog = new ChartTitleDialog(activity, 0);
                dialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {

                        if(title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            chartTitleText.setClickable(false);

                            // The checkbox is unchecked without its listener, so an empty title
                            // from the dialog only updates this page and sends no
                            // performAction(157, false).
                            chartTitleCheck.setOnCheckedChangeListener(null);
                            chartTitleCheck.setChecked(false);
                            chartTitleCheck.setOnCheckedChangeListener(PgChartElemOption.this);
                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            chartTitleText.setClickable(true);
                        }

                        String text = title + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        chartTitleText.setText(text);
                    }
                });
                dialog.show();

                // The keyboard is requested on the handler 100 ms after show() returns, not inside
                // the same call.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                    }

                }, 100);

            } else if(id == R.id.yozo_ui_pg_option_id_chart_elem_xaxis) {
                showOption(R.id.yozo_ui_pg_option_id_chart_elem_xaxis);
            } else if(id == R.id.yozo_ui_pg_option_id_chart_elem_yaxis) {
                showOption(R.id.yozo_ui_pg_option_id_chart_elem_yaxis);
            }
        }

        /**
         * Only changes to a group selection act. Single item checks and clicks are ignored.
         */
        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView recyclerView, int id, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView recyclerView, int id) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView recyclerView, int groupId, int checkedId) {
            // This one callback serves both the legend list and the title location list, so items
            // are matched by their own id, not by groupId. The legend values 1 to 5 must match the
            // switch in setViewState.
            if(checkedId == R.id.yozo_ui_option_id_chart_legend_bottom) {
                performAction(161, 1);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_righttop) {
                performAction(161, 2);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_top) {
                performAction(161, 3);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_right) {
                performAction(161, 4);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_legend_left) {
                performAction(161, 5);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_title_top) { // 放在顶部
                activity.performAction(159, 0);
            } else if(checkedId == R.id.yozo_ui_option_id_chart_title_cover){ // 叠加居中
                activity.performAction(159, 1);
            }

        }

        @Override
        void setViewState(Object extraData) {
            /*图表标题显示*/
            boolean chartTitleVisible = (Boolean)getActionValue(157);
            // The listener is detached while the saved state is applied, so restoring the checkbox
            // does not fire onCheckedChanged and send action 157 back with the same value.
            chartTitleCheck.setOnCheckedChangeListener(null);
            chartTitleCheck.setChecked(chartTitleVisible);
            chartTitleCheck.setOnCheckedChangeListener(this);

            String tip = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            tip = (String)getActionValue(158) + tip;
            chartTitleText.setText(tip);

            if(chartTitleVisible) {
                disableCheckTitle.setVisibility(View.GONE);
                chartTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                chartTitleText.setClickable(false);
            }

            int titleLocation = (Integer)activity.getActionValue(159);

            int id = -1;
            // Any title location other than 0 or 1 leaves id at -1, and the current selection
            // stays as it is.
            switch (titleLocation) {
                case 0://顶部
                    id = R.id.yozo_ui_option_id_chart_title_top;
                    break;
                case 1://叠加居中
                    id = R.id.yozo_ui_option_id_chart_title_cover;
                    break;
            }
            if(id != -1)
                locationRV.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group, id);

            /* 图表图例显示*/
            boolean chartLengendVisible = (Boolean)getActionValue(160);
            chartLegendCheck.setOnCheckedChangeListener(null);
            chartLegendCheck.setChecked(chartLengendVisible);
            chartLegendCheck.setOnCheckedChangeListener(this);

            if(chartLengendVisible) {
                disableCheckLegend.setVisibility(View.GONE);
            } else {
                disableCheckLegend.setVisibility(View.VISIBLE);
            }

            /*图例位置*/
            int legendLocation = (Integer)getActionValue(161);
            id = -1;
            switch (legendLocation) {
                case 1://底部
                    id = R.id.yozo_ui_option_id_chart_legend_bottom;
                    break;
                case 2://右上
                    id = R.id.yozo_ui_option_id_chart_legend_righttop;
                    break;
                case 3://顶部
                    id = R.id.yozo_ui_option_id_chart_legend_top;
                    break;
                case 5: //左
                    id = R.id.yozo_ui_option_id_chart_legend_left;
                    break;
                // Value 4 and any unknown value select "right", so the legend list always ends up
                // with a checked item.
                default: //右
                    id = R.id.yozo_ui_option_id_chart_legend_right;
                    break;
            }
            if(id != -1)
                chartLegendRecyclerView.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_legend_group, id);

            /*数据标签*/
            boolean chartDataLebelVisible = (Boolean)getActionValue(163);
            chartDataLebelCheck.setOnCheckedChangeListener(null);
            chartDataLebelCheck.setChecked(chartDataLebelVisible);
            chartDataLebelCheck.setOnCheckedChangeListener(this);

            /*判读当前是否可以点击坐标轴选项*/
            disableXAxis.setVisibility(View.GONE);
            disableYAxis.setVisibility(View.GONE);
            int chartType[] = (int[])getActionValue(156);
            switch (chartType[0]) {
                case 3:
                case 6:
                    disableXAxis.setVisibility(View.VISIBLE);
                    disableYAxis.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    disableXAxis.setVisibility(View.VISIBLE);
                    break;

            }

        }
    }
}
