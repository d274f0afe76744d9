package com.syrotro;
import android.view.View;
import android.widget.Toast;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public class ViewControllerPG extends ViewControllerBase {

    /**
     * This is the play page. Its three buttons and one quick option each call performAction with a
     * fixed code and argument.
     */
    private class PgPlayOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener {
        private View detailView;
        private OptionGroupButton currentButton;
        private OptionGroupButton firstButton;
        private OptionGroupButton autoButton;

        PgPlayOption() {
            super(true);
            // The layout is inflated once with no parent, and getView returns this same view on
            // every call.
            detailView = View.inflate(ViewControllerPG.this.activity,
                    com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_pg_play, null);
            currentButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_current);
            firstButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_first);
            autoButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_autoplay);
            currentButton.setOnClickListener(this);
            firstButton.setOnClickListener(this);
            autoButton.setOnClickListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            // 0 is never a valid Android resource id, so the expanded state supplies no quick
            // option array. Only the collapsed state has one.
            return isExpanded ? 0 : com.syrotro.office.ui.phone.R.array.yozo_ui_quick_option_pg_play_collapsed;
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            // This quick option repeats the "play current" button with action 528 and argument 0,
            // so the two paths must change together.
            if (itemId ==
                    com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_id_pg_play_from_current) {
                performAction(528, 0);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object arg) {
        }

        @Override
        public void onClick(View v) {
            // Buttons are matched by view id. A click from any other view falls through with no
            // action.
            int id = v.getId();
            if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_current) {
                performAction(528, 0);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_first) {
                // The second argument differs per button (0, 1 or 2) along with the action code,
                // so both must be kept paired when reordering.
                performAction(529, 1);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_play_autoplay) {
                performAction(530, 2);
            }
        }
    }

    /**
     * Shape page. setViewState recomputes every section's visibility and checked item from the
     * current action values on each call, so no state carries over between calls.
     */
    private class PgShapeOption extends ViewControllerBase.OptionAbstract
            implements View.OnClickListener, OptionGroupRecyclerView.Callback {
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

        PgShapeOption() {
            detailView = View
                    .inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_pg_shape, null);
            quickFunView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_quick_function);
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemId, boolean checked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int itemId) {
            // Dispatch checks the group view first and the item id second. Outside the border
            // width group, an item id acts only when it comes from its own group.
            int viewId = view.getId();
            if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_quick_function) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_rotate_right) {
                    // Rotate and flip each use a single action code, and the boolean picks the
                    // direction. True rotates right or flips horizontally; false rotates left or
                    // flips vertically.
                    performAction(524, true);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_rotate_left) {
                    performAction(524, false);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_size) {
                    // Size and margin open the same dialog class and differ only in the title
                    // string. Both require action 503 to return non-null. Otherwise the hint is
                    // shown and the method returns without a dialog. This branch uses Toast and
                    // the margin branch uses ToastUtil.
                    if (activity.getActionValue(503) == null) {
                        Toast.makeText(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_select_object_hint, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShapeSizeAndMarginSettingDialog shapeSizeAndMarginSettingDialog = new ShapeSizeAndMarginSettingDialog(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_shape_option_size_text);
                    shapeSizeAndMarginSettingDialog.show();
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_margin) {

                    if (activity.getActionValue(503) == null) {
                        ToastUtil.showShort(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_select_object_hint);
                        return;
                    }
                    ShapeSizeAndMarginSettingDialog shapeSizeAndMarginSettingDialog = new ShapeSizeAndMarginSettingDialog(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_shape_option_magin_text);
                    shapeSizeAndMarginSettingDialog.show();
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert) {
                // Item 01 uses action 39 with no argument, while the other presets use action 38
                // with a two-int array. Each insert runs first, and then a fixed index goes to
                // processCurrentShape.
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_01) {
                    performAction(39, null);
                    processCurrentShape(6);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_02) {
                    performAction(38, new int[]{1, 1});
                    processCurrentShape(0);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_03) {
                    performAction(38, new int[]{2, 1});
                    processCurrentShape(13);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_04) {
                    performAction(38, new int[]{2, 9});
                    processCurrentShape(7);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_05) {
                    performAction(38, new int[]{2, 7});
                    processCurrentShape(8);
                } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_more) {
                    // "More" items perform no action themselves. Each opens a secondary option
                    // page keyed by that same item id.
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_insert_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width_more);
                }
                // the border width group also forwards the effect "more" item
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more);
                }
            } else if (viewId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type) {
                if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more) {
                    showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_more);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_style) {
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_fill) {
                // Each section item expands the panel before bringing its own section into view.
                // The layer item expands and then opens a secondary page instead.
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(
                        com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_text);
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_border) {
                optionView.setExpanded(true);
                optionView
                        .makeOptionItemVisible(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_label_shape_border);
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_align) {
                optionView.setExpanded(true);
                optionView
                        .makeOptionItemVisible(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_text_align);
            } else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_pg_shape_layer) {
                optionView.setExpanded(true);
                showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_layer);
            }
        }

        /**
         * Sections are handled in a fixed sequence: quick functions, fill, border, effect, then
         * text alignment. Each section shows or hides its label, group and divider together.
         */
        @Override
        void setViewState(Object arg) {
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            // The stored object is cast unchecked to ArrayList<Integer>. A missing entry falls
            // back to an empty list, so currentShapeIndexList is never null after this method.
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            }
            // These casts unbox whatever getActionValue returns. A null value throws
            // NullPointerException and a value of another boxed type throws ClassCastException, so
            // action 386 must always answer with a Boolean here.
            boolean isTxtMode = (boolean) getActionValue(386);
            // Text mode always gets the full quick function group. Outside text mode, action 526
            // chooses between the line group and the no-rotate group.
            if (isTxtMode) {
                quickFunView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_pg_shape_quick_function_group);
            } else {
                if ((boolean) getActionValue(526)) {
                    quickFunView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_pg_shape_quick_function_group_for_line);
                } else {
                    quickFunView
                            .setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_pg_shape_quick_function_group_for_no_rotate);
                }
            }
            boolean canBackColor = (boolean) getActionValue(111);
            if (canBackColor) {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_text)
                        .setVisibility(View.VISIBLE);
                fillColorView.setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_div)
                        .setVisibility(View.VISIBLE);
                int backColor = (int) getActionValue(84);
                int backColorCheckId = -1;
                // The map rows are {value, item id}. The first row whose value matches supplies
                // the item to check, and -1 is passed on when no row matches.
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
                    if (backColor == SHAPE_FILL_COLOR_MAP[i][0]) {
                        backColorCheckId = SHAPE_FILL_COLOR_MAP[i][1];
                        break;
                    }
                }
                fillColorView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_group,
                        backColorCheckId);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_text)
                        .setVisibility(View.GONE);
                fillColorView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_fill_color_div)
                        .setVisibility(View.GONE);
            }

            boolean canBorderColor = (boolean) getActionValue(113);
            boolean canBorderType = (boolean) getActionValue(115);
            boolean canBorderWidth = (boolean) getActionValue(114);
            // The border header and divider are hidden only when all three border capabilities are
            // off. Otherwise they stay visible and each sub-group is shown or hidden on its own
            // flag.
            if (!canBorderColor && !canBorderType && !canBorderWidth) {

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_label_shape_border)
                        .setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_div)
                        .setVisibility(View.GONE);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_label_shape_border)
                        .setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_div)
                        .setVisibility(View.VISIBLE);

                if (canBorderColor) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int borderColor = (int) getActionValue(92);
                    int borderColorId = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                        if (borderColor == SHAPE_BORDER_COLOR_MAP[i][0]) {
                            borderColorId = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    borderColorView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_color_group,
                            borderColorId);

                } else {
                    borderColorView.setVisibility(View.GONE);
                }

                if (canBorderType) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int borderType = (int) getActionValue(94);
                    int borderTypeId = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                        if (borderType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            borderTypeId = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    borderTypeView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_type_group,
                            borderTypeId);
                } else {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (canBorderWidth) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    float borderWidth = (float) getActionValue(93);
                    int borderWidthId = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                        // SHAPE_BORDER_WIDTH_MAP's second column is assigned to an int, so the map
                        // holds integral values and the float width is widened for an exact ==
                        // test. Only a width with no fractional part can match; a width of 1.5
                        // matches no row and leaves -1.
                        if (borderWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            borderWidthId = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    borderWidthView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_border_width_group,
                            borderWidthId);
                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            }
            int canShapeEffect = (int) getActionValue(116);
            // Unlike the other capability checks, action 116 returns an int. Only -1 hides the
            // effect section; any other value shows it and looks up the shadow item.
            if (canShapeEffect != -1) {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_tv)
                        .setVisibility(View.VISIBLE);
                shapeEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_div)
                        .setVisibility(View.VISIBLE);

                int shadowId = (int) getActionValue(96);
                int effectCheckId = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (shadowId == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        effectCheckId = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                shapeEffectView
                        .setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_group, effectCheckId);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_tv)
                        .setVisibility(View.GONE);
                shapeEffectView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_effect_type_div)
                        .setVisibility(View.GONE);
            }
            if (isTxtMode) {
                textAlignView.setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_text_align_div)
                        .setVisibility(View.VISIBLE);
                // Paragraph data arrives as an untyped array. Index 7 is read as horizontal
                // alignment and index 12 as vertical, so a non-null array needs at least 13
                // entries with Integer values at both positions.
                Object[] objects = (Object[]) getActionValue(52);

                int horeAlgin = -1;
                int verAlgin = -1;
                if (objects != null) {
                    int horAlignmemt = (int) objects[7];
                    int horCheckId = -1;
                    for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
                        if (horAlignmemt == SHAPE_PARA_HOR_ALIGN_MAP[i][0]) {
                            horCheckId = SHAPE_PARA_HOR_ALIGN_MAP[i][1];
                            horeAlgin = horCheckId;
                            break;
                        }
                    }
                    int verAlignment = (int) objects[12];
                    int verCheckId = -1;
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
                        if (verAlignment == SHAPE_PARA_VER_ALIGN_MAP[i][0]) {
                            verCheckId = SHAPE_PARA_VER_ALIGN_MAP[i][1];
                            verAlgin = verCheckId;
                            break;
                        }
                    }
                }
                // Both alignment groups are set even when the array was null. In that case each
                // gets -1, which replaces whatever was checked before.
                textAlignView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_para_hor_group, horeAlgin);
                textAlignView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_para_ver_group, verAlgin);
            } else {
                textAlignView.setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_shape_text_align_div)
                        .setVisibility(View.GONE);
            }
        }
    }
}
