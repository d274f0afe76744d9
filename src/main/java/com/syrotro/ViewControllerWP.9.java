package com.syrotro;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;

import java.util.ArrayList;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * Shape option page. Group selections are turned into performAction calls, and some buttons
     * open sub-pages. The map fields call activity.getResources() during construction, so the
     * outer activity must be set before an instance is created.
     */
    private class WpShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        // Each row pairs an action value with the option id that selects it
        private final int[][] SHAPE_FILL_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_wp_option_id_shape_fill_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_wp_option_id_shape_fill_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_wp_option_id_shape_fill_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_wp_option_id_shape_fill_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_wp_option_id_shape_fill_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_wp_option_id_shape_fill_color_none},
        };

        private final int[][] SHAPE_BORDER_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_wp_option_id_shape_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_wp_option_id_shape_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_wp_option_id_shape_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_wp_option_id_shape_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_wp_option_id_shape_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_wp_option_id_shape_border_color_none},
        };

        /**
         * Value order does not follow row order: the fourth option sends 4 and the fifth sends 3.
         * Look values up by option id, never by position.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_border_type_01},
                {1, R.id.yozo_ui_wp_option_id_shape_border_type_02},
                {2, R.id.yozo_ui_wp_option_id_shape_border_type_03},
                {4, R.id.yozo_ui_wp_option_id_shape_border_type_04},
                {3, R.id.yozo_ui_wp_option_id_shape_border_type_05},
        };

        private final int[][] SHAPE_BORDER_WIDTH_MAP = {
                {1, R.id.yozo_ui_wp_option_id_shape_border_width_01},
                {2, R.id.yozo_ui_wp_option_id_shape_border_width_02},
                {3, R.id.yozo_ui_wp_option_id_shape_border_width_03},
                {4, R.id.yozo_ui_wp_option_id_shape_border_width_04},
                {5, R.id.yozo_ui_wp_option_id_shape_border_width_05},
        };

        /**
         * Shadow values are not consecutive (0, 1, 3, 9, 7), so a row's value cannot be derived
         * from its index.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_effect_01},
                {1, R.id.yozo_ui_wp_option_id_shape_effect_02},
                {3, R.id.yozo_ui_wp_option_id_shape_effect_03},
                {9, R.id.yozo_ui_wp_option_id_shape_effect_04},
                {7, R.id.yozo_ui_wp_option_id_shape_effect_05},
        };

        private final int[][] SHAPE_PARA_HOR_ALIGN_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_para_hor_align_left},
                {1, R.id.yozo_ui_wp_option_id_shape_para_hor_align_center},
                {2, R.id.yozo_ui_wp_option_id_shape_para_hor_align_right}
        };

        private final int[][] SHAPE_PARA_VER_ALIGN_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_para_ver_align_top},
                {1, R.id.yozo_ui_wp_option_id_shape_para_ver_align_middle},
                {2, R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom}
        };

        private View detailView;
        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;

        @SuppressWarnings("unchecked")
        private void processCurrentShape(int type) {
            if (!currentShapeIndexList.contains(type)) {
                currentShapeIndexList.add(type);
            }

            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        /**
         * Inflates with a null root. Every id looked up below must exist in that layout, or the
         * setCallback and setOnClickListener calls fail on a null view.
         */
        WpShapeOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_shape, null);

            quickFunView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_quick_function);
            quickFunView.setCallback(this);

            OptionGroupRecyclerView insertView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_insert);
            insertView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_preset_style).setOnClickListener(this);

            fillColorView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color);
            fillColorView.setCallback(this);

            borderColorView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_color);
            borderColorView.setCallback(this);

            borderTypeView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_width);
            borderWidthView.setCallback(this);

            shapeEffectView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type);
            shapeEffectView.setCallback(this);

            textAlignView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align);
            textAlignView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_layer).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_surround).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean bAdded) {
            // The no-edit variant is chosen only when action value 533 equals 10.
            int bNoEdit = (int) getActionValue(533) == 10 ? 1 : 0;
            if (!bAdded) {
                return bNoEdit == 1 ? R.array.yozo_ui_quick_option_wp_shape_no_edit_collapsed : R.array.yozo_ui_quick_option_wp_shape_collapsed;
            } else {
                // When bAdded is true, 0 is returned, meaning no quick option array.
                return 0;
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.yozo_ui_wp_option_id_shape_layer) {
                showOption(R.id.yozo_ui_wp_option_id_shape_layer);
            } else if (v.getId() == R.id.yozo_ui_wp_option_id_shape_surround) {
                showOption(R.id.yozo_ui_wp_option_id_shape_surround);
            } else if (v.getId() == R.id.yozo_ui_wp_option_id_shape_preset_style) {
                showOption(R.id.yozo_ui_wp_option_id_shape_preset_style);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int position, int id) {
            if (view.getId() == R.id.yozo_ui_wp_option_id_shape_fill_color) {
                // If the id is not in the fill map, -1 is passed to action 84 as the color.
                int color = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
                    if (id == SHAPE_FILL_COLOR_MAP[i][1]) {
                        color = SHAPE_FILL_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(84, color);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_border_color) {
                // If the id is not in the border color map, -1 is passed to action 92 as the
                // color.
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (id == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(92, color);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_border_type) {
                // Unmatched ids send border type 0, which is also the first row's value, so the
                // two cases cannot be told apart downstream.
                int type = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (id == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        type = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                performAction(94, type);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_border_width) {
                // Unmatched ids send width 0, a value no row produces.
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (id == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                // Action 93 takes the width as a float. For example, the third option sends 3.0f.
                performAction(93, (float) width);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_effect_type) {
                // Unmatched ids send shadow 0, the same as the first effect option.
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (id == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                performAction(96, shadow);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_text_align) {
                int horAlign = -1;
                for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
                    if (id == SHAPE_PARA_HOR_ALIGN_MAP[i][1]) {
                        horAlign = SHAPE_PARA_HOR_ALIGN_MAP[i][0];
                        break;
                    }
                }

                // Not a horizontal alignment option, so look it up as a vertical one
                int verAlign = -1;
                // Horizontal values are 0 to 2, so -1 only ever means "not found".
                if (horAlign == -1) {
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
                        if (id == SHAPE_PARA_VER_ALIGN_MAP[i][1]) {
                            verAlign = SHAPE_PARA_VER_ALIGN_MAP[i][0];
                            break;
                        }
                    }
                    // If the id is in neither map, -1 still reaches action 571.
                    performAction(571, verAlign);
                } else {
                    performAction(570, horAlign);
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int position, boolean isChecked) {

        }
    }

}
