package com.syrotro;
import android.view.View;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

/**
 * 电子表格视图控制器
 */

public class ViewControllerSS extends ViewControllerBase {

    /**
     * 图形选项
     */
    private class SsShapeOption extends OptionAbstract
            implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        /**
         * Root of the shape page; the group views and labels below are found inside it.
         */
        private View detailView;
        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;
        private SharePrefsHelper sharePrefsHelper;
        private ArrayList<Integer> currentShapeIndexList;

        SsShapeOption() {
            // The page is inflated with no parent, so it takes no layout params from a container.
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_ss_shape, null);
            quickFunView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_quick_function);

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Clicks dispatch first on the group's view id, then on the item id. Any pair not
            // listed here does nothing.
            int groupId = optionGroupRecyclerView.getId();

            if (groupId == R.id.yozo_ui_ss_option_id_shape_quick_function) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_rotate_right) {
                    // Rotate left and right share one action code, and the boolean picks the
                    // direction; flips at 525 work the same way.
                    performAction(524, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_rotate_left) {
                    performAction(524, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_size) {
                    // The size dialog opens only when action 503 returns a non-null value; a null
                    // only shows a short hint toast.
                    if (activity.getActionValue(503) == null) {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                    } else {
                        new ShapeSizeAndMarginSettingDialog(activity, R.string.yozo_ui_shape_option_size_text).show();
                    }
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_margin) {
                    //边距，需要先获取当前
                    if (activity.getActionValue(503) == null) {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                    } else {
                        new ShapeSizeAndMarginSettingDialog(activity, R.string.yozo_ui_shape_option_magin_text).show();
                    }
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_insert) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_01) {
                    // Each preset first runs its insert action, then hands a fixed index to
                    // processCurrentShape. Code 39 takes no parameter, while 38 takes a two-int
                    // array.
                    performAction(39, null);
                    processCurrentShape(6);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_02) {

                    performAction(38, new int[]{1, 1});
                    processCurrentShape(0);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_03) {

                    performAction(38, new int[]{2, 1});
                    processCurrentShape(13);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_04) {
                    performAction(38, new int[]{2, 9});
                    processCurrentShape(7);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_05) {
                    performAction(38, new int[]{2, 7});
                    processCurrentShape(8);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_more) {
                    // The "more" item in each group opens a separate option page instead of
                    // applying a value.
                    showOption(R.id.yozo_ui_ss_option_id_shape_insert_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_fill_color) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_fill_color_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_fill_color_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_border_color) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_border_color_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_border_color_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_border_type) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_border_type_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_border_type_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_border_width) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_border_width_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_border_width_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_effect_type) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_effect_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_effect_more);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int groupId) {
            // Fill, border and align expand the panel before scrolling to their section, so the
            // target item is on screen. Layer opens its own page instead.
            if (groupId == R.id.yozo_ui_quick_option_ss_shape_fill) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_shape_fill_color_text);
            } else if (groupId == R.id.yozo_ui_quick_option_ss_shape_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_label_shape_border);
            } else if (groupId == R.id.yozo_ui_quick_option_ss_shape_align) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_shape_text_align);
            } else if (groupId == R.id.yozo_ui_quick_option_ss_shape_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_ss_option_id_shape_layer);
            } else {
                // Any other quick option goes to the shared handler.
                quickClickAction(groupId);
            }
        }

        /**
         * Rebuilds every section's visibility and checked item from the current action values, so
         * each call reflects the shape selected now.
         */
        @Override
        void setViewState(Object paramsObject) {

            //处理近期使用功能
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            // The recent-shape list is reloaded from preferences on every state refresh. When
            // nothing is stored yet, it starts empty instead of null.
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if (currentShapeIndexList == null) currentShapeIndexList = new ArrayList<>();


            // The cast unboxes the result, so a null from getActionValue(386) throws here. The
            // flag is reused later to show or hide the text alignment section.
            boolean isTextBox = (Boolean) getActionValue(386);
            if (isTextBox) {
                quickFunView.setData(R.array.yozo_ui_option_group_ss_shape_quick_function_group);
            } else if ((Boolean) getActionValue(526)) {
                quickFunView.setData(R.array.yozo_ui_option_group_ss_shape_quick_function_group_for_line);
            } else {
                quickFunView.setData(R.array.yozo_ui_option_group_ss_shape_quick_function_group_for_no_rotate);
            }

            //填充
            boolean canSetFillColor = (Boolean) getActionValue(111);
            if (canSetFillColor) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_text).setVisibility(View.VISIBLE);
                fillColorView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_div).setVisibility(View.VISIBLE);
                // The first table row whose column 0 equals the color supplies the item id in
                // column 1. If no row matches, -1 is passed as the checked item. For example, a
                // color equal to the third row's first value checks that row's id.
                int color = (int) getActionValue(84);
                int targetId = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; ++i) {
                    if (color == SHAPE_FILL_COLOR_MAP[i][0]) {
                        targetId = SHAPE_FILL_COLOR_MAP[i][1];
                        break;
                    }
                }

                fillColorView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_fill_color_group, targetId);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_text).setVisibility(View.GONE);
                fillColorView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_div).setVisibility(View.GONE);
            }

            //边框
            boolean canBorderColor = (Boolean) getActionValue(113);
            boolean canBorderType = (Boolean) getActionValue(115);
            boolean canBorderWidth = (Boolean) getActionValue(114);
            // The border label and divider appear when any one of the three border settings is
            // allowed. Each row is then shown or hidden on its own flag.
            if (canBorderColor || canBorderType || canBorderWidth) {
                detailView.findViewById(R.id.yozo_ui_ss_option_label_shape_border).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_div).setVisibility(View.VISIBLE);


                if (canBorderColor) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int borderColor = (int) getActionValue(92);
                    int borderColorId = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; ++i) {
                        if (borderColor == SHAPE_BORDER_COLOR_MAP[i][0]) {
                            borderColorId = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_color);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_border_color_group, borderColorId);

                } else {
                    borderColorView.setVisibility(View.GONE);
                }

                if (canBorderType) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int borderType = (int) getActionValue(94);
                    int borderTypeId = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; ++i) {
                        if (borderType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            borderTypeId = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_type);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_border_type_group, borderTypeId);

                } else {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (canBorderWidth) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    // The width is compared with == as a float, so it selects an item only when it
                    // exactly equals a table value; 0.75 against a stored 0.7500001 finds no row
                    // and stays -1.
                    float borderWidth = (float) getActionValue(93);

                    int broderWidthId = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; ++i) {
                        if (borderWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            broderWidthId = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_width);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_border_width_group, broderWidthId);

                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_label_shape_border).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_div).setVisibility(View.GONE);
            }

            //阴影
            int shadowType = (int) getActionValue(116);
            // The value from 116 only decides whether the shadow section is shown, with -1 hiding
            // it. The variable is then overwritten with the value from 96, which is what the table
            // lookup uses.
            if (shadowType != -1) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_tv).setVisibility(View.VISIBLE);
                shapeEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_div).setVisibility(View.VISIBLE);
                shadowType = (int) getActionValue(96);
                int targetId = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; ++i) {
                    if (shadowType == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        targetId = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }

                OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type);
                optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_effect_group, targetId);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_tv).setVisibility(View.GONE);
                shapeEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_div).setVisibility(View.GONE);
            }

            //文字对齐
            if (isTextBox) {
                textAlignView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align_div).setVisibility(View.VISIBLE);

                // A null alignData leaves both alignment groups as they were. A non-null array
                // must have at least 13 entries, because indices 7 and 12 are read; both entries
                // must be non-null Integers, since the int casts unbox them.
                Object[] alignData = (Object[]) getActionValue(52);
                if (alignData != null) {
                    int hValue = (int) alignData[7];
                    int hId = -1;
                    for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; ++i) {
                        if (hValue == SHAPE_PARA_HOR_ALIGN_MAP[i][0]) {
                            hId = SHAPE_PARA_HOR_ALIGN_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView =
                            detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_para_hor_group, hId);

                    int vValue = (int) alignData[12];
                    int vId = -1;
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; ++i) {
                        if (vValue == SHAPE_PARA_VER_ALIGN_MAP[i][0]) {
                            vId = SHAPE_PARA_VER_ALIGN_MAP[i][1];
                            break;
                        }
                    }

                    // Horizontal and vertical alignment are two groups inside the same view, so
                    // the same id is looked up again for the second group.
                    optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_para_ver_group, vId);
                }

            } else {
                textAlignView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align_div).setVisibility(View.GONE);
            }

        }

    }

}
