package com.syrotro;

import android.view.View;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

public class ViewControllerPG extends ViewControllerBase {

    private class PgTransitionOption extends OptionAbstract implements OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {

        /**
         * Menu position to transition id: entry i is the id for the i-th item, and setViewState
         * maps an id back to its position with getIndex. Reordering entries changes which
         * transition each item applies.
         */
        private int[] transitionOrder = {0, 20, 21, 17, 18, 19, 54, 55, 56, 57, 48, 40, 41, 42, 43, 44, 45, 46, 47, 3, 4, 49, 50, 51, 52, 53,
                32, 33, 34, 35, 36, 37, 38, 39, 29, 30, 31, 22, 23, 24, 25, 26, 9, 10, 11, 12, 13, 14, 15, 16, 1, 2, 5, 6, 7, 8, 27, 28, 58};

        private OptionGroupCheckbox applyAll;
        private OptionGroupRecyclerView recyclerView;
        private View detailView;

        PgTransitionOption() {
            super(true);

            // One inflated page is built per option and reused; getView always returns the same
            // detailView.
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_transition, null);

            applyAll = (OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_pg_option_id_transition_apply_all);
            applyAll.setOnCheckedChangeListener(this);


            recyclerView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_transition);
            recyclerView.setCallback(this);
            // Along with disabled nested scrolling, the list is laid out inside the option page
            // and does not scroll on its own.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        void setViewState(Object state) {
            // The current id goes through getIndex in transitionOrder to find its menu position,
            // then to the menu id that gets checked.
            int currTransitionId = (Integer) getActionValue(66);
            int menuId = getMenuIdOrIndexByType(R.array.yozo_ui_option_group_pg_transition_group, 1,
                    getIndex(transitionOrder, currTransitionId));
            recyclerView.setGroupCheckedItem(R.id.yozo_ui_pg_sub_menu_item_id_transition_effect_group, menuId);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox box, boolean checked) {
            // Only ticking the box acts; unticking performs no action and leaves transitions
            // already applied.
            if (checked) {
                int currTransitionId = (Integer) getActionValue(66);
                // A current id of -1 means there is no transition to copy to the other slides, so
                // nothing is sent.
                if (currTransitionId != -1) {
                    performAction(66, new int[]{0, currTransitionId});
                }
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView recyclerView, int checkedId, int position) {
            // A new single-slide choice clears the apply-all box, so apply-all has to be ticked
            // again after the change.
            applyAll.setChecked(false, false);
            // Converts the checked item to a position, then looks up the transition id for that
            // position in transitionOrder.
            int id = transitionOrder[getMenuIdOrIndexByType(R.array.yozo_ui_option_group_pg_transition_group, 0, position)];
            if (id != -1) {
                int currId = (Integer) getActionValue(66);
                // Skips re-sending the transition that is already current, so re-checking the same
                // item performs no action.
                if (currId != id) {
                    // The leading 1 marks this call apart from the apply-all call, which sends 0
                    // with the same id.
                    performAction(66, new int[]{1, id});
                }
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView recyclerView, int position) {
            // do nothing
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView recyclerView, int position, boolean checked) {
            // do nothing
        }
    }


    private class PgPictureOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        /**
         * Rows are {value sent to the action, item view id}, searched by the view id. Colors are
         * resolved from the activity's resources when this option is built.
         */
        private final int[][] SHAPE_BORDER_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_pg_option_id_picture_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_pg_option_id_picture_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_pg_option_id_picture_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_pg_option_id_picture_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_pg_option_id_picture_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_pg_option_id_picture_border_color_none},
        };

        /**
         * Values are not in item order: item 04 sends 9 and item 05 sends 7. Edit the value
         * column, not the row order, to change what an item applies.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
                {0, R.id.yozo_ui_pg_option_id_picture_effect_01},
                {1, R.id.yozo_ui_pg_option_id_picture_effect_02},
                {3, R.id.yozo_ui_pg_option_id_picture_effect_03},
                {9, R.id.yozo_ui_pg_option_id_picture_effect_04},
                {7, R.id.yozo_ui_pg_option_id_picture_effect_05},
        };

        /**
         * Item 04 sends 4 and item 05 sends 3; the first column is what gets sent.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {
                {0, R.id.yozo_ui_pg_option_id_picture_border_type_01},
                {1, R.id.yozo_ui_pg_option_id_picture_border_type_02},
                {2, R.id.yozo_ui_pg_option_id_picture_border_type_03},
                {4, R.id.yozo_ui_pg_option_id_picture_border_type_04},
                {3, R.id.yozo_ui_pg_option_id_picture_border_type_05},
        };

        private final int[][] SHAPE_BORDER_WIDTH_MAP = {
                {1, R.id.yozo_ui_pg_option_id_picture_border_width_01},
                {2, R.id.yozo_ui_pg_option_id_picture_border_width_02},
                {3, R.id.yozo_ui_pg_option_id_picture_border_width_03},
                {4, R.id.yozo_ui_pg_option_id_picture_border_width_04},
                {5, R.id.yozo_ui_pg_option_id_picture_border_width_05},
        };

        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView pictureEffectView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;

        private View detailView;

        PgPictureOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_picture, null);

            quickFunView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_quick_function);
            quickFunView.setCallback(this);

            pictureEffectView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_effect_type);
            pictureEffectView.setCallback(this);

            borderColorView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_color);
            borderColorView.setCallback(this);

            borderTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_border_width);
            borderWidthView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_picture_layer).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            int itemId = v.getId();
            if (itemId == R.id.yozo_ui_pg_option_id_picture_layer) {
                showOption(R.id.yozo_ui_pg_option_id_picture_layer);
            }
        }

        @Override
        public void onQuickOptionClicked(int quickOptionId) {
            if (quickOptionId == R.id.yozo_ui_quick_option_pg_picture_border) {
                // The option panel is expanded first, so the border item or sub-option opened next
                // is shown inside it.
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_pg_option_label_picture_border);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_pg_picture_effect) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_pg_option_id_picture_effect_more);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_pg_picture_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_pg_option_id_picture_layer);
            }
        }


        @Override
        public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int itemId) {
            int groupId = groupRecyclerView.getId();
            if (groupId == R.id.yozo_ui_pg_option_id_picture_quick_function) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_rotate_right) {
                    performAction(524, true);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_rotate_left) {
                    performAction(524, false);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_size) {
                    // Without a selected object, only a hint toast is shown and no size dialog
                    // opens.
                    if (getActionValue(503) == null) {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                        return;
                    }
                    new ShapeSizeAndMarginSettingDialog(activity, R.string.yozo_ui_shape_option_size_text).show();
                } else if (itemId == R.id.yozo_ui_pg_option_id_picture_clip) {
                    performAction(569, null);
                }
            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_border_color) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_border_color_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_border_color_more);
                }

            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_effect_type) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_effect_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_effect_more);
                }

            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_border_type) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_border_type_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_border_type_more);
                }

            } else if (groupId == R.id.yozo_ui_pg_option_id_picture_border_width) {
                if (itemId == R.id.yozo_ui_pg_option_id_picture_border_width_more) {
                    showOption(R.id.yozo_ui_pg_option_id_picture_border_width_more);
                }

            }

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int itemId, boolean checked) {
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int groupId, int itemId) {
            if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_border_color) {
                // An item not found in the map sends -1 as the color.
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(92, color);
            } else if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_effect_type) {
                // An item not found in a map sends 0 for shadow, type or width.
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (itemId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                performAction(96, shadow);

            } else if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_border_type) {
                int arrowType = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        arrowType = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                performAction(94, arrowType);

            } else if (groupRecyclerView.getId() == R.id.yozo_ui_pg_option_id_picture_border_width) {
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                // Width goes to the action as a float, e.g. item 03 sends 3.0f.
                performAction(93, (float) width);

            }
        }

        @Override
        public int getQuickOptionRes(boolean isPhone) {
            // Phones get 0, meaning no collapsed quick-option array; other devices get the picture
            // one.
            return isPhone ? 0 : R.array.yozo_ui_quick_option_pg_picture_collapsed;
        }
    }


}
