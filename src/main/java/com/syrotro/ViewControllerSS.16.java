package com.syrotro;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupIconText;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

import emo.b.s;
import java.util.Vector;

/**
 * Controller whose option pages read editor state through getActionValue and write it through
 * performAction. editMode selects which state is read.
 */
public class ViewControllerSS extends ViewControllerBase
{

    //当前编辑模式
    // 0 单元格编辑
    // 1 文本编辑
    // 2 对象编辑
    private int editMode = 0;

    /**
     * Edit page whose visible sections and checked items are rebuilt from the current editMode on
     * each setViewState call.
     */
    private class SsEditOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback,
            OptionGroupIconText.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;
        private TextView fontSizeText;

        SsEditOption() {
            // Only the detail view is inflated here. Group callbacks for bullets, alignment and
            // indent are bound in setViewState.
            detailView = View.inflate(ViewControllerSS.this.activity, R.layout.yozo_ui_option_page_layout_ss_edit, null);

        }


        @Override
        public void onValueChanged(HorizontalNumberPicker picker, float value) {
            int id = picker.getId();

            if (id == R.id.yozo_ui_ss_option_id_font_size) {
                // The label shows the value truncated to int while action 124 receives the raw
                // float. For example, 10.5 displays "10" but sends 10.5.
                fontSizeText.setText((int) value + "");
                ViewControllerSS.this.performAction(124, value);
            }

        }


        @Override
        void setViewState(Object value) {
            // These defaults are shown whenever the action lookups return null or editMode is not
            // 0, 1 or 2.
            String fontName = "";
            Integer fontSize = 12;
            Integer fontColor = ViewControllerSS.this.activity.getResources().getColor(R.color.yozo_ui_color_black);
            boolean bold = false, italic = false, underline = false, strickout = false;

            //判断编辑模式  显示和隐藏不同的 参数项  做单元格编辑
            if (ViewControllerSS.this.editMode == 0) {
                // Only modes 0, 1 and 2 change visibility. Any other value leaves both sections as
                // they were.
                detailView.findViewById(R.id.yozo_ui_ss_ll_edit_cell).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_edit_object).setVisibility(View.GONE);

            } else if (ViewControllerSS.this.editMode == 1) {//做文本编辑
                detailView.findViewById(R.id.yozo_ui_ss_ll_edit_cell).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_edit_object).setVisibility(View.GONE);

            } else if (ViewControllerSS.this.editMode == 2) {  //做对象编辑
                detailView.findViewById(R.id.yozo_ui_ss_ll_edit_cell).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_edit_object).setVisibility(View.VISIBLE);
            }

            // These resources supply the palette colors that fill and font colors are matched
            // against.
            Resources res = ViewControllerSS.this.activity.getResources();

            //文本编辑回调信息
            if (ViewControllerSS.this.editMode == 1 || ViewControllerSS.this.editMode == 2) {
                // In text and object modes, action 52 returns an Object[] laid out as 0 size, 1
                // name, 2 color, 3 to 6 bold, italic, underline and strikeout, 7 horizontal
                // alignment and 10 line spacing. A null element in a Boolean slot throws on
                // unboxing. A differently typed element throws ClassCastException.
                Object[] textValue = (Object[]) ViewControllerSS.this.getActionValue(52);
                if (textValue != null) {
                    fontSize = (Integer) textValue[0];
                    fontName = (String) textValue[1];
                    fontColor = (Integer) textValue[2];
                    bold = (Boolean) textValue[3];
                    italic = (Boolean) textValue[4];
                    underline = (Boolean) textValue[5];
                    strickout = (Boolean) textValue[6];
                    if (ViewControllerSS.this.editMode == 2) {
                        // Casting Object to float needs a Float in slot 10. A Double stored there
                        // throws ClassCastException.
                        float lineSpaceSize = (float) textValue[10];

                        TextView line_space_size = detailView.findViewById(R.id.line_space_size);
                        // Both 0 and -1 mean there is no single spacing value, so the label is
                        // cleared and hidden instead of showing "0.0".
                        if (lineSpaceSize == 0d || lineSpaceSize == -1)
                        {
                            line_space_size.setText("");
                            line_space_size.setVisibility(View.GONE);
                        }
                        else
                        {
                            line_space_size.setText(lineSpaceSize+"");
                            line_space_size.setVisibility(View.VISIBLE);
                        }

                        int paraHorAlign = (int) textValue[7];
                        int paraHorAlgnViewId=-1;
                        OptionGroupRecyclerView recyclerView= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_hor_align);
                        switch (paraHorAlign)
                        {
                            case 0:
                                paraHorAlgnViewId = R.id.yozo_ui_ss_option_id_para_hor_align_left;
                                break;
                            case 1:
                                paraHorAlgnViewId = R.id.yozo_ui_ss_option_id_para_hor_align_center;

                                break;
                            case 2:
                                paraHorAlgnViewId = R.id.yozo_ui_ss_option_id_para_hor_align_right;
                                break;
                            case 3:
                                paraHorAlgnViewId =R.id.yozo_ui_ss_option_id_para_hor_align_both;
                                break;
                            case 4:
                                paraHorAlgnViewId =R.id.yozo_ui_ss_option_id_para_hor_align_disperse;
                                break;
                        }
                        recyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_para_hor_align_group,paraHorAlgnViewId);
                        // The numbering type is read only in object mode. A null result leaves the
                        // bullets group as it was, and a type outside 1 to 5 passes -1.
                        Integer numType = (Integer)ViewControllerSS.this.getActionValue(59);
                        OptionGroupRecyclerView recyclerViewItemBulletsNumbers= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers);
                        if (numType!=null)
                        {
                            int numTypeId=-1;
                            switch (numType){
                                case 1:
                                    numTypeId=R.id.yozo_ui_ss_option_id_item_bullets_01;
                                    break;
                                case 2:
                                    numTypeId=R.id.yozo_ui_ss_option_id_item_bullets_02;
                                    break;
                                case 3:
                                    numTypeId=R.id.yozo_ui_ss_option_id_item_bullets_03;
                                    break;
                                case 4:
                                    numTypeId=R.id.yozo_ui_ss_option_id_item_bullets_04;
                                    break;
                                case 5:
                                    numTypeId=R.id.yozo_ui_ss_option_id_item_bullets_05;
                                    break;
                            }
                            recyclerViewItemBulletsNumbers.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_item_bullets_numbers_group, numTypeId);
                        }

                    }

                }
            } else if (ViewControllerSS.this.editMode == 0) {
                //单元格编辑回调信息  获取字体 信息
                Vector textValue = (Vector) ViewControllerSS.this.getActionValue(290);
                if (textValue != null) {
                    // In cell mode, action 290 returns a Vector with a different layout from
                    // action 52. Size goes through Number.intValue, so 10.5 becomes 10.
                    fontSize = ((Number) textValue.get(0)).intValue();
                    fontName = (String) textValue.get(1);
                    fontColor = (Integer) textValue.get(2);
                    bold = (Boolean) textValue.get(7);
                    italic = (Boolean) textValue.get(8);
                    boolean isUnderLine=(Boolean) textValue.get(11);
                    int underLineInt=(Integer) textValue.get(12);
                    underline=  isUnderLine&&underLineInt >0?true:false;

                    boolean isStrickout=(Boolean) textValue.get(9);
                    int strickoutInt=(Integer) textValue.get(10);
                    strickout=  isStrickout&&strickoutInt >0?true:false;

                    int paraHorAlign = (int) textValue.get(13);
                    int paraVer = (int) textValue.get(14);
                    int paraHorAlignViewId=-1;
                    int paraverAlignViewId=-1;
                    switch (paraHorAlign)
                    {
                        case 1:
                            paraHorAlignViewId =R.id.yozo_ui_ss_option_id_cell_hor_align_left;
                            break;
                        case 2:
                            paraHorAlignViewId =R.id.yozo_ui_ss_option_id_cell_hor_align_center;
                            break;
                        case 3:
                            paraHorAlignViewId =R.id.yozo_ui_ss_option_id_cell_hor_align_right;
                            break;
                    }
                    // 0:top flush 上对齐 1:center 居中 2:bottom flush 下对齐
                    switch (paraVer)
                    {
                        case 0:
                            paraverAlignViewId =R.id.yozo_ui_ss_option_id_cell_ver_align_top;
                            break;
                        case 1:
                            paraverAlignViewId =R.id.yozo_ui_ss_option_id_cell_ver_align_middle;
                            break;
                        case 2:
                            paraverAlignViewId =R.id.yozo_ui_ss_option_id_cell_ver_align_bottom;
                            break;
                    }
                    OptionGroupRecyclerView recyclerView= detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_align);
                    recyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_cell_hor_align_group,paraHorAlignViewId);
                    recyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_cell_ver_align_group,paraverAlignViewId);
                }
                //获取填充颜色 信息
                s cellBackgroundColor = (s)ViewControllerSS.this.getActionValue(233);
                int fillColorId=-1;
                // The fill group has three outcomes. A null value selects the "none" item. A value
                // whose a is false and whose b is set is matched against the four palette colors.
                // Anything else passes -1.
                if (cellBackgroundColor!=null&&!cellBackgroundColor.a&&cellBackgroundColor.b!=null)
                {
                    int fillColor=cellBackgroundColor.b;
                    // Colors are compared as exact ints, so a value that differs from the palette
                    // resource in any bit, alpha included, falls through to -1.
                    if(fillColor==res.getColor(R.color.yozo_ui_color_blue)){
                        fillColorId=R.id.yozo_ui_ss_option_id_cell_fill_color_blue;
                    }else if(fillColor==res.getColor(R.color.yozo_ui_color_green)){
                        fillColorId=R.id.yozo_ui_ss_option_id_cell_fill_color_green;
                    }else if(fillColor==res.getColor(R.color.yozo_ui_color_yellow)){
                        fillColorId=R.id.yozo_ui_ss_option_id_cell_fill_color_yellow;
                    }else if(fillColor==res.getColor(R.color.yozo_ui_color_red)){
                        fillColorId=R.id.yozo_ui_ss_option_id_cell_fill_color_red;
                    }
                    else {
                        fillColorId=-1;
                    }
                }else if(cellBackgroundColor==null){
                    fillColorId=R.id.yozo_ui_ss_option_id_cell_fill_color_none;
                }else{
                    fillColorId=-1;
                }
                OptionGroupRecyclerView recyclerViewFillColor= detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_fill_color);
                recyclerViewFillColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_cell_fill_color_group,fillColorId);
                //获取是否自动换行
                Boolean isAutoWrap = (Boolean) ViewControllerSS.this.getActionValue(286);
                OptionGroupIconText optionGroupIconText=detailView.findViewById(R.id.yozo_ui_ss_option_id_auto_wrap);
                optionGroupIconText.setChecked(isAutoWrap);
                //判断是否有单元格合并
                initMergeCell();

            }


            ((OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_name)).setText(fontName);


            //字号为0时，字号值为空
            HorizontalNumberPicker picker = detailView.findViewById(R.id.yozo_ui_ss_option_id_font_size);
            // A size of 0 is treated as "no single size". The label is emptied and the picker
            // cleared rather than showing 0.
            if (fontSize == 0) {
                fontSizeText.setText("");
                picker.clearSelectedValue();
            } else {
                fontSizeText.setText(fontSize + "");
                picker.setSelectedValue(fontSize);
            }
            // This stays -1 for a null color or one outside the five palette entries.
            int color=-1;
            if (fontColor!=null){
                if(fontColor==res.getColor(R.color.yozo_ui_color_black_ss)){
                    color=R.id.yozo_ui_ss_option_id_cell_fill_color_black;
                }else if(fontColor==res.getColor(R.color.yozo_ui_color_blue)){
                    color=R.id.yozo_ui_ss_option_id_font_color_blue;
                }else if(fontColor==res.getColor(R.color.yozo_ui_color_green)){
                    color=R.id.yozo_ui_ss_option_id_font_color_green;
                }else if(fontColor==res.getColor(R.color.yozo_ui_color_yellow)){
                    color=R.id.yozo_ui_ss_option_id_font_color_yellow;
                }else if(fontColor==res.getColor(R.color.yozo_ui_color_red)){
                    color=R.id.yozo_ui_ss_option_id_font_color_red;
                }
                else {
                    color=-1;
                }
            }


            OptionGroupRecyclerView recyclerViewColor= detailView.findViewById(R.id.yozo_ui_ss_option_id_font_color);
            recyclerViewColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_font_color_group,color);

            OptionGroupRecyclerView recyclerViewStyle= detailView.findViewById(R.id.yozo_ui_ss_option_id_font_style);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_bold, bold);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_italic, italic);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_strickout, strickout);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_underline, underline);


            OptionGroupRecyclerView recyclerViewItemBullets= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers);
            // Callbacks are set again on every refresh. Each call rebinds the same listener rather
            // than adding one.
            recyclerViewItemBullets.setCallback(this);

            OptionGroupRecyclerView recyclerViewAlign= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_hor_align);
            recyclerViewAlign.setCallback(this);

            OptionGroupRecyclerView recyclerViewIndent= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_indent);
            recyclerViewIndent.setCallback(this);
        }


    }

    /**
     * Line-spacing page that keeps three preset buttons (1, 1.5, 2) and a free picker showing the
     * same value.
     */
    private class SsLineSpaceOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback {
        private LinearLayout detailView;

        SsLineSpaceOption() {
            // The localized line-space title is passed to the base option.
            super(ViewControllerSS.this.activity.getResources().getString(R.string.yozo_ui_pg_option_line_space));
            detailView = (LinearLayout) View.inflate(ViewControllerSS.this.activity, R.layout.yozo_ui_option_page_layout_ss_line_space, null);
            detailView.findViewById(R.id.linespace_single).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_singles).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_double).setOnClickListener(this);
            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_line_space))
                    .setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * At most one preset is selected. Any other id, including -1, clears all three.
         */
        private void setButtonState(int id) {
            View one = detailView.findViewById(R.id.linespace_single);
            View oneHalf = detailView.findViewById(R.id.linespace_singles);
            View two = detailView.findViewById(R.id.linespace_double);
            if (id == R.id.linespace_single) {
                one.setSelected(true);
                oneHalf.setSelected(false);
                two.setSelected(false);
            } else if (id == R.id.linespace_singles) {
                one.setSelected(false);
                oneHalf.setSelected(true);
                two.setSelected(false);
            } else if (id == R.id.linespace_double) {
                one.setSelected(false);
                oneHalf.setSelected(false);
                two.setSelected(true);
            } else {
                one.setSelected(false);
                oneHalf.setSelected(false);
                two.setSelected(false);
            }
        }

        @Override
        public void onClick(View view) {
            HorizontalNumberPicker picker = detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_line_space);
            int id = view.getId();
            if (id == R.id.linespace_single) {
                id = R.id.linespace_single;
                // Action 75 takes the spacing multiple. The preset button and picker are then
                // updated to that same value.
                ViewControllerSS.this.performAction(75, 1f);
                setButtonState(id);
                picker.setSelectedValue(1f);
            } else if (id == R.id.linespace_singles) {
                id = R.id.linespace_singles;
                ViewControllerSS.this.performAction(75, 1.5f);
                setButtonState(id);
                picker.setSelectedValue(1.5f);
            } else if (id == R.id.linespace_double) {
                id = R.id.linespace_double;
                ViewControllerSS.this.performAction(75, 2f);
                setButtonState(id);
                picker.setSelectedValue(2f);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker picker, float value) {
            int id = picker.getId();
            // The action is sent only for the line-space picker, but the preset buttons are
            // updated for any picker that calls back.
            if (id == R.id.yozo_ui_ss_option_id_edit_line_space) {
                ViewControllerSS.this.performAction(75, value);
            }
            int fId = -1;
            // Float values are compared with double literals. 1, 1.5 and 2 are exact in binary, so
            // equality holds. A value such as 1.2 matches no preset and clears the buttons.
            if (value == 1d) {
                fId = R.id.linespace_single;
            } else if (value == 1.5d) {
                fId = R.id.linespace_singles;
            } else if (value == 2d) {
                fId = R.id.linespace_double;
            }
            setButtonState(fId);
        }

        @Override
        void setViewState(Object value) {
            HorizontalNumberPicker picker = detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_line_space);
            Object[] textValue = (Object[]) ViewControllerSS.this.getActionValue(52);
            // A null result from action 52 leaves the picker and buttons unchanged.
            if (textValue != null) {
                // This is the same index 10 of action 52 that the edit page reads for its spacing
                // label.
                float lineSpaceSize = (float) textValue[10];
                // 0 and -1 clear the picker. Neither equals a preset, so all buttons are cleared
                // too.
                if (lineSpaceSize == 0d || lineSpaceSize == -1) {
                    picker.clearSelectedValue();
                } else {
                    picker.setSelectedValue(lineSpaceSize);
                }
                int fId = -1;
                if (lineSpaceSize == 1d) {
                    fId = R.id.linespace_single;
                } else if (lineSpaceSize == 1.5d) {
                    fId = R.id.linespace_singles;
                } else if (lineSpaceSize == 2d) {
                    fId = R.id.linespace_double;
                }
                setButtonState(fId);
            }

        }
    }

}
