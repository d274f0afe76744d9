package com.syrotro;

import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.main.MainApp;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * Option page for editing a text document. It wires the inflated controls to this object and
     * turns their events into performAction or showOption calls.
     */
    private class WpEditOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback, OptionGroupRecyclerView.Callback {

        /**
         * Each row is {resolved color int, item view id}; lookups match the id in column 1 and
         * send column 0. The colors resolve when this option is constructed, so the outer activity
         * must already have its resources.
         */
        private final int[][] FONT_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_wp_option_id_font_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_wp_option_id_font_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_wp_option_id_font_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_wp_option_id_font_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_wp_option_id_font_color_red},
        };

        private final int[][] HIGHLIGHT_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_wp_option_id_highlight_color_none},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_cyan), R.id.yozo_ui_wp_option_id_highlight_color_cyan},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_green), R.id.yozo_ui_wp_option_id_highlight_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_yellow), R.id.yozo_ui_wp_option_id_highlight_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_magenta), R.id.yozo_ui_wp_option_id_highlight_color_magenta},
        };

        /**
         * Column counts sent as the value of action 51.
         */
        private final int COLUMUN_1 = 1;
        private final int COLUMUN_2 = 2;
        private final int COLUMUN_3 = 3;
        private final int COLUMUN_4 = 4;

        private TextView fontSizeText;
        private View detailView;

        WpEditOption() {
            super(true);

            // The page is inflated once per option instance, and getView returns this same view
            // each time.
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit, null);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_font_name).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_font_size).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_para_line_space).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_text_style).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_para_line_space).setOnClickListener(this);

            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_wp_option_id_font_size)).setCallback(this);
            fontSizeText = (TextView) detailView.findViewById(R.id.current_font_size);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_font_style)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_font_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_highlight_color)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_item_bullets_numbers)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_para_hor_align)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_para_indent)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_columns)).setCallback(this);
        }

        /**
         * Bullets and numbers share one index space: bullets are 1-6 and numbers are 7-13. Adding
         * a bullet style shifts every number index. Any unknown id returns 0.
         */
        private int getBulletIndex(int buttonRid) {

            int bulletIndex = 0;

            if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_01) {
                bulletIndex = 1;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_02) {
                bulletIndex = 2;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_03) {
                bulletIndex = 3;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_04) {
                bulletIndex = 4;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_05) {
                bulletIndex = 5;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_06) {
                bulletIndex = 6;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_01) {
                bulletIndex = 7;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_02) {
                bulletIndex = 8;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_03) {
                bulletIndex = 9;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_04) {
                bulletIndex = 10;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_05) {
                bulletIndex = 11;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_06) {
                bulletIndex = 12;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_07) {
                bulletIndex = 13;
            }
            return bulletIndex;
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            boolean editing = MainApp.getInstance().getActiveMediator().getView().isEditing();

            // The cast unboxes the result, so getActionValue(422) must return a non-null Boolean
            // or this throws.
            boolean isTextBoxEditState = (Boolean) getActionValue(422);
            boolean isSupportAsr = AsrUtil.isSupportAsr(activity);

            // The expanded state wins over the editing state. The editing lookups above still run,
            // so an active mediator and view are required even when expanded.
            if (expanded) {
                return isSupportAsr ? R.array.yozo_ui_quick_option_wp_edit_expanded_hiai :
                        R.array.yozo_ui_quick_option_wp_edit_expanded;
            }

            // The plain collapsed set is used only when neither flag is set. Either flag alone
            // selects the textbox set.
            if (!editing && !isTextBoxEditState) {
                return isSupportAsr ? R.array.yozo_ui_quick_option_wp_edit_collapsed_hiai :
                        R.array.yozo_ui_quick_option_wp_edit_collapsed;
            } else {
                return isSupportAsr ? R.array.yozo_ui_quick_option_wp_textbox_edit_collapsed_hiai :
                        R.array.yozo_ui_quick_option_wp_textbox_edit_collapsed;
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            System.out.println("onClick(View v):" + v);
            final int rid = v.getId();
            if (rid == R.id.yozo_ui_wp_option_id_font_name) {
                showOption(R.id.yozo_ui_wp_option_id_font_name);

            } else if (rid == R.id.yozo_ui_wp_option_id_para_line_space) {
                showOption(R.id.yozo_ui_wp_option_id_para_line_space);

            } else if (rid == R.id.yozo_ui_wp_option_id_text_style) {
                showOption(R.id.yozo_ui_wp_option_id_text_style);

            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupItemView, int groupId, int itemId) {
            System.out.println("onGroupCheckedChanged(OptionGroupItemView groupItemView, int groupId, int itemId):" + groupId + "," + itemId);
            // Dispatch uses the group view's own id; the groupId argument is only logged.
            final int groupRid = groupItemView.getId();

            if (groupRid == R.id.yozo_ui_wp_option_id_font_color) {
                // Fallback when the item id is not in FONT_COLOR_MAP. As an Android ARGB int this
                // is opaque black.
                int colorValue = 0xFF000000;
                for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                    if (itemId == FONT_COLOR_MAP[i][1]) {
                        colorValue = FONT_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(58, colorValue);

            } else if (groupRid == R.id.yozo_ui_wp_option_id_highlight_color) {
                // Fallback when the item id is not in HIGHLIGHT_COLOR_MAP. Unlike the font color,
                // -1 is what gets sent for an unknown item.
                int colorValue = -1;
                for (int i = 0; i < HIGHLIGHT_COLOR_MAP.length; i++) {
                    if (itemId == HIGHLIGHT_COLOR_MAP[i][1]) {
                        colorValue = HIGHLIGHT_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(493, colorValue);

            } else if (groupRid == R.id.yozo_ui_wp_option_id_item_bullets_numbers) {
                performAction(59, getBulletIndex(itemId));

            } else if (groupRid == R.id.yozo_ui_wp_option_id_para_hor_align) {
                // each alignment has its own action, switched on with 1
                if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_left) {
                    performAction(46, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_center) {
                    performAction(45, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_right) {
                    performAction(47, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_both) {
                    performAction(48, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_disperse) {
                    performAction(562, 1);
                }
            } else if (groupRid == R.id.yozo_ui_wp_option_id_columns) {
                // Each column count is the value of action 51. An item outside columns 1-4 sends
                // nothing.
                if (itemId == R.id.yozo_ui_wp_option_id_columns_1) {
                    performAction(51, COLUMUN_1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_columns_2) {
                    performAction(51, COLUMUN_2);
                } else if (itemId == R.id.yozo_ui_wp_option_id_columns_3) {
                    performAction(51, COLUMUN_3);
                } else if (itemId == R.id.yozo_ui_wp_option_id_columns_4) {
                    performAction(51, COLUMUN_4);
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupItemView, int itemId, boolean checked) {
            System.out.println("onItemCheckedChanged(OptionGroupItemView groupItemView, int itemId, boolean checked):" + itemId + "," + checked);
            final int rid = groupItemView.getId();

            if (rid == R.id.yozo_ui_wp_option_id_font_style) {
                if (itemId == R.id.yozo_ui_wp_option_id_font_bold) {
                    // The checked state is passed through, so unchecking sends false to the same
                    // action.
                    performAction(53, checked);

                } else if (itemId == R.id.yozo_ui_wp_option_id_font_italic) {
                    performAction(54, checked);

                } else if (itemId == R.id.yozo_ui_wp_option_id_font_underline) {
                    performAction(57, checked);

                } else if (itemId == R.id.yozo_ui_wp_option_id_font_strickout) {
                    performAction(56, checked);

                }
            }
       }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupItemView, int itemId) {
            System.out.println("onItemClicked(OptionGroupItemView groupItemView, int itemId):" + itemId);
            final int rid = groupItemView.getId();

            if (rid == R.id.yozo_ui_wp_option_id_font_color) {
                if (itemId == R.id.yozo_ui_wp_option_id_font_color_more) {
                    showOption(R.id.yozo_ui_wp_option_id_font_color_more);
                }
            } else if (rid == R.id.yozo_ui_wp_option_id_highlight_color) {
                if (itemId == R.id.yozo_ui_wp_option_id_highlight_color_more) {
                    showOption(R.id.yozo_ui_wp_option_id_highlight_color_more);
                }
            } else if (rid == R.id.yozo_ui_wp_option_id_item_bullets_numbers) {
                if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_numbers_more) {
                    showOption(R.id.yozo_ui_wp_option_id_item_bullets_numbers_more);
                }
            } else if (rid == R.id.yozo_ui_wp_option_id_para_indent) {
                if (itemId == R.id.yozo_ui_wp_option_id_para_indent_decrease) {
                    // The indent actions take no value, only the step direction chosen by the
                    // action number.
                    performAction(380, null);

                } else if (itemId == R.id.yozo_ui_wp_option_id_para_indent_increase) {
                    performAction(381, null);

                }
            }
        }

        @Override
        public void onQuickOptionClicked(int quickOptionId) {
            if (quickOptionId == R.id.yozo_ui_quick_option_wp_soft_input) {
                performAction(566, null);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_font_attr) {
                optionView.setExpanded(true);
                // Font attributes open at the font name item, and paragraph attributes open at
                // bullets and numbers.
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_font_name);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_para_attr) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_item_bullets_numbers);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_insert) {
                optionView.setExpanded(true);
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_insert);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_sign) {
                optionView.setExpanded(true);
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_sign);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_id_sound_input) {
                //语音输入
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_main_option_id_sound_input);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker picker, float value) {
            final int rid = picker.getId();
            if (rid == R.id.yozo_ui_wp_option_id_font_size) {
                // The label shows the value truncated to an int, while the exact float is sent.
                // For example, 10.5 displays as "10" and 10.5 reaches action 124.
                fontSizeText.setText(((int) value) + "");
                performAction(124, value);
            }
        }
    }
}
