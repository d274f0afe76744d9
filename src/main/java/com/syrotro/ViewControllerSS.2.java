package com.syrotro;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.android.b.a.g;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.CellBorderDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import emo.ss.model.SheetTable;

/**
 * Spreadsheet view controller. It picks the main option set from the selection type and the
 * editMode field, and switches the option set when read and edit mode change.
 */
public class ViewControllerSS extends ViewControllerBase {

    /**
     * 0 selects the plain spreadsheet options, 1 the cell-edit set (shown when the sheet is
     * locked), and 2 the shape-edit set. The value carries over between selection changes unless
     * something reassigns it.
     */
    private int editMode = 0;

    @Override
    public void preInit() {
        super.preInit();

        CardView titleWrap = activity.findViewById(R.id.yozo_ui_app_frame_title_wrap);
        titleWrap.setElevation(0);

        // Only a new file restores the saved formula-bar visibility, which defaults to shown. An
        // existing file always opens with the bar hidden.
        performAction(538, isNewFile() ? new SharePrefsHelper(activity, "Yozo_options")
                .getBoolean("formula_bar_visibility", true) : false);
    }

    @Override
    protected void onAppSelectionChanged(int type, int request) {
        optionView.currentMainOption();
        SheetTable sheet;
        switch (editMode) {
            case 0:

                break;
            case 1:

                break;
        }

        // During range selection, option sets and tabs are left untouched.
        if (isInSelectRange) {
            performAction(553, true);
            return;
        }

        if (type != 2) {
            int menuEditId = (int) getActionValue(533);
            // Only id 12 resets editMode to 0. Ids 9 and 5 can only raise it to 2, so any other id
            // keeps the previous mode.
            if (menuEditId == 12) {
                editMode = 0;
                SheetTable sheetTable = (SheetTable) getActionValue(559);
                // A missing sheet counts as unlocked.
                boolean isEnable = sheetTable == null || !sheetTable.isLocked();
                if (!isEnable)
                    editMode = 1;
            } else if (menuEditId == 9) {
                if (type == 1) {
                    editMode = 2;
                }
            } else if (5 == menuEditId) {
                if ((boolean) getActionValue(534)) {
                    editMode = 2;
                }
            }


            if (editMode == 1) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss_cell_edit);
            } else if (editMode == 2) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss_shape_edit);
            } else {
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss);
            }

            int mainOption;

            // For type 3, the stored tag takes priority over the current tab. If it names one of
            // these five tabs, that tab stays selected instead of jumping to edit.
            if (type == 3) {
                if (optionView.getTag() == null) {
                    mainOption = optionView.currentMainOption();
                } else {
                    mainOption = (int) optionView.getTag();
                }
                // -1 means no tab is selected, so the selection falls through to the edit tab.
                if (mainOption != -1) {
                    if (mainOption == R.id.yozo_ui_main_option_id_ss_view
                            || mainOption == R.id.yozo_ui_main_option_id_ss_edit
                            || mainOption == R.id.yozo_ui_main_option_id_ss_insert
                            || mainOption == R.id.yozo_ui_main_option_id_ss_formula
                            || mainOption == R.id.yozo_ui_main_option_id_ss_sign) {
                        return;
                    }
                }

            }
            boolean isEnable = true;
            sheet = (SheetTable) getActionValue(559);
            if (sheet != null) {
                isEnable = !sheet.isLocked();
            }
            // The edit tab is enabled unless the sheet exists and is locked.
            optionView.switchMainOption(R.id.yozo_ui_main_option_id_ss_edit, isEnable);
        } else {
            // Object selection always uses mode 2. It defaults to the shape option set; id 8
            // switches to the picture set and id 4 to the chart set.
            editMode = 2;
            int shapeRes = R.array.yozo_ui_main_option_ss_shape_selected;
            int id1 = R.id.yozo_ui_main_option_id_ss_shape;
            performAction(554, null);

            switch ((int) getActionValue(533)) {
                case 8:
                    shapeRes = R.array.yozo_ui_main_option_ss_picture_selected;
                    id1 = R.id.yozo_ui_main_option_id_ss_picture;
                    break;
                case 4:
                    shapeRes = R.array.yozo_ui_main_option_ss_chart_selected;
                    id1 = R.id.yozo_ui_main_option_id_ss_chart;
                    break;
            }

            optionView.setMainOptions(shapeRes, id1);
        }
    }

    @Override
    protected void onKeyboardChanged(boolean visible, int height) {
        super.onKeyboardChanged(visible, height);
    }

    @Override
    public void onExpandChanged(boolean expand) {
        super.onExpandChanged(expand);

        if (expand) {
            performAction(565, null);
        }
    }

    @Override
    protected void onSwitchMode(boolean editMode) {
        super.onSwitchMode(editMode);

        // The parameter shadows the editMode field. When true, both bars are hidden and the
        // read-mode set opens on the file tab.
        if (editMode) {
            performAction(538, false);
            performAction(539, false);
            optionView.setMainOptions(R.array.yozo_ui_main_option_ss_read_mode, R.id.yozo_ui_main_option_id_ss_file);


            if (optionView.isExpanded()) {
                optionView.setExpanded(false);
            }
        } else {
            optionView.setMainOptions(R.array.yozo_ui_main_option_ss, R.id.yozo_ui_main_option_id_ss_edit);

            if (optionView.isExpanded()) {
                optionView.setExpanded(false);
            }

            // Unlike preInit, this restores the saved formula-bar visibility for every file, not
            // only new ones.
            performAction(538, new SharePrefsHelper(activity, "Yozo_options")
                    .getBoolean("formula_bar_visibility", true));
            performAction(539, true);
        }

        // Runs after both branches, once the option set has changed.
        performAction(554, null);

    }

    @Override
    public void onMainOptionSelected(int mainMenuItemId, String tag) {
        showOption(mainMenuItemId);
        // When this value is 0, only the option page is shown and the option set never changes.
        int editViewMode = (int) getActionValue(477);
        if (editViewMode == 0) {
            return;
        }
        // The sign tab enters the sign option set unless the value is already 2. Any other tab
        // leaves state 2 and restores the spreadsheet set.
        if (mainMenuItemId == R.id.yozo_ui_main_option_id_ss_sign) {
            if (editViewMode != 2) {
                ((AppFrameActivity) activity).hideFindLayout();
                performAction(443, null);
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss_sign);
            } else {
                return;
            }
        } else {
            if (editViewMode == 2) {
                performAction(402, null);
                performAction(333, null);
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss);
            } else {
                return;
            }
        }
    }

    /**
     * Cell-border option page. A preset grid applies a border directly, and the "more" button
     * opens the full border dialog.
     */
    private class SsEditCellBorderOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        SsEditCellBorderOption() {
            super(ViewControllerSS.this.activity.getResources().getString(R.string.yozo_ui_ss_option_title_cell_border));
            detailView = View.inflate(ViewControllerSS.this.activity, R.layout.yozo_ui_option_page_layout_ss_edit_cell_border_more, null);
            OptionGroupRecyclerView borderGroup = detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_border_all);
            borderGroup.setData(R.array.yozo_ui_option_group_ss_cell_border_group_all);
            borderGroup.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_border_more)
                    .setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_cell_border_more) {
                new CellBorderDialog(ViewControllerSS.this.activity).show();
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int groupId, int checkedId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupView, int childId, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupView, int childId) {
            int id = groupView.getId();
            // A child id that matches no entry below falls back to 0, the same as the all-borders
            // entry.
            int borderType = 0;
            if (id == R.id.yozo_ui_ss_option_id_cell_border_all) {
                if (childId == R.id.yozo_ui_ss_option_id_cell_border_all_border) {
                    borderType = 0;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_outside_border) {
                    borderType = 1;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_inside_border) {
                    borderType = 2;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_border_none) {
                    borderType = 3;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_top_border) {
                    borderType = 4;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_bottom_border) {
                    borderType = 5;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_left_border) {
                    borderType = 6;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_right_border) {
                    borderType = 7;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_horizontal_border) {
                    borderType = 8;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_vertical_border) {
                    borderType = 9;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_left_oblique_border) {
                    borderType = 10;
                } else if (childId == R.id.yozo_ui_ss_option_id_cell_border_right_oblique_border) {
                    borderType = 11;
                }

                // Only clicks from the all-borders group apply a border; other groups do nothing.
                ViewControllerSS.this.performAction(142, new Object[]{borderType, g.j.d(), 0, 0.5f});
            }
        }
    }
}
