package com.syrotro;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.chart.control.ChartControl;

public class ViewControllerSS extends ViewControllerBase {

    /**
     * Chart option page. Its buttons and the background color group call back into this class; the
     * background color is read and written through action 184.
     */
    private class SsChartOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart, null);

        private OptionGroupButton chartType;
        private OptionGroupButton chartStyle;
        private OptionGroupButton chartColor;
        private OptionGroupButton chartElem;
        private OptionGroupButton changeRowColum;

        private View chartTypeSLine;
        private View chartStyleSLine;
        private View chartColorSLine;
        private View chartElemSLine;
        private View changeRowColumSLine;

        private TextView chartBGText;
        private OptionGroupRecyclerView chartBG;
        private View chartBGSLine;

        SsChartOption() {
            super(true);
            // Data source and layer buttons are not kept in fields, so setViewState never hides
            // them; they stay visible even when the rest of the page is hidden.
            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_datasource).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_layer).setOnClickListener(this);
            chartType = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_type);
            chartStyle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_style);
            chartColor = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_color_scheme);
            chartElem = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem);
            changeRowColum = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_change_row_column);
            chartType.setOnClickListener(this);
            chartStyle.setOnClickListener(this);
            chartColor.setOnClickListener(this);
            chartElem.setOnClickListener(this);
            changeRowColum.setOnClickListener(this);

            chartTypeSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_type_line);
            chartStyleSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_style_line);
            chartColorSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_color_scheme_line);
            chartElemSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_line);
            changeRowColumSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_change_row_column_line);

            chartBGText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_background_color_text);
            chartBG = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_background_color);
            chartBG.setCallback(this);
            chartBGSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_background_color_line);
        }

        @Override
        public int getQuickOptionRes(boolean isExpand) {
            return R.array.yozo_ui_quick_option_ss_common;
        }


        @Override
        void setViewState(Object data) {
            // Each button is shown or hidden together with its separator line, so no separator is
            // left standing without its button.
            if (ChartControl.isChartSourceSheetNull(null)) {
                chartType.setVisibility(View.GONE);
                chartStyle.setVisibility(View.GONE);
                chartColor.setVisibility(View.GONE);
                chartElem.setVisibility(View.GONE);
                changeRowColum.setVisibility(View.GONE);
                chartTypeSLine.setVisibility(View.GONE);
                chartStyleSLine.setVisibility(View.GONE);
                chartColorSLine.setVisibility(View.GONE);
                chartElemSLine.setVisibility(View.GONE);
                changeRowColumSLine.setVisibility(View.GONE);
                chartBGText.setVisibility(View.GONE);
                chartBG.setVisibility(View.GONE);
                chartBGSLine.setVisibility(View.GONE);
            } else {
                chartType.setVisibility(View.VISIBLE);
                chartStyle.setVisibility(View.VISIBLE);
                chartColor.setVisibility(View.VISIBLE);
                chartElem.setVisibility(View.VISIBLE);
                changeRowColum.setVisibility(View.VISIBLE);
                chartTypeSLine.setVisibility(View.VISIBLE);
                chartStyleSLine.setVisibility(View.VISIBLE);
                chartColorSLine.setVisibility(View.VISIBLE);
                chartElemSLine.setVisibility(View.VISIBLE);
                changeRowColumSLine.setVisibility(View.VISIBLE);
                chartBGText.setVisibility(View.VISIBLE);
                chartBG.setVisibility(View.VISIBLE);
                chartBGSLine.setVisibility(View.VISIBLE);
            }

            Resources resources = activity.getResources();
            int lastColor = (int) getActionValue(184);
            // -1 leaves no preset color checked
            int resId = -1;
            // Colors are matched by exact int value against the five presets. Any other color,
            // such as one picked through "more", leaves resId at -1.
            if (lastColor == resources.getColor(R.color.yozo_ui_color_black)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_black;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_blue)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_blue;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_green)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_green;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_yellow)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_yellow;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_red)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_red;
            }
            chartBG.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_bg_color_group, resId);
        }

        @Override
        public void onClick(View buttonView) {
            int buttonId = buttonView.getId();

            if (buttonId == R.id.yozo_ui_ss_option_id_chart_type) {
                showOption(R.id.yozo_ui_ss_option_id_chart_type, 1);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_style) {
                showOption(R.id.yozo_ui_ss_option_id_chart_style);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_color_scheme) {
                showOption(R.id.yozo_ui_ss_option_id_chart_color_scheme);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_elem) {
                showOption(R.id.yozo_ui_ss_option_id_chart_elem);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_datasource) {
                performAction(555, true);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_layer) {
                showOption(R.id.yozo_ui_ss_option_id_chart_layer);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_change_row_column) {
                performAction(541, null);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupWidget, int groupId, int checkedId) {
            if (optionGroupWidget.getId() == R.id.yozo_ui_ss_option_id_chart_background_color) {
                int color;

                // This mapping must stay in step with the one in setViewState. Otherwise a chosen
                // color would not be shown as checked when the page is next opened.
                if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_red) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else {
                    // Any checked id other than the five presets sends white.
                    color = activity.getResources().getColor(R.color.white);
                }
                performAction(184, color);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupWidget, int id, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupWidget, int id) {
            if (optionGroupWidget.getId() == R.id.yozo_ui_ss_option_id_chart_background_color) {
                if (id == R.id.yozo_ui_option_id_chart_bg_color_more) {
                    // The current background color is passed on as the starting value for the
                    // "more" color page.
                    int color = (int) getActionValue(184);
                    showOption(R.id.yozo_ui_option_id_chart_bg_color_more, color);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int position) {
            quickClickAction(position);
        }
    }

    /**
     * Formula help page showing the name and description of one formula; data is the formula name.
     */
    private class SsFormulaInfoOption extends OptionAbstract {

        private View detailView;
        private TextView formulaNameView;
        private TextView formulaInfoView;
        private ScrollView scrollView;

        SsFormulaInfoOption() {
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_formula_info, null);
            formulaNameView = detailView.findViewById(R.id.yozo_ui_ss_option_id_formula_name);
            formulaInfoView = detailView.findViewById(R.id.yozo_ui_ss_option_id_formula_info);
            scrollView = detailView.findViewById(R.id.yozo_ui_ss_option_id_formula_info_scroll);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object data) {
            // With null data the title and texts from the formula shown last stay on screen.
            if (data == null) {
                return;
            }

            // data must be a String; any other type throws ClassCastException.
            String formulaName = (String) data;
            setTitle(formulaName);
            formulaNameView.setText(formulaName);
            // Only the "ZH" version reads per-formula string resources named after the formula.
            // Every other version reads a raw file chosen by version, with English as the
            // fallback.
            boolean isChinese = activity.getResources().getString(R.string.a0000_version).equals("ZH");
            if (isChinese) {
                // getIdentifier returns 0 when no string has that name. In that case the info text
                // keeps whatever it showed before.
                int resId = activity.getResources().getIdentifier(formulaName, "string", activity.getPackageName());
                if (resId > 0) {
                    String str = activity.getResources().getString(resId);
                    // The resource string holds HTML markup, so it is parsed rather than set as
                    // plain text.
                    formulaInfoView.setText(Html.fromHtml(str));
                }
            } else {
                int id = R.raw.function_en;
                if (activity.getResources().getString(R.string.a0000_version).equals("JA")) {
                    id = R.raw.function_ja;
                } else if (activity.getResources().getString(R.string.a0000_version).equals("TCH")) {
                    id = R.raw.function_tch;
                }

                String functionInfo = activity.getResources().getText(id).toString();
                // The raw resource holds a path; everything from the last "." on is cut off, so
                // "a/b.txt" gives "a/b". Without any "." lastIndexOf returns -1 and substring
                // throws.
                String functionPathName = functionInfo.substring(0, functionInfo.lastIndexOf("."));
                GetResource getRes = new GetResource(functionPathName);
                // Entries are looked up under the formula name plus "_Comment". They are joined
                // with a blank line between them, so three entries get two separators. An empty
                // array leaves the text empty.
                String[] array = getRes.getStringOne(formulaName + "_Comment");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < array.length; i++) {
                    sb.append(array[i]);
                    if (i < array.length - 1) {
                        sb.append("\n\n");
                    }
                }
                formulaInfoView.setText(sb);

            }
            // Resets the scroll position so a newly shown formula starts at the top instead of at
            // the previous formula's offset.
            scrollView.scrollTo(0, 0);
        }
    }

}
