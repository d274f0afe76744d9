package com.syrotro;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.android.b.a.g;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.main.MainApp;

/**
 * Base for the option pages below. The inner option classes read the activity from it and go
 * through its showOptionForResult, getActionValue and performAction, so these pages only work
 * while bound to a live controller.
 */
public abstract class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback, View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener,
        SelecetSavePathBaseDialog.SaveClickCallback, CompoundButton.OnCheckedChangeListener,
        OptionView.Callback
{

    /**
     * Grid of twelve chart type buttons. operType is the only state kept between visits. It stays
     * 0 until a state or result sets it, and only the value 1 makes the current chart type show as
     * highlighted.
     */
    protected class ChartTypeOption extends OptionAbstract implements View.OnClickListener
    {

        private View detailView;
        private int operType;
        private OptionGroupButton type0Button;
        private OptionGroupButton type10Button;
        private OptionGroupButton type11Button;
        private OptionGroupButton type1Button;
        private OptionGroupButton type2Button;
        private OptionGroupButton type3Button;
        private OptionGroupButton type4Button;
        private OptionGroupButton type5Button;
        private OptionGroupButton type6Button;
        private OptionGroupButton type7Button;
        private OptionGroupButton type8Button;
        private OptionGroupButton type9Button;

        // Clears the highlight of every chart type button
        private void initState()
        {
            type0Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type1Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type2Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type3Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type4Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type5Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type6Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type7Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type8Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type9Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type10Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type11Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
        }

        public View getView()
        {
            return detailView;
        }

        public void onClick(View view)
        {
            // Every button shares this listener, so the button's tag is what tells the subtype
            // page which chart type was tapped. The current operType travels with it as the first
            // element.
            showOptionForResult(com.syrotro.office.ui.phone.R.id.yozo_ui_option_id_chart_type_subtype, new Object[] {operType, view.getTag()});
        }

        void onResult(int id, Object result)
        {
            // A null result keeps the previous operType rather than resetting it.
            if(result != null)
                operType = ((Integer)result).intValue();
        }

        void setViewState(Object state)
        {
            if(state != null)
                operType = ((Integer)state).intValue();
            // Clear every highlight before choosing one, so that at most one button is ever
            // marked, even when the operType check below fails.
            initState();
            if(operType == 1)
            {
                // Highlight the button of the current chart type
                OptionGroupButton selectedButton;
                // Only element 0 of the returned array is read. Values 0 to 11 pick typeNButton
                // with the same number.
                switch(((int[])ViewControllerBase.this.getActionValue(0x9c))[0])
                {
                case 0:
                    selectedButton = type0Button;
                    break;
                case 1:
                    selectedButton = type1Button;
                    break;
                case 2:
                    selectedButton = type2Button;
                    break;
                case 3:
                    selectedButton = type3Button;
                    break;
                case 4:
                    selectedButton = type4Button;
                    break;
                case 5:
                    selectedButton = type5Button;
                    break;
                case 6:
                    selectedButton = type6Button;
                    break;
                case 7:
                    selectedButton = type7Button;
                    break;
                case 8:
                    selectedButton = type8Button;
                    break;
                case 9:
                    selectedButton = type9Button;
                    break;
                case 10:
                    selectedButton = type10Button;
                    break;
                case 11:
                    selectedButton = type11Button;
                    break;
                default:
                    // An unknown chart type leaves all buttons cleared instead of highlighting
                    // one.
                    return;
                }
                selectedButton.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_option_background_color_pressed));
            }
        }

        ChartTypeOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_name_chart_type));
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_chart_type, null);
            type0Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_0);
            type1Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_1);
            type2Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_2);
            type3Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_3);
            type4Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_4);
            type5Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_5);
            type6Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_6);
            type7Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_7);
            type8Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_8);
            type9Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_9);
            type10Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_10);
            type11Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_11);
            type0Button.setOnClickListener(this);
            type1Button.setOnClickListener(this);
            type2Button.setOnClickListener(this);
            type3Button.setOnClickListener(this);
            type4Button.setOnClickListener(this);
            type5Button.setOnClickListener(this);
            type6Button.setOnClickListener(this);
            type7Button.setOnClickListener(this);
            type8Button.setOnClickListener(this);
            type9Button.setOnClickListener(this);
            type10Button.setOnClickListener(this);
            type11Button.setOnClickListener(this);
        }
    }

    /**
     * Page of twelve line styles. Each pick is sent back as an {Integer style id, Float width}
     * pair. The three arrays are read at the same index, so they must stay the same length and in
     * the same order as style01 to style12.
     */
    public class SsEditCellBorderStyleOption extends OptionAbstract
        implements OptionGroupRecyclerView.Callback
    {

        private View detailView;
        public final int BORDER_LINE_STYLE_IDS[] = {
            0, 1, 2, 2, 4, 5, 2, 4, 5, 0, 
            0, 6
        };
        /**
         * Each entry is one more than the entry at the same index in BORDER_LINE_STYLE_IDS. For
         * example, index 3 gives 2 there and 3 here, and index 11 gives 6 and 7.
         */
        public final int BORDER_LINE_STYLE_IDS_TABLE[] = {
            1, 2, 3, 4, 5, 6, 3, 5, 6, 1, 
            1, 7
        };
        public final float BORDER_LINE_THNS[] = {
            0.75F, 0.25F, 0.25F, 0.5F, 0.5F, 0.75F, 1.5F, 1.5F, 1.5F, 1.5F, 
            2.25F, 0.75F
        };

        void setViewState(Object state)
        {
        }

        public void onItemClicked(OptionGroupRecyclerView view, int itemId)
        {
        }

        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemId, boolean checked)
        {
        }

        public View getView()
        {
            return detailView;
        }

        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int groupId, int checkedId)
        {
            if(groupId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style_group)
            {
                int styleIndex;
                // The style ids map in order to indexes 0 to 11. Any other id falls back to 0, so
                // the array lookups below always stay in range.
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style01)
                    styleIndex = 0;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style02)
                    styleIndex = 1;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style03)
                    styleIndex = 2;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style04)
                    styleIndex = 3;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style05)
                    styleIndex = 4;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style06)
                    styleIndex = 5;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style07)
                    styleIndex = 6;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style08)
                    styleIndex = 7;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style09)
                    styleIndex = 8;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style10)
                    styleIndex = 9;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style11)
                    styleIndex = 10;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style12)
                    styleIndex = 11;
                else
                    styleIndex = 0;
                // Only the style id depends on the application type. Width comes from
                // BORDER_LINE_THNS in both cases, so index 6 gives width 1.5 with id 2 or with id
                // 3.
                if(ViewControllerBase.this.activity.getApplicationType() == 0)
                    setResult(new Object[] {
                        Integer.valueOf(BORDER_LINE_STYLE_IDS[styleIndex]), Float.valueOf(BORDER_LINE_THNS[styleIndex])
                    });
                else
                    setResult(new Object[] {
                        Integer.valueOf(BORDER_LINE_STYLE_IDS_TABLE[styleIndex]), Float.valueOf(BORDER_LINE_THNS[styleIndex])
                    });
            }
        }

        SsEditCellBorderStyleOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_cell_border_style));
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_edit_cell_border_style, null);
            OptionGroupRecyclerView styleView = (OptionGroupRecyclerView)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style);
            // style01 is checked at first, but that only marks the item. No result is sent until
            // the user changes the checked item.
            styleView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style_group, com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style01);
            styleView.setCallback(this);
        }
    }

    /**
     * Applies a border with the color, style and width held here. The color and style are updated
     * through the sub-pages that onClick opens.
     */
    public class SsEditCellBorderOption extends OptionAbstract
        implements View.OnClickListener, OptionGroupRecyclerView.Callback
    {

        private View detailView;
        // Maps the chosen border index to the table border index
        private final int TABLE_Border_INDEX[] = {
            0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 
            11, 12
        };
        public int mBorderLineColor;
        private int mBorderLineStyle;
        private float mBorderLineWidthValue;
        private int type;

        public void onClick(View view)
        {
            // The clicked view's id doubles as the sub-page id. onResult relies on this by
            // comparing against the same color and style ids.
            showOptionForResult(view.getId(), null);
        }

        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemId, boolean checked)
        {
        }

        public void onItemClicked(OptionGroupRecyclerView view, int itemId)
        {
            if(view.getId() == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_group_all)
            {
                int borderIndex;
                // The border items map in order to indexes 0 to 11. Any other id falls back to 0,
                // which is also the "all border" index, so TABLE_Border_INDEX is never indexed out
                // of range.
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_all_border)
                    borderIndex = 0;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_outside_border)
                    borderIndex = 1;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_inside_border)
                    borderIndex = 2;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_border_none)
                    borderIndex = 3;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_top_border)
                    borderIndex = 4;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_bottom_border)
                    borderIndex = 5;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_left_border)
                    borderIndex = 6;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_right_border)
                    borderIndex = 7;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_horizontal_border)
                    borderIndex = 8;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_vertical_border)
                    borderIndex = 9;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_right_oblique_border)
                    borderIndex = 10;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_left_oblique_border)
                    borderIndex = 11;
                else
                    borderIndex = 0;
                ViewControllerBase controller;
                Object args[];
                // Only type 0 sends the translated table index, for example outside border 1
                // becomes 3 and inside border 2 becomes 13. The no-argument constructor leaves
                // type at -1, so that path and every other type send the raw index.
                if(type == 0)
                {
                    controller = ViewControllerBase.this;
                    args = (new Object[] {
                        TABLE_Border_INDEX[borderIndex], Integer.valueOf(mBorderLineColor), Integer.valueOf(mBorderLineStyle), Float.valueOf(mBorderLineWidthValue)
                    });
                } else
                {
                    controller = ViewControllerBase.this;
                    args = (new Object[] {
                        Integer.valueOf(borderIndex), Integer.valueOf(mBorderLineColor), Integer.valueOf(mBorderLineStyle), Float.valueOf(mBorderLineWidthValue)
                    });
                }
                // The action arguments are always in the order border index, color, style, width.
                controller.performAction(0x8e, args);
            }
        }

        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int groupId, int checkedId)
        {
        }

        void onResult(int id, Object result)
        {
            if(id == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color)
            {
                // A null color result resets to the default color instead of keeping the last
                // choice.
                mBorderLineColor = result != null ? ((Integer)result).intValue() : g.j.d();
            } else
            if(id == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style)
            {
                // Expects the {Integer, Float} pair that SsEditCellBorderStyleOption passes to
                // setResult. Both values are replaced together.
                Object values[] = (Object[])result;
                mBorderLineStyle = ((Integer)values[0]).intValue();
                mBorderLineWidthValue = ((Float)values[1]).floatValue();
            }
        }

        void setViewState(Object state)
        {
        }

        public View getView()
        {
            return detailView;
        }

        SsEditCellBorderOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_title_cell_border));
            type = -1;
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_edit_cell_border, null);
            OptionGroupRecyclerView groupView = (OptionGroupRecyclerView)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_group_all);
            groupView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_ss_cell_border_group_all);
            groupView.setCallback(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style).setOnClickListener(this);
            // The style page starts with style01 checked, which has width 0.75. This page starts
            // at width 0.5 until a style result arrives.
            mBorderLineColor = g.j.d();
            mBorderLineStyle = 0;
            mBorderLineWidthValue = 0.5F;
        }

        SsEditCellBorderOption(int type)
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_title_cell_border));
            this.type = -1;
            this.type = type;
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_edit_cell_border, null);
            OptionGroupRecyclerView groupView = (OptionGroupRecyclerView)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_group_all);
            groupView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_ss_cell_border_group_all);
            groupView.setCallback(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style).setOnClickListener(this);
            ((OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color)).setIconRes(MainApp.getInstance().getAppType() == 1
                    ? com.syrotro.office.ui.phone.R.drawable.yozo_ui_option_icon_wp_cell_border_line_color
                    : com.syrotro.office.ui.phone.R.drawable.yozo_ui_option_icon_pg_cell_border_line_color);
            mBorderLineColor = g.j.d();
            // Starts at style 1, while the no-argument constructor starts at 0. Width starts at
            // 0.5 in both.
            mBorderLineStyle = 1;
            mBorderLineWidthValue = 0.5F;
        }
    }

    /**
     * Shared page for an object's border width. Subclasses supply the current width and apply
     * changes, and this class only keeps the picker in step.
     */
    abstract class ObjectBorderWidthOption extends OptionAbstract
        implements HorizontalNumberPicker.Callback
    {

        private View detailView;
        private HorizontalNumberPicker selectBorderWidth;

        /**
         * The passed state is ignored, because the width always comes from getBorderWidth. A null
         * width leaves the picker at whatever value it last showed.
         */
        void setViewState(Object state)
        {
            Float borderWidth = getBorderWidth();
            if(borderWidth != null)
            {
                System.out.println((new StringBuilder()).append("select value:").append(borderWidth).toString());
                selectBorderWidth.setSelectedValue(borderWidth.floatValue());
            }
        }

        public View getView()
        {
            return detailView;
        }

        public void onValueChanged(HorizontalNumberPicker picker, float value)
        {
            // Only changes from the width picker are forwarded, so another picker with this
            // callback would not change the border.
            if(picker.getId() == com.syrotro.office.ui.phone.R.id.yozo_ui_option_id_objec_border_width_select)
                onBorderWidthChanged(value);
        }

        abstract Float getBorderWidth();

        abstract void onBorderWidthChanged(float width);

        ObjectBorderWidthOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_pg_option_text_object_border_width));
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_object_border_width, null);
            selectBorderWidth = (HorizontalNumberPicker)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_option_id_objec_border_width_select);
            // The callback is registered only after the picker is found in the inflated layout.
            // Values set later through setViewState go to this same picker.
            selectBorderWidth.setCallback(this);
        }
    }

}
