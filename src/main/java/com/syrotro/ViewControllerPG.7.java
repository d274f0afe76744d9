package com.syrotro;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public class ViewControllerPG extends ViewControllerBase {

    private class PgPictureOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_picture, null);
        /**
         * This initializer needs detailView, so it must stay below it; field initializers run in
         * declaration order.
         */
        private OptionGroupRecyclerView quickFunView = detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_quick_function);
        private OptionGroupRecyclerView pictureEffectView;
        private OptionGroupRecyclerView borderColorView, borderTypeView, borderWidthView;

        @Override
        void setViewState(Object obj) {
            // The items are set first, so the enabled states below apply to this data set.
            quickFunView.setData(R.array.yozo_ui_option_group_pg_picture_quick_function_group);
            // The action value is unboxed, so it must be a non-null Boolean. Both rotate items
            // share this one flag.
            if ((Boolean) getActionValue(526))
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_right, true);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_left, true);
            }
            else
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_right, false);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_rotate_left, false);
            }
            // Both flip items share this one flag.
            if ((Boolean) getActionValue(527))
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_vertical, true);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_horizontal, true);
            }
            else
            {
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_vertical, false);
                quickFunView.setItemEnabled(R.id.yozo_ui_pg_option_id_picture_flip_horizontal, false);
            }
            boolean border_fill = (boolean) getActionValue(113);
            boolean border_style = (boolean) getActionValue(115);
            boolean border_width = (boolean) getActionValue(114);
            // The border label and divider are shown if any one of the three border settings
            // applies. Each row is then shown or hidden on its own flag.
            if (border_fill || border_style || border_width)
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_label_picture_border).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_div).setVisibility(View.VISIBLE);
                if (border_fill)
                {
                    borderColorView.setVisibility(View.VISIBLE);
                    int color = (int) getActionValue(92);
                    // Minus one is passed on unchanged when the current color is not in the map.
                    int selected = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; ++i)
                    {
                        if (color == SHAPE_BORDER_COLOR_MAP[i][0])
                        {
                            selected = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_color)).
                            setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_border_color_group, selected);
                }
                else
                {
                    borderColorView.setVisibility(View.GONE);
                }

                if (border_style)
                {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int type = (int) getActionValue(94);
                    int selected = -1;

                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; ++i)
                    {
                        if (type == SHAPE_BORDER_TYPE_MAP[i][0])
                        {
                            selected = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_type)).
                            setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_border_type_group, selected);
                }
                else
                {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (border_width)
                {
                    borderWidthView.setVisibility(View.VISIBLE);
                    // The width is compared exactly against whole-number map entries. A width such
                    // as 1.5 matches nothing, leaving the selection at minus one.
                    float width = (float) getActionValue(93);
                    int selected = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; ++i)
                    {
                        if (width == SHAPE_BORDER_WIDTH_MAP[i][0])
                        {
                            selected = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_width)).
                            setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_border_width_group, selected);
                }
                else
                {
                    borderWidthView.setVisibility(View.GONE);
                }
            }
            else
            {
                // All three rows are hidden along with the label and divider, so none is left
                // visible from an earlier state.
                detailView.findViewById(R.id.yozo_ui_pg_option_label_picture_border).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_div).setVisibility(View.GONE);
            }

            // Minus one from action 116 hides the whole effect section. Otherwise the variable is
            // reused for the shadow value from action 96.
            int type = (int) getActionValue(116);
            if(type != -1)
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_tv).setVisibility(View.VISIBLE);
                pictureEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_div).setVisibility(View.VISIBLE);
                type = (int) getActionValue(96);
                int selected = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; ++i)
                {
                    if (type == SHAPE_EFFECT_SHADOW_MAP[i][0])
                    {
                        selected = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type)).
                        setGroupCheckedItem(R.id.yozo_ui_pg_option_id_picture_effect_group, selected);
            }
            else
            {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_tv).setVisibility(View.GONE);
                pictureEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type_div).setVisibility(View.GONE);
            }
        }
    }

    private class PgShapeOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView, borderTypeView, borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;
        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_shape, null);
        /**
         * These colors are resolved from the activity's resources each time an instance is built.
         * The first column is the color value and the second the item id.
         */
        private final int[][] SHAPE_FILL_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black),  R.id.yozo_ui_pg_option_id_shape_fill_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_pg_option_id_shape_fill_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_pg_option_id_shape_fill_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow),R.id.yozo_ui_pg_option_id_shape_fill_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_pg_option_id_shape_fill_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_pg_option_id_shape_fill_color_none},

        };
        private final int[][] SHAPE_BORDER_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black),  R.id.yozo_ui_pg_option_id_shape_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_pg_option_id_shape_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_pg_option_id_shape_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow),R.id.yozo_ui_pg_option_id_shape_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_pg_option_id_shape_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_pg_option_id_shape_border_color_none},
        };
        /**
         * The first column is the value sent to and read from action 94, and the second is the
         * item id. Rows follow item order, so value 4 sits before 3. Lookups are linear and stop
         * at the first match, so duplicate values or ids would shadow later rows.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {{0,   R.id.yozo_ui_pg_option_id_shape_border_type_01},
                {1,    R.id.yozo_ui_pg_option_id_shape_border_type_02},
                {2,      R.id.yozo_ui_pg_option_id_shape_border_type_03},
                {4, R.id.yozo_ui_pg_option_id_shape_border_type_04},
                {3,   R.id.yozo_ui_pg_option_id_shape_border_type_05},
        };
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {{1, R.id.yozo_ui_pg_option_id_shape_border_width_01},
                {2, R.id.yozo_ui_pg_option_id_shape_border_width_02},
                {3, R.id.yozo_ui_pg_option_id_shape_border_width_03},
                {4, R.id.yozo_ui_pg_option_id_shape_border_width_04},
                {5, R.id.yozo_ui_pg_option_id_shape_border_width_05},
        };
        /**
         * Shadow values are not contiguous (0, 1, 3, 9, 7). Each row pairs a value for action 96
         * with the item that shows it.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {{0,   R.id.yozo_ui_pg_option_id_shape_effect_01},
                {1,    R.id.yozo_ui_pg_option_id_shape_effect_02},
                {3,      R.id.yozo_ui_pg_option_id_shape_effect_03},
                {9, R.id.yozo_ui_pg_option_id_shape_effect_04},
                {7, R.id.yozo_ui_pg_option_id_shape_effect_05},
        };
        private final int[][] SHAPE_PARA_HOR_ALIGN_MAP = {
                {0, R.id.yozo_ui_pg_option_id_shape_para_hor_align_left},
                {1, R.id.yozo_ui_pg_option_id_shape_para_hor_align_center},
                {2, R.id.yozo_ui_pg_option_id_shape_para_hor_align_right},
        };

        private final int[][] SHAPE_PARA_VER_ALIGN_MAP = {
                {0, R.id.yozo_ui_pg_option_id_shape_para_ver_align_top},
                {1, R.id.yozo_ui_pg_option_id_shape_para_ver_align_middle},
                {2, R.id.yozo_ui_pg_option_id_shape_para_ver_align_bottom},
        };
        /**
         * Indexes of recently used shapes, stored in order of first use.
         */
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        /**
         * Registers this option as the callback of each group, so their checked changes reach
         * onGroupCheckedChanged. The preset style and layer entries open sub-options via onClick.
         */
        PgShapeOption() {
            super(true);
            quickFunView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_quick_function);
            quickFunView.setCallback(this);

            OptionGroupRecyclerView insert = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_insert);
            insert.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_preset_style).setOnClickListener(this);

            fillColorView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_fill_color);
            fillColorView.setCallback(this);

            borderColorView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_border_color);
            borderColorView.setCallback(this);

            borderTypeView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_border_width);
            borderWidthView.setCallback(this);

            shapeEffectView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_effect_type);
            shapeEffectView.setCallback(this);

            textAlignView = detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_text_align);
            textAlignView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_shape_layer).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isOpen) {
            // The action value is unboxed to int. Ten selects the no-edit collapsed layout.
            boolean enable = (int) getActionValue(533) == 10;
            if (!isOpen) {
                return enable ? R.array.yozo_ui_quick_option_pg_shape_no_edit_collapsed
                        : R.array.yozo_ui_quick_option_pg_shape_collapsed;
            } else {
                // An open panel has no quick option resource.
                return 0;
            }
        }

        @Override
        public void onClick(View v) {
            // Only the preset style and layer ids are handled. Other ids are ignored.
            int id = v.getId();
            if (id == R.id.yozo_ui_pg_option_id_shape_preset_style) {
                showOption(R.id.yozo_ui_pg_option_id_shape_preset_style);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_layer) {
                showOption(R.id.yozo_ui_pg_option_id_shape_layer);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int selectedIndex, int selectedId) {
            int id = groupView.getId();
            if (id == R.id.yozo_ui_pg_option_id_shape_fill_color) {
                // Minus one is sent when the id is not in the map.
                int color = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; ++i)
                    if (selectedId == SHAPE_FILL_COLOR_MAP[i][1])
                    {
                        color = SHAPE_FILL_COLOR_MAP[i][0];
                        break;
                    }
                performAction(84, color);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_border_type) {
                // If the selected id is in no row, the defaults differ: border type, width and
                // shadow send zero, while the color cases send minus one.
                int type = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; ++i)
                    if (selectedId == SHAPE_BORDER_TYPE_MAP[i][1])
                    {
                        type = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                performAction(94, type);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_border_color) {
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; ++i)
                    if (selectedId == SHAPE_BORDER_COLOR_MAP[i][1])
                    {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                performAction(92, color);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_border_width) {
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; ++i)
                    if (selectedId == SHAPE_BORDER_WIDTH_MAP[i][1])
                    {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                // Action 93 takes a float, the same type read back when showing the picture border
                // width.
                performAction(93, (float) width);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_effect_type) {
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; ++i)
                    if (selectedId == SHAPE_EFFECT_SHADOW_MAP[i][1])
                    {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                performAction(96, shadow);
            } else if (id == R.id.yozo_ui_pg_option_id_shape_text_align) {
                // horizontal alignment ids are checked first, then vertical ones
                int type = -1;
                for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; ++i)
                    if (selectedId == SHAPE_PARA_HOR_ALIGN_MAP[i][1])
                    {
                        type = SHAPE_PARA_HOR_ALIGN_MAP[i][0];
                        break;
                    }
                // Minus one means the id was not a horizontal one, so the vertical map is tried
                // next. If neither map matches, action 571 is still sent, with minus one.
                if(type == -1)
                {
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; ++i)
                        if (selectedId == SHAPE_PARA_VER_ALIGN_MAP[i][1])
                        {
                            type = SHAPE_PARA_VER_ALIGN_MAP[i][0];
                            break;
                        }
                    performAction(571, type);
                }
                else
                {
                    performAction(570, type);
                }
            }
        }

        /**
         * Keeps a list of at most six distinct shape indexes and saves it under "CurrentShape"
         * after every call, even when nothing changed. An index already in the list keeps its
         * place and is not moved to the end.
         */
        private void processCurrentShape(int shapeIndex) {
            if (!currentShapeIndexList.contains(shapeIndex)) {
                currentShapeIndexList.add(shapeIndex);
            }
            // Each call adds at most one entry, so the list reaches seven at most, and removing
            // the oldest entry at position zero brings it back to six.
            if (currentShapeIndexList.size() > 6) {
                // This is the int overload, so it removes by position, not the element whose value
                // is zero.
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }
    }

}
