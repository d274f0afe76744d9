package com.syrotro;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;

public abstract class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback, View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener , CompoundButton.OnCheckedChangeListener,
        OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {

    /**
     * 图表选项--y轴
     */
    protected class ChartYAxisOption extends OptionAbstract implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener,
            OptionGroupCheckbox.OnCheckedChangeListener {
        private View detailView;
        private OptionGroupCheckbox axisTitleCheck; // 标题勾选
        private RelativeLayout axisTitleRl; // 标题图层
        private View axisTitleLine;
        private TextView axisTitleText; // y轴标题
        private View disableCheckTitle;
        private OptionGroupCheckbox chartYLabel; // y轴刻度标签
        private OptionGroupCheckbox chartYMGrid; // y轴主要网格线
        private OptionGroupCheckbox chartYSGrid; // y轴次要网格线
        private OptionGroupCheckbox chartYLine; // y轴轴线
        private View chartYLineShadow;
        private AppCompatCheckBox chartYMajorTick; // y轴主要刻度线
        private AppCompatCheckBox chartYMinorTick; // y轴次要刻度线

        private View disableYMajorTick;
        private View disableYMinorTick;

        ChartYAxisOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_y_axis));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart_elem_yaxis, null);
            axisTitleCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check);
            axisTitleRl = detailView.findViewById(R.id.yozo_ui_option_id_chart_elem_axis_title_rl);
            axisTitleLine = detailView.findViewById(R.id.yozo_ui_option_id_chart_elem_axis_title_line);
            axisTitleText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_unchecked);
            chartYLabel = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_label);
            chartYMGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_grid);
            chartYSGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_subgrid);
            chartYLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_line);
            chartYLineShadow = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_line_shadow);
            chartYMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_majortick);
            chartYMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_minortick);
            disableYMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_majortick_unchecked);
            disableYMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_minortick_unchecked);
            // Only the title text gets a listener in the constructor. The check listeners are
            // attached in setViewState.
            axisTitleText.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_majortick) {
                performAction(179, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_minortick) {
                performAction(180, isChecked);
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check) {
                performAction(181, isChecked);
                if (isChecked) {
                    // Action 181 is sent before 182 is read, and the text shows that title
                    // followed by the tip. When unchecked, only the tip is shown, and the title
                    // row is covered and not clickable.
                    String title = (String) getActionValue(182) + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.GONE);
                    axisTitleText.setClickable(true);
                } else {
                    String title = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    axisTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_label) {
                performAction(175, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_grid) {
                performAction(177, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_subgrid) {
                performAction(178, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_line) {
                // An unchecked axis line raises the overlays over both tick boxes. Ticks stay
                // editable only while the line is on. setViewState applies the same rule when the
                // page is refreshed.
                if (isChecked) {
                    disableYMajorTick.setVisibility(View.GONE);
                    disableYMinorTick.setVisibility(View.GONE);
                } else {
                    disableYMajorTick.setVisibility(View.VISIBLE);
                    disableYMinorTick.setVisibility(View.VISIBLE);
                }
                performAction(183, isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title) {
                // Confirming the dialog only updates this page's views. No action is sent from
                // this callback.
                final ChartTitleDialog titleDialog = new ChartTitleDialog(activity, 2);
                titleDialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        if (title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            axisTitleText.setClickable(false);
                            // An empty title from the dialog unchecks the title box with its
                            // listener detached, so no title-off action is sent and only this page
                            // is reset. The listener is re-attached as ChartYAxisOption.this
                            // because plain this here is the anonymous dialog listener.
                            axisTitleCheck.setOnCheckedChangeListener(null);
                            axisTitleCheck.setChecked(false);
                            axisTitleCheck.setOnCheckedChangeListener(ChartYAxisOption.this);
                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            axisTitleText.setClickable(true);
                        }
                        String s = title + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        axisTitleText.setText(s);
                    }
                });
                titleDialog.show();
                // The keyboard is requested 100 ms after show() through the handler, not in the
                // same call. This gives the dialog window time to appear and take focus first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleDialog.showKeyboard();
                    }
                }, 100);
            }
        }

        @Override
        void setViewState(Object obj) {
            Boolean isYTitle = (Boolean) getActionValue(181);
            // The listener is detached so that setting the stored title state does not re-send
            // action 181.
            axisTitleCheck.setOnCheckedChangeListener(null);
            axisTitleCheck.setChecked(isYTitle);
            axisTitleCheck.setOnCheckedChangeListener(this);
            String value = (String) getActionValue(182);
            value += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            axisTitleText.setText(value);
            // Whether the title row is covered and clickable follows action 181, matching the
            // check handler.
            if (isYTitle) {
                disableCheckTitle.setVisibility(View.GONE);
                axisTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                axisTitleText.setClickable(false);
            }
            Boolean isYLabel = (Boolean) getActionValue(175);
            Boolean isYMGrid = (Boolean) getActionValue(177);
            Boolean isYSGrid = (Boolean) getActionValue(178);
            Boolean isYMajorTick = (Boolean) getActionValue(179);
            Boolean isYMinroTick = (Boolean) getActionValue(180);
            Boolean isYLine = (Boolean) getActionValue(183);
            // All six listeners come off before any setChecked. This keeps the sync to the stored
            // values from calling performAction and sending each value straight back. They go back
            // on only after every box is set.
            chartYLabel.setOnCheckedChangeListener(null);
            chartYMGrid.setOnCheckedChangeListener(null);
            chartYSGrid.setOnCheckedChangeListener(null);
            chartYLine.setOnCheckedChangeListener(null);
            chartYMajorTick.setOnCheckedChangeListener(null);
            chartYMinorTick.setOnCheckedChangeListener(null);
            chartYLabel.setChecked(isYLabel);
            chartYMGrid.setChecked(isYMGrid);
            chartYSGrid.setChecked(isYSGrid);
            chartYLine.setChecked(isYLine);
            chartYMajorTick.setChecked(isYMajorTick);
            chartYMinorTick.setChecked(isYMinroTick);
            chartYLabel.setOnCheckedChangeListener(this);
            chartYMGrid.setOnCheckedChangeListener(this);
            chartYSGrid.setOnCheckedChangeListener(this);
            chartYLine.setOnCheckedChangeListener(this);
            chartYMajorTick.setOnCheckedChangeListener(this);
            chartYMinorTick.setOnCheckedChangeListener(this);
            // This array is read after the boxes are set. The branch below decides the tick
            // overlays; only outside chart type 7 do they follow isYLine.
            int[] content = (int[]) getActionValue(156);
            // chart type 7 shows no axis title and keeps the tick options disabled
            if (content[0] == 7) {
                axisTitleCheck.setVisibility(View.GONE);
                axisTitleRl.setVisibility(View.GONE);
                axisTitleLine.setVisibility(View.GONE);
                chartYLineShadow.setVisibility(View.VISIBLE);
                disableYMajorTick.setVisibility(View.VISIBLE);
                disableYMinorTick.setVisibility(View.VISIBLE);
            } else {
                axisTitleCheck.setVisibility(View.VISIBLE);
                axisTitleRl.setVisibility(View.VISIBLE);
                axisTitleLine.setVisibility(View.VISIBLE);
                chartYLineShadow.setVisibility(View.GONE);
                // With no axis line, both tick boxes stay under visible overlays, matching the
                // axis-line handler.
                if (isYLine) {
                    disableYMajorTick.setVisibility(View.GONE);
                    disableYMinorTick.setVisibility(View.GONE);
                } else {
                    disableYMajorTick.setVisibility(View.VISIBLE);
                    disableYMinorTick.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 图表选项--x轴
     */
    protected class ChartXAxisOption extends OptionAbstract implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener, OptionGroupCheckbox.OnCheckedChangeListener {
        private View detailView;
        private OptionGroupCheckbox axisTitleCheck; // x轴标题勾选
        private TextView axisTitleText; // x轴标题
        private View disableCheckTitle;
        private OptionGroupCheckbox chartXLabel; // x轴刻度标签
        private OptionGroupCheckbox chartXMGrid; // x轴主要网格线
        private OptionGroupCheckbox chartXSGrid; // x轴次要网格线
        private OptionGroupCheckbox chartXLine; // x轴轴线
        private AppCompatCheckBox chartXMajorTick; // x轴主要刻度线
        private AppCompatCheckBox chartXMinorTick; // x轴次要刻度线

        /**
         * These hold the overlays found by the xaxis tick ids.
         */
        private View disableYMajorTick;
        private View disableYMinorTick;

        ChartXAxisOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_x_axis));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart_elem_xaxis, null);
            axisTitleCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check);
            axisTitleText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_unchecked);
            chartXLabel = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_label);
            chartXMGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_grid);
            chartXSGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_subgrid);
            chartXLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_line);
            chartXMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_majortick);
            chartXMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_minortick);
            disableYMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_majortick_unchecked);
            disableYMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_minortick_unchecked);
            axisTitleText.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_majortick) {
                performAction(170, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_minortick) {
                performAction(171, isChecked);
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check) {
                performAction(172, isChecked);
                if (isChecked) {
                    // Action 172 is sent before 173 is read for the title text.
                    String title = (String) getActionValue(173) + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.GONE);
                    axisTitleText.setClickable(true);
                } else {
                    String title = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    axisTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_label) {
                performAction(166, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_grid) {
                performAction(168, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_subgrid) {
                performAction(169, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_line) {
                // Tick overlays follow the axis-line box, as on the y-axis page.
                if (isChecked) {
                    disableYMajorTick.setVisibility(View.GONE);
                    disableYMinorTick.setVisibility(View.GONE);
                } else {
                    disableYMajorTick.setVisibility(View.VISIBLE);
                    disableYMinorTick.setVisibility(View.VISIBLE);
                }
                performAction(174, isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title) {
                final ChartTitleDialog titleDialog = new ChartTitleDialog(activity, 1);
                titleDialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        if (title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            axisTitleText.setClickable(false);
                            // As on the y-axis page, the box is unchecked without its listener, so
                            // no action is sent. ChartXAxisOption.this re-attaches the page itself
                            // rather than the anonymous listener.
                            axisTitleCheck.setOnCheckedChangeListener(null);
                            axisTitleCheck.setChecked(false);
                            axisTitleCheck.setOnCheckedChangeListener(ChartXAxisOption.this);
                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            axisTitleText.setClickable(true);
                        }
                        String s = title + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        axisTitleText.setText(s);
                    }
                });
                titleDialog.show();
                // The same 100 ms delay lets the dialog appear before the keyboard is requested.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleDialog.showKeyboard();
                    }
                }, 100);
            }
        }

        @Override
        void setViewState(Object obj) {
            Boolean isXTitle = (Boolean) getActionValue(172);
            // The listener is detached so that setting the stored title state does not re-send
            // action 172.
            axisTitleCheck.setOnCheckedChangeListener(null);
            axisTitleCheck.setChecked(isXTitle);
            axisTitleCheck.setOnCheckedChangeListener(this);
            String value = (String) getActionValue(173);
            value += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            axisTitleText.setText(value);
            if (isXTitle) {
                disableCheckTitle.setVisibility(View.GONE);
                axisTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                axisTitleText.setClickable(false);
            }
            Boolean isXLabel = (Boolean) getActionValue(166);
            Boolean isXMGrid = (Boolean) getActionValue(168);
            Boolean isXSGrid = (Boolean) getActionValue(169);
            Boolean isXLine = (Boolean) getActionValue(174);
            Boolean isXMajorTick = (Boolean) getActionValue(170);
            Boolean isXMinroTick = (Boolean) getActionValue(171);
            // As on the y-axis page, listeners are detached while the stored values are applied,
            // then restored.
            chartXLabel.setOnCheckedChangeListener(null);
            chartXMGrid.setOnCheckedChangeListener(null);
            chartXSGrid.setOnCheckedChangeListener(null);
            chartXLine.setOnCheckedChangeListener(null);
            chartXMajorTick.setOnCheckedChangeListener(null);
            chartXMinorTick.setOnCheckedChangeListener(null);
            chartXLabel.setChecked(isXLabel);
            chartXMGrid.setChecked(isXMGrid);
            chartXSGrid.setChecked(isXSGrid);
            chartXLine.setChecked(isXLine);
            chartXMajorTick.setChecked(isXMajorTick);
            chartXMinorTick.setChecked(isXMinroTick);
            chartXLabel.setOnCheckedChangeListener(this);
            chartXMGrid.setOnCheckedChangeListener(this);
            chartXSGrid.setOnCheckedChangeListener(this);
            chartXLine.setOnCheckedChangeListener(this);
            chartXMajorTick.setOnCheckedChangeListener(this);
            chartXMinorTick.setOnCheckedChangeListener(this);
            // The tick overlays mirror the stored axis-line value for every chart type.
            if (isXLine) {
                disableYMajorTick.setVisibility(View.GONE);
                disableYMinorTick.setVisibility(View.GONE);
            } else {
                disableYMajorTick.setVisibility(View.VISIBLE);
                disableYMinorTick.setVisibility(View.VISIBLE);
            }
        }
    }
}
