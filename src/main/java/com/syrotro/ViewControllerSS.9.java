package com.syrotro;

import android.view.View;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.MiddleDialog;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.UiUtil;
import com.syrotro.weLink.WeLinkUtil;
import emo.main.MainApp;
import emo.resource.object.ss.SSResourceObjectCons;
import emo.ss.control.SheetTable;

public class ViewControllerSS extends ViewControllerBase {

    /**
     * File page for spreadsheets: save, export to PDF or image, print, share and file info. Which
     * items show depends on whether the open file passes isWeLinkFile.
     */
    private class SsFileOption extends OptionAbstract implements View.OnClickListener {
        private View detailView;

        SsFileOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_file, null);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_save).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_file_export_pdf).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_file_share).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_print).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_qq).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_share_more).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_wx).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_mail).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_ding).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_file_info).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_file_translate).setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_share_container).setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_export_image_by_page).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_export_long_picture).setOnClickListener(this);
            // Only save-as visibility is set here. setViewState sets the full set of items,
            // including dividers, translate and mail.
            if (WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getQuickOptionRes(boolean isExpand) {
            return isExpand ? R.array.yozo_ui_quick_option_ss_file_expanded : R.array.yozo_ui_quick_option_ss_file_collapsed;
        }

        @Override
        public void onQuickOptionClicked(int position) {
            quickClickAction(position);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object object) {
            if (WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_file_save_as_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_mail).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_ding).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_qq).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_wx).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_file_translate).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_print_layout).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_print_div).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_file_export_pdf_div).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_container).setClickable(true);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_file_save_as_div).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_mail).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_ding).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_qq).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_by_wx).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_file_translate).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_file_export_pdf_div).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_share_container).setClickable(false);
            }

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_print) {

                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    // The choice maps to a print range: all tables 0, current table 1, selection
                    // 2. The export dialog below uses the same 0 and 1 for setSStoPdfType.
                    MiddleDialog dialog = new MiddleDialog(activity) {
                        @Override
                        public void sure(int id) {
                            if (id == R.id.yozo_ui_all_table) {
                                pdfPrint(0);
                            } else if (id == R.id.yozo_ui_select_range) {

                                // Assumes the active pane is a SheetTable; any other pane type
                                // throws ClassCastException here.
                                if (((SheetTable) MainApp.getInstance().getActivePane()).getSelectVector().size() == 0) {
                                    ToastUtil.showShort(R.string.a0000_w10666);
                                }
                                pdfPrint(2);
                            } else if (id == R.id.yozo_ui_current_table) {
                                pdfPrint(1);
                            }
                        }

                    };
                    // When this value is 0 the selection choice is hidden, leaving only the
                    // all-table and current-table ranges.
                    if ((Integer) getActionValue(477) == 0) {
                        dialog.getSelect().setVisibility(View.GONE);
                    }
                    dialog.show();

                } else {
                    // The type is set before save(true) in every branch that uses it. Moving it
                    // after the call would change which type is current while save runs.
                    WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.PrintReady");
                    save(true);
                }

            } else if (id == R.id.yozo_ui_ss_option_id_file_export_pdf) {
                WriteActionLog.onEvent(activity, "OFFICE_MY_TRANSFER_SS_TO_PDF");
                MiddleDialog dialog = new MiddleDialog(activity) {
                    @Override
                    public void sure(int id) {
                        if (id == R.id.yozo_ui_all_table) {
                            MainApp.getInstance().setSStoPdfType(0);
                        } else if (id == R.id.yozo_ui_current_table) {
                            MainApp.getInstance().setSStoPdfType(1);
                        } else {
                            return;
                        }
                        saveasNew(true);
                    }
                };
                // Export offers only the all-table and current-table ranges. Any other id in
                // sure() returns before saveasNew, so nothing is exported.
                dialog.getSelect().setVisibility(View.GONE);
                dialog.setRealTilte(R.string.yozo_ui_export_range);
                dialog.show();
            } else if (id == R.id.yozo_ui_ss_option_id_save) {
                // Set before save(false), as in the other branches that pair setCurrentType with
                // save.
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.AfterSaved");
                save(false);
                WriteActionLog.onEvent(activity, "OFFICE_SS_SAVE");

            } else if (id == R.id.yozo_ui_ss_option_id_save_as) {
                // saveasNew runs for every file. Only files for which isWeLinkFile is true go on
                // to the extra save(true).
                saveasNew(false);
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");
                save(true);
            } else if (id == R.id.yozo_ui_ss_option_id_share_container) {
                // The container reacts only for isWeLinkFile files; setViewState also makes it
                // clickable only for them.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");
                save(true);

            } else if (id == R.id.yozo_ui_ss_option_id_share_by_qq) {
                shareFile("com.tencent.mobileqq");
            } else if (id == R.id.yozo_ui_ss_option_id_share_by_wx) {
                shareFile("com.tencent.mm");
            } else if (id == R.id.yozo_ui_ss_option_id_share_by_mail) {
                shareFile("com.android.email");
            } else if (id == R.id.yozo_ui_ss_option_id_share_by_ding) {
                shareFile("com.alibaba.android.rimet");
            } else if (id == R.id.yozo_ui_ss_option_id_share_more) {
                showMoreShareDialog();
            } else if (id == R.id.yozo_ui_ss_option_id_file_info) {
                // Assumes activity is an AppFrameActivity; otherwise the cast throws
                // ClassCastException.
                FIleInfoBottomDialog fIleInfoBottomDialog = new FIleInfoBottomDialog(((AppFrameActivity) activity).getFileModel(), MainApp.getInstance().getOpenFile(), activity, R.style.yozo_ui_BottomDialog);
                fIleInfoBottomDialog.setCanceledOnTouchOutside(true);
                fIleInfoBottomDialog.show();

            } else if (id == R.id.yozo_ui_ss_option_id_file_translate) {

                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.file.translate");
                save(true);
            } else if (id == R.id.yozo_ui_ss_option_id_export_image_by_page) {
                if (InputUtil.isNormalClick()) {// ignore rapid repeated clicks
                    exportSSpicture(1, false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_export_long_picture) {
                // Same rapid-click guard as the page export above.
                if (InputUtil.isNormalClick()) {
                    exportSSpicture(1, true);
                }
            }
        }
    }


    /**
     * Sub-page that lists the preset formats for one number-format category (date, time, fraction,
     * accounting or currency). It checks the row matching the current cell format and applies the
     * chosen row through performAction.
     */
    private class SsEditNumberFormatListDetailOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;

        SsEditNumberFormatListDetailOption() {
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_edit_number_format_list_detail, null);
            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView owner, int position) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView owner, int position, boolean isChecked) {

        }

        /**
         * The types count from 1 so that the default 0 of formatType means "unset".
         */
        private final int TYPE_DATE = 1;
        private final int TYPE_TIME = 2;
        private final int TYPE_FRACTION = 3;
        private final int TYPE_ACCOUNTING = 4;
        private final int TYPE_CURRENCY = 5;

        /**
         * Starts at 0, which matches no TYPE_ constant. Until setViewState is called with a
         * non-null id, getItemCount returns 0 and group clicks are ignored.
         */
        private int formatType;

        @Override
        void setViewState(Object object) {
            // With a null argument, formatType, the title and the adapter data stay as the
            // previous call left them; only the checked item below is recomputed.
            if (object != null) {
                int formatId = (Integer) object;
                int titleId = 0;

                if (formatId == R.id.yozo_ui_ss_option_id_number_format_date) {
                    formatType = TYPE_DATE;
                    titleId = R.string.yozo_ui_ss_option_title_number_format_date;
                } else if (formatId == R.id.yozo_ui_ss_option_id_number_format_time) {
                    formatType = TYPE_TIME;
                    titleId = R.string.yozo_ui_ss_option_title_number_format_time;
                } else if (formatId == R.id.yozo_ui_ss_option_id_number_format_fraction) {
                    formatType = TYPE_FRACTION;
                    titleId = R.string.yozo_ui_ss_option_title_number_format_fraction;
                } else if (formatId == R.id.yozo_ui_ss_option_id_number_format_accounting) {
                    formatType = TYPE_ACCOUNTING;
                    titleId = R.string.yozo_ui_ss_option_title_number_format_accounting;
                } else if (formatId == R.id.yozo_ui_ss_option_id_number_format_currency_symbol) {
                    formatType = TYPE_CURRENCY;
                    titleId = R.string.yozo_ui_ss_option_title_number_format_currency_symbol;
                }
                setTitle(activity.getResources().getString(titleId));

                detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                    @Override
                    public Object getItem(int position) {
                        // An unknown formatType yields an empty label. getItemCount returns 0 in
                        // that case, so no row should ask for it.
                        String format = "";
                        switch (formatType) {
                            case TYPE_DATE:
                                format = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_DATE[position] : SSResourceObjectCons.ENG_DATE[position];
                                break;
                            case TYPE_TIME:
                                format = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_TIME[position] : SSResourceObjectCons.ENG_TIME[position];
                                break;
                            case TYPE_FRACTION:
                                format = SSResourceObjectCons.stringFraction[position];
                                break;
                            // Currency and accounting show the same list. They differ only in the
                            // action id used in onGroupCheckedChanged.
                            case TYPE_CURRENCY:
                            case TYPE_ACCOUNTING:
                                format = SSResourceObjectCons.stringCurrency[position];
                                break;
                        }
                        // Every row carries the same group id whatever the format type, and
                        // setGroupCheckedItem below uses that id too. Changing one without the
                        // other stops the check mark from appearing. Each row is {position, group
                        // id, text, false}.
                        return new Object[]{position, R.id.yozo_ui_ss_option_id_number_format_group_date, format, false};
                    }

                    @Override
                    public int getItemCount() {
                        switch (formatType) {
                            case TYPE_DATE:
                                return UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_DATE.length : SSResourceObjectCons.ENG_DATE.length;
                            case TYPE_TIME:
                                return UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_TIME.length : SSResourceObjectCons.ENG_TIME.length;
                            case TYPE_FRACTION:
                                return SSResourceObjectCons.stringFraction.length;
                            case TYPE_CURRENCY:
                            case TYPE_ACCOUNTING:
                                return SSResourceObjectCons.stringCurrency.length;
                        }
                        return 0;
                    }
                });
            }
            // -1 leaves no row checked. It stays -1 when the value read below is null or false,
            // when the value read for the format is null, or when no format entry matches.
            int checkedIndex = -1;

            Boolean isCustom = (Boolean) getActionValue(295);
            // A null value is treated as false, so the checked index stays -1.
            if (isCustom != null && isCustom) {

                switch (formatType) {
                    case TYPE_DATE:
                    case TYPE_TIME:
                    case TYPE_FRACTION:
                        Object itemActionValue = getActionValue(294);
                        if (itemActionValue != null) {
                            String nowFormat = itemActionValue.toString();
                            String[] checkedItems = new String[0];
                            if (formatType == TYPE_DATE) {
                                checkedItems = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_DATE_FORMAT : SSResourceObjectCons.ENG_DATE_FORMAT;
                            } else if (formatType == TYPE_TIME) {
                                checkedItems = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_TIME_FORMAT : SSResourceObjectCons.ENG_TIME_FORMAT;
                            } else if (formatType == TYPE_FRACTION) {
                                checkedItems = SSResourceObjectCons.stringFractionFormat;
                            }

                            // Scans from the end, so if several entries match the current format,
                            // the highest index wins. The comparison ignores case. If entries 2
                            // and 5 both match, 5 is checked.
                            for (int i = checkedItems.length - 1; i >= 0; --i) {
                                if (nowFormat.equalsIgnoreCase(checkedItems[i])) {
                                    checkedIndex = i;
                                    break;
                                }
                            }
                        }
                        break;
                    case TYPE_ACCOUNTING:
                    case TYPE_CURRENCY:
                        // The value is used directly as the row index in the shared currency list.
                        checkedIndex = (Integer) getActionValue(306);
                        break;
                }

            }
            detailView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_number_format_group_date, checkedIndex);
        }

        /**
         * checkedId is passed on as the row index. Only the action id depends on the category.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView owner, int groupId, int checkedId) {
            int actionid;
            switch (formatType) {
                case TYPE_DATE:
                    actionid = 213;
                    break;
                case TYPE_TIME:
                    actionid = 215;
                    break;
                case TYPE_FRACTION:
                    actionid = 198;
                    break;
                case TYPE_CURRENCY:
                    actionid = 202;
                    break;
                case TYPE_ACCOUNTING:
                    actionid = 207;
                    break;
                // An unset or unknown formatType performs no action.
                default:
                    return;
            }

            performAction(actionid, checkedId);
        }
    }

}
