package com.syrotro;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public class ViewControllerSS extends ViewControllerBase {

    private class SsShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private View detailView;

        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;

        //自选图形颜色ID和值映射表
        private final int[][] SHAPE_FILL_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_ss_option_id_shape_fill_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_ss_option_id_shape_fill_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_ss_option_id_shape_fill_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_ss_option_id_shape_fill_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_ss_option_id_shape_fill_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_ss_option_id_shape_fill_color_none}};

        /**
         * Each row is {engine value, view id}, and lookups match on column 1. The colors are
         * resolved from resources when this option is built, so the outer activity must already be
         * usable then.
         */
        private final int[][] SHAPE_BORDER_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_ss_option_id_shape_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_ss_option_id_shape_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_ss_option_id_shape_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_ss_option_id_shape_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_ss_option_id_shape_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_ss_option_id_shape_border_color_none}};

        //图形框线类型ID和值映射表
        private final int[][] SHAPE_BORDER_TYPE_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_border_type_01},
                {1, R.id.yozo_ui_ss_option_id_shape_border_type_02},
                {2, R.id.yozo_ui_ss_option_id_shape_border_type_03},
                {4, R.id.yozo_ui_ss_option_id_shape_border_type_04},
                {3, R.id.yozo_ui_ss_option_id_shape_border_type_05}};

        //图形框线宽度ID和值映射表
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {{1, R.id.yozo_ui_ss_option_id_shape_border_width_01},
                {2, R.id.yozo_ui_ss_option_id_shape_border_width_02},
                {3, R.id.yozo_ui_ss_option_id_shape_border_width_03},
                {4, R.id.yozo_ui_ss_option_id_shape_border_width_04},
                {5, R.id.yozo_ui_ss_option_id_shape_border_width_05}};

        //图形阴影效果类型ID和值映射表
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_effect_01},
                {1, R.id.yozo_ui_ss_option_id_shape_effect_02},
                {3, R.id.yozo_ui_ss_option_id_shape_effect_03},
                {9, R.id.yozo_ui_ss_option_id_shape_effect_04},
                {7, R.id.yozo_ui_ss_option_id_shape_effect_05}};

        //图形内文本的水平对齐方式ID和值映射表
        private final int[][] SHAPE_PARA_HOR_ALIGN_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_para_hor_align_left},
                {1, R.id.yozo_ui_ss_option_id_shape_para_hor_align_center},
                {2, R.id.yozo_ui_ss_option_id_shape_para_hor_align_right}};

        //图形内文本的垂直对齐方式ID和值映射表
        private final int[][] SHAPE_PARA_VER_ALIGN_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_para_ver_align_top},
                {1, R.id.yozo_ui_ss_option_id_shape_para_ver_align_middle},
                {2, R.id.yozo_ui_ss_option_id_shape_para_ver_align_bottom}};

        //图形索引列表
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        /**
         * The layout is inflated once with no parent, and this option registers itself as the
         * click or group callback for each control.
         */
        SsShapeOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_shape, null);

            quickFunView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_quick_function);
            quickFunView.setCallback(this);

            OptionGroupRecyclerView shapeInsertView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_insert);
            shapeInsertView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_preset_style).setOnClickListener(this);

            fillColorView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color);
            fillColorView.setCallback(this);

            borderColorView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_color);
            borderColorView.setCallback(this);

            borderTypeView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_width);
            borderWidthView.setCallback(this);

            shapeEffectView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type);
            shapeEffectView.setCallback(this);

            textAlignView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align);
            textAlignView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_layer).setOnClickListener(this);
        }

        //记录图形索引，最多保留6个并保存
        private void processCurrentShape(int current) {
            // A shape already in the list is not moved, so the order records first use, not latest
            // use.
            if (!currentShapeIndexList.contains(current)) {
                currentShapeIndexList.add(current);
            }
            // Only one index is added per call, so one removal keeps the list at six if it held no
            // more than six before. remove(0) removes by position, not the Integer value 0.
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            // The list is saved on every call, even when it did not change.
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        public int getQuickOptionRes(boolean isCommon) {
            // Action value 533 equal to 10 picks the collapsed no-edit layout. A request for the
            // common layout ignores this.
            boolean noEdit = (int) ViewControllerSS.this.getActionValue(533) == 10;
            return isCommon ? R.array.yozo_ui_quick_option_ss_common :
                    noEdit ? R.array.yozo_ui_quick_option_ss_shape_no_edit_collapsed
                            : R.array.yozo_ui_quick_option_ss_shape_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            // Both buttons open the outer option whose id matches the clicked view's id.
            if (v.getId() == R.id.yozo_ui_ss_option_id_shape_layer) {
                ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_shape_layer);
            } else if (v.getId() == R.id.yozo_ui_ss_option_id_shape_preset_style) {
                ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_shape_preset_style);
            }
        }

        /**
         * Per-item toggles are not handled here. All selection handling is in
         * onGroupCheckedChanged.
         */
        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView recyclerView, int pos, boolean isChecked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView recyclerView, int pos, int checkedId) {
            // One callback serves every group, so the handler is chosen by the group view's id.
            // Each branch maps the checked item's view id to the value sent to the engine.
            if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_fill_color) {
                //处理填充颜色
                int color = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
                    if (checkedId == SHAPE_FILL_COLOR_MAP[i][1]) {
                        color = SHAPE_FILL_COLOR_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(84, color);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_border_color) {
                //处理边框颜色
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (checkedId == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(92, color);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_border_type) {
                //处理边框类型
                int borderType = 0;
                // The border-type and shadow values are not in row order (border types go
                // 0,1,2,4,3), so look values up through the table and never derive them from the
                // item's position.
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (checkedId == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        borderType = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(94, borderType);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_border_width) {
                //处理边框宽度
                int borderWidth = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (checkedId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        borderWidth = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(93, (float) borderWidth);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_effect_type) {
                //处理阴影
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (checkedId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(96, shadow);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_text_align) {
                //处理文本对齐方式
                int hAlign = -1, vAlign = -1;
                for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
                    if (checkedId == SHAPE_PARA_HOR_ALIGN_MAP[i][1]) {
                        hAlign = (int) SHAPE_PARA_HOR_ALIGN_MAP[i][0];
                        break;
                    }
                }
                if (hAlign == -1) {
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
                        if (checkedId == SHAPE_PARA_VER_ALIGN_MAP[i][1]) {
                            vAlign = (int) SHAPE_PARA_VER_ALIGN_MAP[i][0];
                            break;
                        }
                    }
                    ViewControllerSS.this.performAction(571, vAlign);
                } else {
                    ViewControllerSS.this.performAction(570, hAlign);
                }
            }
        }
    }
}
