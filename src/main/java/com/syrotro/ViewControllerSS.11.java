package com.syrotro;

import android.view.View;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public class ViewControllerSS extends ViewControllerBase {

    /**
     * Picture option page for the spreadsheet view. Every group on the page reports through this
     * one callback, so the handlers tell groups apart by parent.getId().
     */
    private class SsPictureOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupRecyclerView.Callback {
        /**
         * Each row is {value applied to or read from the document, item view id}. Lookups run both
         * ways: by item id when the user picks, and by value when the page is refreshed. A value
         * that appears in two rows therefore always checks the first one. Colors are resolved from
         * the activity's resources when this option is built, so activity must be usable by then.
         */
        private final int[][] SHAPE_BORDER_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black),
                        R.id.yozo_ui_ss_option_id_picture_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue),
                        R.id.yozo_ui_ss_option_id_picture_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green),
                        R.id.yozo_ui_ss_option_id_picture_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow),
                        R.id.yozo_ui_ss_option_id_picture_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red),
                        R.id.yozo_ui_ss_option_id_picture_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none),
                        R.id.yozo_ui_ss_option_id_picture_border_color_none}

        };
        /**
         * Values are not ascending (0, 1, 3, 9, 7). Each row pairs a value with one item id, and
         * the value is what action 96 receives. To change what an item applies, edit its number,
         * not its row position.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
                {0, R.id.yozo_ui_ss_option_id_picture_effect_01},
                {1, R.id.yozo_ui_ss_option_id_picture_effect_02},
                {3, R.id.yozo_ui_ss_option_id_picture_effect_03},
                {9, R.id.yozo_ui_ss_option_id_picture_effect_04},
                {7, R.id.yozo_ui_ss_option_id_picture_effect_05}
        };
        /**
         * Same rule as the shadow table: type_04 applies 4 and type_05 applies 3.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {
                {0, R.id.yozo_ui_ss_option_id_picture_border_type_01},
                {1, R.id.yozo_ui_ss_option_id_picture_border_type_02},
                {2, R.id.yozo_ui_ss_option_id_picture_border_type_03},
                {4, R.id.yozo_ui_ss_option_id_picture_border_type_04},
                {3, R.id.yozo_ui_ss_option_id_picture_border_type_05}
        };
        /**
         * Widths are kept as ints, but action 93 is sent and read back as a float. The refresh
         * compares that float with these ints, so a width such as 1.5 checks no item.
         */
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {
                {1, R.id.yozo_ui_ss_option_id_picture_border_width_01},
                {2, R.id.yozo_ui_ss_option_id_picture_border_width_02},
                {3, R.id.yozo_ui_ss_option_id_picture_border_width_03},
                {4, R.id.yozo_ui_ss_option_id_picture_border_width_04},
                {5, R.id.yozo_ui_ss_option_id_picture_border_width_05}
        };

        private View detailView;
        private OptionGroupRecyclerView pictureEffectView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;

        /**
         * Field initializers, including the color lookups, run after super(true) and before this
         * body. The edit group gets the callback but keeps no field, and is only handled in
         * onItemClicked.
         */
        SsPictureOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_picture, null);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_edit))
                    .setCallback(this);
            pictureEffectView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect);
            pictureEffectView.setCallback(this);
            borderColorView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad_color);
            borderColorView.setCallback(this);
            borderTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_type);
            borderTypeView.setCallback(this);
            borderWidthView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_width);
            borderWidthView.setCallback(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_layer).setOnClickListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            return expanded ? R.array.yozo_ui_quick_option_ss_common
                    : R.array.yozo_ui_quick_option_ss_picture_collapsed;
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.yozo_ui_ss_option_id_picture_layer) {
                showOption(R.id.yozo_ui_ss_option_id_picture_layer);
            }

        }

        /**
         * An itemId that matches no row still triggers the action with the fallback value: -1 for
         * color, 0 for shadow, type and width.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView parent, int groupIndex,
                                          int itemId) {
            int parentId = parent.getId();
            if (parentId == R.id.yozo_ui_ss_option_id_picture_broad_color) {
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                // border color
                performAction(92, color);
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_effect) {
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (itemId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                // effect shadow
                performAction(96, shadow);
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_type) {
                int lineType = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        lineType = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                // border type
                performAction(94, lineType);
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_width) {
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                // border width
                performAction(93, (float) width);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView parent, int groupIndex,
                                         boolean isChecked) {
        }

        /**
         * Only the "more" entries of the four groups open a sub-page here. Plain picks arrive
         * through onGroupCheckedChanged instead.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView parent, int itemId) {
            int parentId = parent.getId();
            if (parentId == R.id.yozo_ui_ss_option_id_picture_edit) {
                // 524: rotate, 525: flip, 569: clip
                if (itemId == R.id.yozo_ui_ss_option_id_picture_rotate_right) {
                    performAction(524, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_rotate_left) {
                    performAction(524, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_size) {
                    // The size dialog needs a current object. When action 503 gives null, a hint
                    // toast is shown instead.
                    if (activity.getActionValue(503) != null) {
                        ShapeSizeAndMarginSettingDialog shapeSizeAndMarginSettingDialog =
                                new ShapeSizeAndMarginSettingDialog(activity,
                                        R.string.yozo_ui_shape_option_size_text);

                        shapeSizeAndMarginSettingDialog.show();
                    } else {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                    }
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_clip) {
                    performAction(569, null);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_broad_color) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_border_color_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_border_color_more);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_effect) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_effect_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_effect_more);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_type) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_border_type_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_border_type_more);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_width) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_border_width_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_border_width_more);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            // These three expand the panel before revealing their entry. Any other id falls
            // through to quickClickAction.
            if (itemId == R.id.yozo_ui_quick_option_ss_picture_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_picture_broad);
            } else if (itemId == R.id.yozo_ui_quick_option_ss_picture_effect) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_ss_option_id_picture_effect_more);
            } else if (itemId == R.id.yozo_ui_quick_option_ss_picture_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_ss_option_id_picture_layer);
            } else {
                quickClickAction(itemId);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Rebuilds the page from the current selection; initValue is not read. Actions 113 to 116,
         * 92, 94, 93 and 96 must return non-null values, since unboxing a null Boolean, Integer or
         * Float throws NullPointerException.
         */
        @Override
        void setViewState(Object initValue) {
            // visibility of border color, border type and border width
            boolean isBroadColorVisible = (boolean) getActionValue(113);
            boolean isBroadTypeVisible = (boolean) getActionValue(115);
            boolean isBroadWidthVisible = (boolean) getActionValue(114);

            // With all three border parts hidden, the header and divider go too. Otherwise both
            // show and each part is toggled on its own flag.
            if (!isBroadColorVisible && !isBroadTypeVisible && !isBroadWidthVisible) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_div).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_div).setVisibility(View.VISIBLE);

                // 边框颜色
                if (isBroadColorVisible) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int broadColor = (int) getActionValue(92);
                    // Stays -1 when the current color matches no row, and -1 is then passed on as
                    // the checked id.
                    int checkedId = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                        if (broadColor == SHAPE_BORDER_COLOR_MAP[i][0]) {
                            checkedId = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad_color);
                    recyclerView
                            .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_border_color_group, checkedId);
                } else {
                    borderColorView.setVisibility(View.GONE);
                }
                // 边框线形
                if (isBroadTypeVisible) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int broadType = (int) getActionValue(94);
                    int checkedId = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                        if (broadType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            checkedId = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_type);
                    recyclerView
                            .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_border_type_group, checkedId);
                } else {
                    borderTypeView.setVisibility(View.GONE);
                }
                // 边框宽度
                if (isBroadWidthVisible) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    // Read as a float; only whole widths from 1 to 5 can match a row.
                    float broadWidth = (float) getActionValue(93);
                    int checkedId = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                        if (broadWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            checkedId = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_width);
                    recyclerView
                            .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_border_width_group, checkedId);
                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            }


            // The shadow group is shown only when action 116 reports something other than -1.
            boolean shadowVisible = (int) getActionValue(116) != -1;
            if (shadowVisible) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_tv).setVisibility(View.VISIBLE);
                pictureEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_div).setVisibility(View.VISIBLE);

                // A shadow value that matches no row leaves checkedId at -1.
                int shape_effect_shadow = (int) getActionValue(96);
                int checkedId = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (shape_effect_shadow == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        checkedId = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect);
                recyclerView
                        .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_effect_group, checkedId);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_tv).setVisibility(View.GONE);
                pictureEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_div).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shape option page: it holds the current shape index list and a SharePrefsHelper.
     */
    private class SsShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;
    }
}
