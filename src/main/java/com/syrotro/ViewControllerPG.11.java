package com.syrotro;

import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.editor.view.EditorView;
import emo.main.MainApp;

public class ViewControllerPG extends ViewControllerBase {

    /**
     * setViewState shows the text editing section only when this is 2, and the slide section
     * otherwise.
     */
    private int editMode = 0;

    /**
     * Option page for presentation editing. It listens to its own controls, forwards user changes
     * as actions, and refreshes the controls from current values in setViewState.
     */
    private class PgEditOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback, OptionGroupRecyclerView.Callback {
        private View detailView;
        private TextView fontSizeText;
        /**
         * Each row pairs a resolved color value with its swatch id. setViewState matches on column
         * 0 to check a swatch, and onGroupCheckedChanged matches on column 1 to send a color, so
         * every swatch in the layout needs a row here.
         */
        private final int[][] FONT_COLOR_MAP = {
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_black),
                        R.id.yozo_ui_pg_option_id_font_color_black
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_blue),
                        R.id.yozo_ui_pg_option_id_font_color_blue
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_green),
                        R.id.yozo_ui_pg_option_id_font_color_green
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_yellow),
                        R.id.yozo_ui_pg_option_id_font_color_yellow
                },
                new int[]{
                        activity.getResources().getColor(R.color.yozo_ui_color_red),
                        R.id.yozo_ui_pg_option_id_font_color_red
                }
        };

        PgEditOption() {
            super(true);

            // Inflated once and returned by every getView call; all listeners on its children are
            // wired only in this constructor.
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_edit, null);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_format).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_templet).setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_name).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_size).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_para_line_space).setOnClickListener(this);
            fontSizeText = (TextView) detailView.findViewById(R.id.current_font_size);

            // The font size id is both a click target above and the number picker whose changes
            // set the size.
            HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_size);
            picker.setCallback(this);
            OptionGroupRecyclerView optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_style);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_color);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_para_hor_align);
            optionGroupView.setCallback(this);

            optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_para_indent);
            optionGroupView.setCallback(this);
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            if (expanded) {
                // The _hiai arrays are used only when AsrUtil.isSupportAsr is true, for both the
                // expanded and the collapsed bar.
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_pg_edit_expanded_hiai : R.array.yozo_ui_quick_option_pg_edit_expanded;
            } else {
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_pg_edit_collapsed_hiai : R.array.yozo_ui_quick_option_pg_edit_collapsed;
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object obj) {

            //编辑模式为2时显示文本编辑项，否则显示幻灯片编辑项
            if (editMode == 2) {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_slide_edit).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_text_edit).setVisibility(View.VISIBLE);
            } else {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_text_edit).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_pg_option_id_slide_edit).setVisibility(View.VISIBLE);
            }

            // The array read here has fixed slots: 0 font size, 1 font name, 2 color, 3 to 6 bold,
            // italic, underline and strikeout, 7 alignment, 10 line spacing. When it is null, none
            // of the text controls are refreshed and they keep their last state.
            Object[] values = (Object[]) getActionValue(52);
            if (values != null) {
                //字体名称
                String fontName = (String) values[1];
                OptionGroupButton fontNameView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_name);
                fontNameView.setText(fontName);
                //字体大小
                int fontSize = (int) values[0];
                HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_size);
                // A size of 0 blanks the label and clears the picker instead of selecting 0, so it
                // reads as no value.
                if (fontSize == 0) {
                    fontSizeText.setText("");
                    picker.clearSelectedValue();
                } else {
                    fontSizeText.setText(fontSize + "");
                    picker.setSelectedValue(fontSize);
                }
                OptionGroupRecyclerView optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_style);
                //字体粗体
                boolean bold = (boolean) values[3];
                //字体斜体
                boolean italic = (boolean) values[4];
                //字体下划线
                boolean underline = (boolean) values[5];
                //字体删除线
                boolean strickout = (boolean) values[6];
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_bold, bold);
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_italic, italic);
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_underline, underline);
                optionGroupView.setItemChecked(R.id.yozo_ui_pg_option_id_edit_font_strickout, strickout);

                Integer fontColor = (Integer) values[2];

                // Stays -1 when the color is null or matches no swatch, so the whole color group
                // ends up unchecked.
                int checkedId = -1;
                optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_font_color);
                if (fontColor != null) {
                    for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                        // fontColor is unboxed for this comparison; null never reaches here
                        // because of the check above.
                        if (fontColor == FONT_COLOR_MAP[i][0]) {
                            checkedId = FONT_COLOR_MAP[i][1];
                            break;
                        }
                    }
                }
                optionGroupView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_font_color_group, checkedId);

                //行间距
                float lineSpaceValue = (float) values[10];

                TextView lineSpaceView = (TextView) detailView.findViewById(R.id.line_space_size);
                // Both 0 and -1 hide the spacing label. Any other value is shown as the float's
                // text, e.g. 1.5 shows "1.5".
                if (lineSpaceValue == 0 || lineSpaceValue == -1) {
                    lineSpaceView.setText("");
                    lineSpaceView.setVisibility(View.GONE);
                } else {
                    lineSpaceView.setText(lineSpaceValue + "");
                    lineSpaceView.setVisibility(View.VISIBLE);
                }

                //段落对齐方式
                int align = (int) values[7];
                OptionGroupRecyclerView paraAlign = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_para_hor_align);
                int currentAlignCheckedId = -1;
                // Alignment codes 0 to 4 map to left, center, right, justify and distribute. Any
                // other code leaves -1, so nothing is checked. onGroupCheckedChanged sends the
                // same codes back.
                switch (align) {
                    case 0:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_left;//左对齐
                        break;
                    case 1:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_center;//居中
                        break;
                    case 2:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_right;//右对齐
                        break;
                    case 3:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_both;//两端对齐
                        break;
                    case 4:
                        currentAlignCheckedId = R.id.yozo_ui_pg_option_id_para_hor_align_disperse;//分散对齐
                        break;
                }
                paraAlign.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_para_hor_align_group, currentAlignCheckedId);
            }

            // Bullets are refreshed apart from the text values. Null leaves the bullet group
            // untouched, and a code outside 1 to 5 clears its check.
            Integer itemBulletNumber = (Integer) getActionValue(59);
            OptionGroupRecyclerView optionGroupView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers);
            if (itemBulletNumber != null) {
                int currentCheckedId = -1;
                switch (itemBulletNumber) {
                    case 1:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_01;
                        break;
                    case 2:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_02;
                        break;
                    case 3:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_03;
                        break;
                    case 4:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_04;
                        break;
                    case 5:
                        currentCheckedId = R.id.yozo_ui_pg_option_id_item_bullets_05;
                        break;
                    default:
                        break;
                }
                optionGroupView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_item_bullets_numbers_group, currentCheckedId);
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_format) {
                showOption(R.id.yozo_ui_pg_option_id_edit_format);
            } else if (id == R.id.yozo_ui_pg_option_id_edit_templet) {
                showOption(R.id.yozo_ui_pg_option_id_edit_templet);
            } else if (id == R.id.yozo_ui_pg_option_id_edit_font_name) {
                showOption(R.id.yozo_ui_pg_option_id_edit_font_name);
            } else if (id == R.id.yozo_ui_pg_option_id_para_line_space) {
                showOption(R.id.yozo_ui_pg_option_id_para_line_space);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker numberPicker, float value) {
            int id = numberPicker.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_font_size) {
                System.out.println("HorizontalNumberPicker:" + value);
                // The label shows the value cut to a whole number, e.g. 10.5 shows "10", while the
                // action receives the full float.
                fontSizeText.setText((int) value + "");
                ViewControllerPG.this.performAction(124, value);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupItemView, int itemId, boolean checked) {

            if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_font_style) {
                int actionTag = 0;
                if (itemId == R.id.yozo_ui_pg_option_id_edit_font_bold) {
                    actionTag = 53;
                } else if (itemId == R.id.yozo_ui_pg_option_id_edit_font_italic) {
                    actionTag = 54;
                } else if (itemId == R.id.yozo_ui_pg_option_id_edit_font_strickout) {
                    actionTag = 56;
                } else if (itemId == R.id.yozo_ui_pg_option_id_edit_font_underline) {
                    actionTag = 57;
                } else {
                    // Items other than the four style ids send nothing.
                    return;
                }
                ViewControllerPG.this.performAction(actionTag, checked);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupItemView, int groupId, int itemId) {
            System.out.println("onGroupCheckedChanged(OptionGroupItemView groupItemView, int groupId, int itemId):" + groupId + "," + itemId);
            if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_font_color) {
                // Opaque black is sent when the picked item matches no row of FONT_COLOR_MAP.
                int color = 0xFF000000;
                for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                    if (itemId == FONT_COLOR_MAP[i][1]) {
                        color = FONT_COLOR_MAP[i][0];
                        break;
                    }
                }
                ViewControllerPG.this.performAction(58, color);
            } else if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers) {
                int bulletNumber = -1;
                if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_01) {
                    bulletNumber = 1;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_02) {
                    bulletNumber = 2;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_03) {
                    bulletNumber = 3;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_04) {
                    bulletNumber = 4;
                } else if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_05) {
                    bulletNumber = 5;
                }else {
                    return;
                }
                // This goes through activity.performAction, while the other changes on this page
                // go through the controller's performAction.
                activity.performAction(59, bulletNumber);

            } else if (groupItemView.getId() == R.id.yozo_ui_pg_option_id_edit_para_hor_align) {
                int value = -1;
                // Each alignment has its own action tag and also carries the code setViewState
                // reads back, e.g. center sends tag 45 with value 1.
                int actionTag = 0;
                if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_left) {
                    actionTag = 46;
                    value = 0;
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_center) {
                    actionTag = 45;
                    value = 1;
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_right) {
                    actionTag = 47;
                    value = 2;
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_both) {
                    actionTag = 48;
                    value = 3;
                }else if (itemId == R.id.yozo_ui_pg_option_id_para_hor_align_disperse) {
                    actionTag = 562;
                    value = 4;
                }else {
                    return;
                }

                ViewControllerPG.this.performAction(actionTag, value);
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupItemView, int itemId) {
            int id = groupItemView.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_item_bullets_numbers) {
                // Only the "more" entries open a further page here; picks of a single bullet or
                // color arrive through onGroupCheckedChanged.
                if (itemId == R.id.yozo_ui_pg_option_id_item_bullets_numbers_more) {
                    ViewControllerPG.this.showOption(R.id.yozo_ui_pg_option_id_item_bullets_numbers_more);
                }
            } else if (id == R.id.yozo_ui_pg_option_id_edit_font_color) {
                if (itemId == R.id.yozo_ui_pg_option_id_font_color_more) {
                    ViewControllerPG.this.showOption(R.id.yozo_ui_pg_option_id_font_color_more);
                }
            } else if (id == R.id.yozo_ui_pg_option_id_edit_para_indent) {
                // Indent decrease and increase send actions 380 and 381 with no value.
                if (itemId == R.id.yozo_ui_pg_option_id_para_indent_decrease) {
                    ViewControllerPG.this.performAction(380, null);
                } else if (itemId == R.id.yozo_ui_pg_option_id_para_indent_increase) {
                    ViewControllerPG.this.performAction(381, null);
                }
            }

        }

        @Override
        public void onQuickOptionClicked(int actionId) {
            if (actionId == R.id.yozo_ui_quick_option_id_pg_soft_input) {
                System.out.println("键盘");
            } else if (actionId == R.id.yozo_ui_quick_option_id_pg_copy) {
                System.out.println("复制");

            } else if (actionId == R.id.yozo_ui_quick_option_id_pg_paste) {
                System.out.println("黏贴");
            } else if (actionId == R.id.yozo_ui_quick_option_id_pg_find) {
                // The hosting activity must be an AppFrameActivity, or this cast throws
                // ClassCastException.
                final AppFrameActivity activity = (AppFrameActivity) ViewControllerPG.this.activity;
                activity.showFindLayout(0);
            }else if (actionId == R.id.yozo_ui_quick_option_id_sound_input) {
                // Editing is started only when the active view exists and is not already editing.
                // The sound input page is shown even when the view is null.
                optionView.setExpanded(true);
                EditorView view = MainApp.getInstance().getActiveMediator().getView();

                if (view != null) {
                    if (!view.isEditing()) {
                        MainApp.getInstance().getActiveMediator().getView().beginEdit(false);
                    }
                }
                showOption(R.id.yozo_ui_main_option_id_sound_input);
            }
        }
    }

}
