package com.syrotro;
import android.content.res.Resources;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.ui.widget.StrokePreviewDrawable;

public class ViewControllerPG extends ViewControllerBase {

    /**
     * This option page drives the sign pen's finger mode, type, color and width through actions
     * 434 to 444. It also acts as the data source for the width preview list.
     */
    private class PgSignOption extends OptionAbstract implements View.OnClickListener, OptionGroupAdapterAbstract.GetDataCallback, OptionGroupRecyclerView.Callback, OptionGroupCheckbox.OnCheckedChangeListener {

        private View detailView;
        private OptionGroupRecyclerView signWidthView;
        private int signType = 0;
        private int signColor = 0xFF000000;
        private float[] PEN_SIZE_MAP_1 = {2.25F, 3, 4.5F, 9, 13.5F, 18};
        private float[] PEN_SIZE_MAP_2 = {9, 13.5F, 18, 22.5F, 27, 31.5F};

        PgSignOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_sign, null);

            final OptionGroupRecyclerView signTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type);
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_use_finger)).setOnCheckedChangeListener(this);
            signTypeView.setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_color)).setCallback(this);
            signWidthView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_size);
            signWidthView.setCallback(this);

            // 更新画笔预览
            refreshStrokePreview(0, 0xFF444444, false);
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkbox, boolean isChecked) {
            int id = checkbox.getId();
            if (id == R.id.yozo_ui_pg_option_id_sign_use_finger) {
                // The mapping is inverted: checked sends 0 and unchecked sends 1. setViewState
                // reverses it by checking the box for any value other than 1.
                performAction(444, !isChecked ? 1 : 0);
            }
        }

        /**
         * 初始化画笔类型工具选项
         *
         * @param reset 为 true 时总是读取画笔类型
         */
        private int initSignTypeGroupItemState(boolean reset) {
            OptionGroupRecyclerView signTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type);
            int useRubber = (int) activity.getActionValue(440);
            // When reset is false and action 440 reads 0, the type group is left untouched and -1
            // is returned. Types other than 0 and 1 also return -1.
            if (!reset && useRubber == 0) {
                return -1;
            }
            int signType = (int) activity.getActionValue(434);
            if (signType == 0) {
                signTypeView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_pen);
                return 0;
            } else if (signType == 1) {
                signTypeView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_fluorescent);
                return 1;
            }
            return -1;
        }

        /**
         * 初始化画笔颜色工具选项
         *
         * @param reset 是否只复位状态
         */
        private int initSignColorGroupItemState(boolean reset) {
            OptionGroupRecyclerView signColorView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_color);
            // With reset, the color selection is cleared and -1 is returned. Callers pass it only
            // to a refreshStrokePreview call that also resets, which returns before using it.
            if (reset) {
                signColorView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_color_group, -1);
                return -1;
            }
            int color = (int) activity.getActionValue(436);
            int checkedId;
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_black)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_black;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_red)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_red;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_blue)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_blue;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_green)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_green;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_yellow)) {
                checkedId = R.id.yozo_ui_pg_option_id_sign_color_yellow;
            } else {
                signColorView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_color_group, -1);
                return color;
            }
            signColorView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_color_group, checkedId);
            return color;
        }

        /**
         * 更新画笔预览
         *
         * @param signType  画笔类型
         * @param signColor 画笔颜色
         * @param reset     是否复位画笔粗细工具选项
         */
        private void refreshStrokePreview(Integer signType, Integer signColor, boolean reset) {
            if (reset) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_width_group, -1);
                return;
            }
            // The width list is rebound only when the type or color actually changes, because
            // getItemCount and getItem read these fields. A null argument leaves its field as it
            // is.
            if ((signType != null && signType != this.signType) || (signColor != null && signColor != this.signColor)) {
                if (signType != null) {
                    // The fields must be updated before setData, or the list would redraw with the
                    // old type or color.
                    this.signType = signType;
                }
                if (signColor != null) {
                    this.signColor = signColor;
                }
                signWidthView.setData(this);
            }

            int penWidth = (int) activity.getActionValue(437);
            // Action 437 holds a position in the six-entry size map. Any value outside 0..5 clears
            // the selection instead of indexing past the arrays.
            if (penWidth >= 0 && penWidth <= 5) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_width_group, penWidth);
            } else {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_width_group, -1);
            }
        }

        @Override
        void setViewState(Object extra) {
            // 是否分屏控制
            int useFinger = (int) getActionValue(444);
            // A value of -1 means unset. It is seeded from the activity and written back, so later
            // reads see a stored value.
            if (useFinger == -1) {
                useFinger = activity.isSplitControl();
                performAction(444, useFinger);
            }
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_use_finger)).setChecked(useFinger != 1);

            // 画笔类型
            final int signType = initSignTypeGroupItemState(true);

            // 画笔颜色
            final int signColor = initSignColorGroupItemState(false);

            // 画笔粗细
            if (signType != -1 && signColor != -1) {
                refreshStrokePreview(signType, signColor, false);
            }
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            return expanded ? 0 : R.array.yozo_ui_quick_option_pg_sign_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getItemCount() {
            // Both maps have six entries, so the count is six for every type.
            return signType == 1 ? PEN_SIZE_MAP_2.length : PEN_SIZE_MAP_1.length;
        }

        @Override
        public Object getItem(int position) {
            Resources resources = activity.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.yozo_ui_title_button_size);
            // The highlighter type (1) uses the larger map. For example, position 2 draws 4.5 for
            // the pen and 18 for the highlighter.
            StrokePreviewDrawable drawable = new StrokePreviewDrawable(this.signType, this.signColor, signType == 1 ? PEN_SIZE_MAP_2[position] : PEN_SIZE_MAP_1[position], width);
            // The item id is the position itself. That is why the checked id in the width group,
            // and the value sent to action 437, is a size index.
            return new Object[]{position, R.id.yozo_ui_pg_option_id_sign_width_group, drawable};
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int groupId, int checkedItemId) {
            int id = groupView.getId();
            if (id == R.id.yozo_ui_pg_option_id_sign_pen_type) {
                if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_pen) {
                    performAction(434, 0);

                    // Reading the color back also re-syncs the color group with action 436.
                    refreshStrokePreview(0, initSignColorGroupItemState(false), false);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_fluorescent) {
                    performAction(434, 1);

                    refreshStrokePreview(1, initSignColorGroupItemState(false), false);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_rubber) {
                    performAction(438, null);
                    // The type and color arguments are ignored here, because reset returns before
                    // the fields change. Only the width selection is cleared.
                    refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                }
            } else if (id == R.id.yozo_ui_pg_option_id_sign_pen_color) {
                // 初始化画笔类型工具选项
                initSignTypeGroupItemState(false);

                int color;
                if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_red) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (checkedItemId == R.id.yozo_ui_pg_option_id_sign_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else {
                    // Items that are not presets leave the color unchanged.
                    return;
                }
                // The cached field type is kept; only the color changes.
                refreshStrokePreview(signType, color, false);
                performAction(436, color);
            } else if (id == R.id.yozo_ui_pg_option_id_sign_pen_size) {
                // 初始化画笔类型工具选项
                initSignTypeGroupItemState(false);

                // 初始化画笔颜色工具选项
                initSignColorGroupItemState(false);

                // checkedItemId here is a position from getItem, not a resource id.
                performAction(437, checkedItemId);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupView, int checkedItemId, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupView, int clickedItemId) {
            // 初始化画笔类型工具选项
            initSignTypeGroupItemState(false);

            if (groupView.getId() == R.id.yozo_ui_pg_option_id_sign_pen_color && clickedItemId == R.id.yozo_ui_pg_option_id_sign_color_more) {
                showOption(R.id.yozo_ui_pg_option_id_sign_color_more);
            }
        }

        @Override
        public void onQuickOptionClicked(int optionItemId) {
            if (optionItemId == R.id.yozo_ui_quick_option_sign_pen) {
                performAction(434, 0);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_pen);
                refreshStrokePreview(0, initSignColorGroupItemState(false), false);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_fluorescent) {
                performAction(434, 1);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_fluorescent);
                refreshStrokePreview(1, initSignColorGroupItemState(false), false);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_rubber) {
                performAction(438, null);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_pg_option_id_sign_type_group, R.id.yozo_ui_pg_option_id_sign_rubber);
                refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_stroke_size) {
                // The panel is expanded first so the size group exists on screen to scroll to.
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_pg_option_id_sign_pen_size);
            } else if (optionItemId == R.id.yozo_ui_quick_option_sign_color_more) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_pg_option_id_sign_color_more);
            }
        }
    }
}
