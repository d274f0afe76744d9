package com.syrotro;
import android.view.View;
import android.widget.TextView;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.weLink.WeLinkUtil;
import emo.main.MainApp;
import emo.main.YozoApplication;
import emo.simpletext.model.TextEditor;
import emo.text.util.TextObjectUtil;

/**
 * @Description: wp视图controller
 */
public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * Edit option page. setViewState copies the current selection's text and paragraph properties
     * onto the page's pickers and groups. It only reads state; it sends no edit back.
     */
    private class WpEditOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback, OptionGroupRecyclerView.Callback {
        private View detailView;
        private TextView fontSizeText;

        /**
         * The whole text block depends on the array from action 52 and is skipped when it is null.
         * Bullets are refreshed below either way. Array slots as read here: 0 size (int), 1 font
         * name, 2 colour (Integer, may be null), 3 to 6 bold, italic, underline and strikethrough,
         * 7 alignment, 8 column count, 10 line spacing (float). Each slot must hold that boxed
         * type or the cast throws.
         */
        @Override
        void setViewState(Object bundle) {
            Object selectState = ViewControllerWP.this.getActionValue(52);
            Object[] textPropertyStates = (Object[]) selectState;
            if (textPropertyStates != null) {
                String fontName = (String) textPropertyStates[1];

                OptionGroupButton optionGroupButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_name);
                optionGroupButton.setText(fontName);

                int textSize = (int) textPropertyStates[0];
                HorizontalNumberPicker textPicker = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_size);
                // A size of 0 is treated as no single value. The label is emptied and the picker
                // is cleared rather than set to 0.
                if (textSize == 0) {
                    fontSizeText.setText("");
                    textPicker.clearSelectedValue();
                } else {
                    // For example, 12 is shown as "12".
                    fontSizeText.setText(textSize + "");
                    textPicker.setSelectedValue(textSize);
                }

                OptionGroupRecyclerView groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_style);
                boolean bold = (boolean) textPropertyStates[3];
                boolean italic = (boolean) textPropertyStates[4];
                boolean underline = (boolean) textPropertyStates[5];
                boolean strikethrough = (boolean) textPropertyStates[6];

                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_bold, bold);
                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_italic, italic);
                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_underline, underline);
                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_strickout, strikethrough);

                Integer textColor = (Integer) textPropertyStates[2];
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_color);
                // -1 is what gets passed when the colour is null or absent from FONT_COLOR_MAP.
                int checkResID = -1;
                if (textColor != null) {
                    for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                        // The Integer is unboxed and compared by value against column 0 of each
                        // row. The first match wins and column 1 supplies the view id.
                        if (textColor == FONT_COLOR_MAP[i][0]) {
                            checkResID = FONT_COLOR_MAP[i][1];
                            break;
                        }
                    }
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_color_group, checkResID);

                // The highlight colour comes from its own action, not from the array. It reuses
                // textColor and falls back to -1 the same way.
                textColor = (Integer) ViewControllerWP.this.getActionValue(493);
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_highlight_color);
                checkResID = -1;
                if (textColor != null) {
                    for (int i = 0; i < HIGHLIGHT_COLOR_MAP.length; i++) {
                        if (textColor == HIGHLIGHT_COLOR_MAP[i][0]) {
                            checkResID = HIGHLIGHT_COLOR_MAP[i][1];
                            break;
                        }
                    }
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_highlight_color_group,
                        checkResID);

                int position = (int) textPropertyStates[7];
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align);
                // Only alignment codes 0 to 4 map to a button; any other code passes -1.
                int alignID = -1;
                switch (position) {
                    case 0:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_left;
                        break;
                    case 1:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_center;
                        break;
                    case 2:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_right;
                        break;
                    case 3:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_both;
                        break;
                    case 4:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_disperse;
                        break;
                    default:
                        break;
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_group, alignID);
                // 0 and -1 both hide the spacing label. Any other value is shown as Java prints a
                // float, so 1.5f gives "1.5" and 2f gives "2.0".
                float spaceNum = (float) textPropertyStates[10];
                TextView textView = (TextView) detailView.findViewById(com.syrotro.office.ui.phone.R.id.line_space_size);
                if (spaceNum == 0f || spaceNum == -1f) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(spaceNum + "");
                    textView.setVisibility(View.VISIBLE);
                }

                View tv_line = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_text_div);
                TextView tv_columns = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_text);
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns);

                TextEditor textEditor = MainApp.getInstance().getWordProcessor().getTextEditor();
                Boolean isPaintBrushBar = (Boolean) ViewControllerWP.this.getActionValue(421);

                // columns are only offered outside the format brush and when no special object is selected
                if (isPaintBrushBar || TextObjectUtil.getSelectedObjectType(textEditor) != -1) {
                    tv_line.setVisibility(View.GONE);
                    tv_columns.setVisibility(View.GONE);
                    groupRecyclerView.setVisibility(View.GONE);
                } else {
                    tv_line.setVisibility(View.VISIBLE);
                    tv_columns.setVisibility(View.VISIBLE);
                    groupRecyclerView.setVisibility(View.VISIBLE);
                    // The column count is read only when the column row is shown. Counts 1 to 4
                    // map to a button; any other count passes -1.
                    int columnCount = (int) textPropertyStates[8];
                    checkResID = -1;
                    switch (columnCount) {
                        case 1:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_1;
                            break;
                        case 2:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_2;
                            break;
                        case 3:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_3;
                            break;
                        case 4:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_4;
                            break;
                        default:
                            break;
                    }
                    groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_group, checkResID);
                }

            }

            // This sits outside the array's null check. A null bullet type leaves the group as it
            // was, while the other groups above are handed -1 when nothing matches. Types 1 to 5
            // map to a button; others pass -1.
            Integer bulletsAndNumbersType = (Integer) ViewControllerWP.this.getActionValue(59);
            OptionGroupRecyclerView groupRecyclerView = (OptionGroupRecyclerView) detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_numbers);
            if (bulletsAndNumbersType != null) {
                int checkResID = -1;
                switch (bulletsAndNumbersType) {
                    case 1:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_01;
                        break;
                    case 2:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_02;
                        break;
                    case 3:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_03;
                        break;
                    case 4:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_04;
                        break;
                    case 5:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_05;
                        break;
                    default:
                        break;
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_numbers_group, checkResID);
            }
        }
    }


    /**
     * File option page. The layout is inflated once here, and every clickable id below is routed
     * to onClick.
     */
    private class WpFileOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener {
        private View detailView;

        WpFileOption() {
            super(true);
            detailView = View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_wp_file, null);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_share).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_more).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_page_images).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_info).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_print).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            if (isExpanded) {
                return 0;
            }

            return com.syrotro.office.ui.phone.R.array.yozo_ui_quick_option_wp_file_collapsed;
        }

        @Override
        public void onQuickOptionClicked(int resID) {
            if (resID == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_wp_find) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (resID == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_wp_read_full_screen) {
                ((AppFrameActivity) activity).hideFindLayout();
                handler.sendEmptyMessage(20001);
                setFullScreenMode(true);
            } else if (resID == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_wp_share) {
                // The page is expanded first, then the share container is made visible. In the
                // collapsed state that item is not part of the shown options.
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container);
            }
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            // In each branch that calls setCurrentType, the type is set before save is called.
            if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save) {
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.AfterSaved");
                WriteActionLog.onEvent(activity, "OFFICE_WP_SAVE");
                save(false);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as) {
                saveasNew(false);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf) {
                saveasNew(true);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_share) {
                return;
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container) {
                // Only files for which isWeLinkFile returns true act on this tap. setViewState
                // also makes the container clickable only for those files.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");
                save(true);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq) {
                shareFile("com.tencent.mobileqq");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx) {
                shareFile("com.tencent.mm");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail) {
                shareFile("com.android.email");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding) {
                shareFile("com.alibaba.android.rimet");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_more) {
                showMoreShareDialog();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image) {
                exportImage();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_page_images) {
                exportSingleImage();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_info) {
                //文件信息点击
                FIleInfoBottomDialog bottomDialog = new FIleInfoBottomDialog(((AppFrameActivity) activity).getFileModel(), MainApp.getInstance().getOpenFile(), activity, com.syrotro.office.ui.phone.R.style.yozo_ui_BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.show();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_print) {
                //打印
                if (WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.PrintReady");
                    save(true);
                    return;
                }
                pdfPrint( -1);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate) {
                // There is no file check here. The translate item is only made visible for files
                // for which isWeLinkFile returns true.
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.file.translate");
                save(true);
            }
        }

        /**
         * This runs each time the file page is shown. It refreshes the page count, leaves
         * full-screen reading, and switches item visibility on isWeLinkFile. Each branch sets
         * every toggled item explicitly, so the result does not depend on the previous file.
         */
        @Override
        void setViewState(Object bundle) {
            TextView tv = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_id_print_wp_page_count);
            // The string resource is used as a String.format pattern, with the page count as its
            // only argument.
            String pageCount = String.format(activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_print_page_count_string), YozoApplication.getInstance().getPageCount());
            tv.setText(pageCount);
            String filePath = activity.yozoApplication.getFilePath();
            //退出全屏阅读模式
            setFullScreenMode(false);


            // These files lose save-as, the mail, QQ and WeChat share items, image export and PDF
            // export. They gain translate and a clickable share container.
            if (WeLinkUtil.isWeLinkFile(filePath)) {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_save_as_div).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_export_image_div).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container).setClickable(true);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_save_as_div).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail).setVisibility(View.VISIBLE);
                // share_by_ding is set to GONE in both branches.
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_export_image_div).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate).setVisibility(View.GONE);

                // For other files the container is not clickable. Even if a tap reached onClick,
                // it would return at the isWeLinkFile check.
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container).setClickable(false);
            }
        }
    }
}
