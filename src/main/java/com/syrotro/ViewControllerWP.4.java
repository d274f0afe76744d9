package com.syrotro;
import android.annotation.SuppressLint;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.ui.widget.StrokePreviewDrawable;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    private class WpSignOption extends OptionAbstract implements View.OnClickListener, OptionGroupAdapterAbstract.GetDataCallback, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        /**
         * Sizes for every type except 1. Both tables hold six entries, which is why the stored
         * width index is only accepted in the range 0 to 5 in refreshStrokePreview. Resizing
         * either table means changing that bound too.
         */
        private float[] PEN_SIZE_MAP_1 = new float[]{2.25F, 3.0F, 4.5F, 9.0F, 13.5F, 18.0F};
        /**
         * Sizes used only when signType is 1 (the fluorescent pen).
         */
        private float[] PEN_SIZE_MAP_2 = new float[]{9.0F, 13.5F, 18.0F, 22.5F, 27.0F, 31.5F};
        private int signType = 0;
        /**
         * This starts as opaque black. The constructor then passes 0xff444444, which differs from
         * it, so the first refresh always builds the width list.
         */
        private int signColor = 0xff000000;
        private View detailView;
        private OptionGroupRecyclerView signWidthView;

        @SuppressLint("InflateParams")
        WpSignOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_sign, null);
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_use_finger)).setOnCheckedChangeListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_color)).setCallback(this);
            signWidthView = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_size);
            signWidthView.setCallback(this);
            // Type 0 matches the field, but the colour does not. This forces setData and then
            // syncs the width selection from action 437.
            refreshStrokePreview(0, 0xff444444, false);
        }

        /**
         * With needToReset, this clears the colour selection and returns -1 without reading action
         * 436. Otherwise, a stored colour that matches no swatch clears the selection but is still
         * returned as is.
         */
        private int initSignColorGroupItemState(boolean needToReset) {
            OptionGroupRecyclerView colorGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_color);
            int color = -1;
            if (needToReset) {
                colorGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_color_group, color);
                return color;
            }
            color = (Integer) activity.getActionValue(436);
            int colorItemId = -1;
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_black)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_black;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_red)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_red;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_blue)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_blue;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_green)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_green;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_yellow)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_yellow;
            }
            colorGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_color_group, colorItemId);
            return color;
        }

        /**
         * Returns -1 and leaves the group untouched when not resetting and action 440 is 0.
         * Otherwise it mirrors action 434: 0 is the pen, 1 is fluorescent, and anything else
         * returns -1 with the group unchanged.
         */
        private int initSignTypeGroupItemState(boolean needToReset) {
            OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
            int penType = (Integer) activity.getActionValue(440);
            if (!needToReset && (penType == 0)) {
                return -1;
            }
            penType = (Integer) activity.getActionValue(434);
            if (penType == 0) {//表示签字笔选中
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_pen);
                return 0;
            } else if (penType == 1) {//荧光笔
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_fluorescent);
                return 1;
            }
            return -1;
        }

        /**
         * With the reset flag, only the width selection is cleared and both arguments are ignored.
         * Otherwise a null argument keeps the current field. The list is rebuilt only when the
         * type or colour actually changes.
         */
        private void refreshStrokePreview(Integer signType, Integer signColor, boolean needToResetWidthPreviewState) {
            if (needToResetWidthPreviewState) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_width_group, -1);
            } else {
                if ((signType != null && (signType != this.signType)) || (signColor != null && signColor != this.signColor)) {
                    //重新渲染签字笔宽度预览
                    if (signType != null) {
                        this.signType = signType;
                    }
                    if (signColor != null) {
                        this.signColor = signColor;
                    }
                    signWidthView.setData(this);
                }
                int checkItem = (Integer) activity.getActionValue(437);
                // Any index outside the six entries clears the selection.
                if (checkItem <0||checkItem>5) {
                    checkItem = -1;
                    signWidthView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_width_group, checkItem);
                } else {
                    signWidthView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_width_group, checkItem);
                }
            }

        }

        @Override
        void setViewState(Object viewState) {
            // A value of -1 means the setting was never stored. It is seeded from the activity and
            // written back so later reads see a real value.
            int touchEventSplitControl = (Integer) getActionValue(444);
            if (touchEventSplitControl == -1) {
                touchEventSplitControl = activity.isSplitControl();
                performAction(444, touchEventSplitControl);
            }
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_use_finger)).setChecked(touchEventSplitControl != 1);
            // The type is always re-read from action 434 here, while the colour is not reset.
            int singType = initSignTypeGroupItemState(true);
            int signColor = initSignColorGroupItemState(false);
            /**如果色号和类型上次选中则更新状态**/
            if (signColor != -1 && singType != -1) {
                refreshStrokePreview(singType, signColor, false);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isCollapsed) {
            // No quick option array is returned when collapsed.
            return isCollapsed ? 0 : R.array.yozo_ui_quick_option_wp_sign_collapsed;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox variable, boolean newValue) {
            int id = variable.getId();
            if (id == R.id.yozo_ui_wp_option_id_sign_use_finger) {
                performAction(444, newValue ? 0 : 1);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int position, boolean newValue) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int position, int checkedItem) {
            int id = group.getId();
            if (id == R.id.yozo_ui_wp_option_id_sign_pen_type) {
                int signType = -1;
                if (checkedItem == R.id.yozo_ui_wp_option_id_sign_pen) {
                    performAction(434, 0);
                    signType = 0;
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_fluorescent) {
                    performAction(434, 1);
                    signType = 1;
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_rubber) {
                    // The eraser keeps signType at -1, so the pen refresh below is skipped. Both
                    // the colour and width selections are cleared instead.
                    performAction(438, null);
                    refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                }
                if (signType != -1) {
                    refreshStrokePreview(signType, initSignColorGroupItemState(false), false);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_sign_pen_color) {
                // Re-syncs the type group before the colour changes, but only when action 440 is
                // nonzero.
                initSignTypeGroupItemState(false);
                int signColor;
                if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_black) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_red) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_blue) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_green) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_yellow) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else {
                    // Unknown items, such as the "more" entry, change nothing and trigger no
                    // action.
                    return;
                }
                // The field signType is passed, so only the colour can trigger a rebuild here. The
                // preview is refreshed before action 436 stores the new colour.
                refreshStrokePreview(signType, signColor, false);
                performAction(436, signColor);


            } else if (id == R.id.yozo_ui_wp_option_id_sign_pen_size) {
                initSignTypeGroupItemState(false);
                initSignColorGroupItemState(false);
                performAction(437, checkedItem);
            }
        }

        @Override
        public Object getItem(int position) {
            int previewDrawableSize = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_title_button_size);
            float signWidth;
            if (signType == 1) {
                // position comes from getItemCount, which uses the same table choice, so the index
                // stays in range.
                signWidth = PEN_SIZE_MAP_2[position];
            } else {
                signWidth = PEN_SIZE_MAP_1[position];
            }
            StrokePreviewDrawable drawable = new StrokePreviewDrawable(signType, signColor, signWidth, previewDrawableSize);
            // The adapter receives the position, the width group id and the preview drawable in
            // this order.
            return new Object[]{position, R.id.yozo_ui_wp_option_id_sign_width_group, drawable};
        }

        @Override
        public int getItemCount() {
            return signType == 1 ? PEN_SIZE_MAP_2.length : PEN_SIZE_MAP_1.length;
        }

        @Override
        public void onQuickOptionClicked(int optionId) {
            // 0 is the pen type. Only the pen and fluorescent branches fall through to the refresh
            // at the end.
            int type = 0;
            if (optionId == R.id.yozo_ui_quick_option_sign_pen) {
                performAction(434, type);
                OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_pen);
            } else if (optionId == R.id.yozo_ui_quick_option_sign_fluorescent) {
                type = 1;
                performAction(434, type);
                OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_fluorescent);

                //选中橡皮擦要取消其它选项状态
            } else if (optionId == R.id.yozo_ui_quick_option_sign_rubber) {
                // Selecting the eraser also clears the colour and width selections, then returns
                // before the pen refresh.
                performAction(438, null);
                OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_rubber);
                refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                return;
            } else if (optionId == R.id.yozo_ui_quick_option_sign_stroke_size) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_sign_pen_size);
                return;
            } else if (optionId == R.id.yozo_ui_quick_option_sign_color_more) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_sign_color_more);
                return;
            } else {
                return;
            }
            refreshStrokePreview(type, initSignColorGroupItemState(false), false);
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int position) {
            initSignTypeGroupItemState(false);
            if (group.getId() == R.id.yozo_ui_wp_option_id_sign_pen_color && position == R.id.yozo_ui_wp_option_id_sign_color_more) {
                showOption(R.id.yozo_ui_wp_option_id_sign_color_more);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
