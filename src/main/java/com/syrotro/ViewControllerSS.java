/*
 * Drives the phone spreadsheet editor's option panel. createOptionInstance turns an option-page id
 * into one of the inner page classes; each page inflates its layout once in its constructor and
 * refreshes its controls in setViewState. Pages read editor state with getActionValue(code) and
 * change the document with performAction(code, value), so most of the work here is passing integer
 * codes and values through. onAppSelectionChanged recomputes the shared editMode field from each
 * new selection and swaps the main option set, and SsEditOption and SsEditFontNameOption later
 * read editMode to choose between cell formatting and text formatting. Hyperlink insertion and
 * full screen borrow the title bar and the root container through the tv_hyperlink_select,
 * showHyperlinkText and quitFullScreenButton fields, and their exit paths reset those fields.
 */
package com.syrotro;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.InsertHyperlinkDialog;
import emo.commonkit.clip.ClipContent;
import androidx.cardview.widget.CardView;
import com.android.b.a.g;
import com.syrotro.ui.dialog.CellBorderDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.StrokePreviewDrawable;
import java.util.Vector;
import com.syrotro.ui.dialog.ChartTitleDialog;
import android.content.res.Resources;
import android.text.Html;
import android.widget.ScrollView;
import com.syrotro.ui.widget.OptionGroupButton;
import emo.chart.control.ChartControl;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import emo.main.Utils;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.syrotro.ui.widget.OptionGroupIconText;
import emo.system.PromptDialog;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.ui.dialog.MiddleDialog;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.utils.UiUtil;
import com.syrotro.weLink.WeLinkUtil;
import emo.main.MainApp;
import emo.resource.object.ss.SSResourceObjectCons;
import emo.ss.control.SheetTable;
import emo.ss.formula.FormulaRangeHelper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.syrotro.ui.widget.OptionGroupCheckboxText;
import emo.commonkit.e.v;
import java.text.DecimalFormat;
import java.util.StringTokenizer;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.SparseIntArray;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import android.content.DialogInterface;
import com.syrotro.ui.dialog.CellSizeSettingDialog;
import android.widget.LinearLayout;
import emo.b.s;

/**
 * Spreadsheet view controller. It picks the main option set from the selection type and the
 * editMode field, and switches the option set when read and edit mode change.
 *
 * 电子表格操作与应用控制器
 *
 * The insert-cell and delete-cell option pages below enable their items according to the current
 * selection type.
 *
 * 电子表格ViewControllerSS
 *
 * 电子表格视图控制器
 *
 * Controller whose option pages read editor state through getActionValue and write it through
 * performAction. editMode selects which state is read.
 */
public class ViewControllerSS extends ViewControllerBase {

    private static final int MESSAGE_START = 30000;

    /**
     * Cached by setSelect from action 559 and read by the hyperlink strip's OK handler to compare
     * the active sheet's name with lastSheetName. It stays null until setSelect finds a table, and
     * in that case the OK handler skips the sheet-switch check and inserts at once.
     */
    private SheetTable table;
    private static final String TAG = "ViewControllerSS";
    /**
     * 0 selects the plain spreadsheet options, 1 the cell-edit set (shown when the sheet is
     * locked), and 2 the shape-edit set. The value carries over between selection changes unless
     * something reassigns it.
     *
	 * Only values 1 and 2 are checked in onItemClicked. Any other value, including this initial 0,
	 * reads the cell formatting.
	 */
    //当前编辑模式
    // 0 单元格编辑
    // 1 文本编辑
    // 2 对象编辑
    private int editMode = 0;

    /**
     * Sheet name reported by the hyperlink dialog's selectCell callback. The empty string means no
     * sheet was named, and the OK handler then never switches sheets before reopening the dialog.
     */
    private String lastSheetName = "";
    private boolean isSelectedHyperlinkCell = false;
    /**
     * Non-null only while the hyperlink range-picking strip is in the title bar.
     * onAppSelectionChanged tests it before anything else, so during picking every selection
     * change only rewrites this label. quitHyperlinkView sets it back to null.
     */
    private TextView tv_hyperlink_select;
    /**
     * Range text chosen in the hyperlink dialog. insertHyperlink wraps it in a one-element array
     * for the next dialog when it is non-empty and passes null otherwise; quitHyperlinkView resets
     * it to the empty string.
     */
    private String showHyperlinkText = "";

    /**
     * Floating exit button added by showFullScreen. Non-null means it is still in rootContainer.
     * close and the button's own listener both remove it through this field and then null it, so
     * whichever path runs second finds null and removes nothing.
     */
    private View quitFullScreenButton;

    /**
     * Package-private, so only classes in com.syrotro can create this controller; the activity
     * goes straight to ViewControllerBase.
     */
    ViewControllerSS(AppFrameActivity activity) {
        super(activity);
    }

    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_ss_style_phone;
    }

    /**
     * Factory for option pages keyed by layout id. Every call builds a new page object. The
     * insert-chart id and the chart-type id both yield a ChartTypeOption, and five number-format
     * ids share SsEditNumberFormatListDetailOption, which later tells them apart by the id passed
     * to it as state.
     */
    @Override
    protected OptionAbstract createOptionInstance(int id) {
        if (id == R.id.yozo_ui_main_option_id_ss_file) {
            return new SsFileOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_edit) {
            return new SsEditOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_insert) {
            return new SsInsertOption();
        } else if (id == R.id.yozo_ui_ss_option_id_insert_chart) {
            return new ChartTypeOption();
        } else if (id == R.id.yozo_ui_option_id_chart_type_subtype) {
            return new ChartSubTypeOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_sign) {
            return new SsSignOption();
        } else if (id == R.id.yozo_ui_ss_option_id_insert_cell) {
            return new SsInsertCellOption();
        } else if (id == R.id.yozo_ui_ss_option_id_delete_cell) {
            return new SsDeleteCellOption();
        } else if (id == R.id.yozo_ui_ss_option_id_clear_cell) {
            return new SsClearCellOption();
        } else if (id == R.id.yozo_ui_ss_option_id_cell_fill_color_more) {
            // the Home page's More fill colours (233)
            return new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_shape_fill_color)) {
                @Override
                Integer getColor() {
                    // Supplies null as the current colour, so this page does not read the cell's
                    // fill before the grid is shown.
                    return null;
                }

                @Override
                void onColorChanged(int result) {
                    // Sends the picked colour to action 233, the same code the edit page's preset
                    // fill swatches send with a resource colour or null.
                    ViewControllerSS.this.performAction(233, result);
                }
            };
        } else if (id == R.id.yozo_ui_ss_option_id_font_name) {
            return new SsEditFontNameOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_view) {
            return new SsViewOption();
        } else if (id == R.id.yozo_ui_ss_option_id_ll_freeze) {
            // The freeze button on the view page opens this id, which gives the three-choice
            // freeze page.
            return new SsViewSplitOption();
        } else if (id == R.id.yozo_ui_ss_option_id_number_format_more) {
            return new SsEditNumberFormatOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_shape) {
            return new SsShapeOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_chart) {
            return new SsChartOption();
        } else if (id == R.id.yozo_ui_ss_option_id_chart_color_scheme) {
            return new ChartColorSchemeOption();
        } else if (id == R.id.yozo_ui_ss_option_id_chart_style) {
            return new ChartStyleOption();
        } else if (id == R.id.yozo_ui_ss_option_id_chart_type) {
            return new ChartTypeOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_picture) {
            return new SsPictureOption();
        } else if (id == R.id.yozo_ui_ss_option_id_chart_elem) {
            return new SsChartElemOption();
        } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis) {
            return new ChartXAxisOption();
        } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis) {
            return new ChartYAxisOption();
        } else if (id == R.id.yozo_ui_main_option_id_ss_formula) {
            return new SsFormulaOption();
        } else if (id == R.id.yozo_ui_ss_option_id_formula_name_list) {
            return new SsFormulaNameListOption();
        } else if (id == R.id.yozo_ui_ss_option_id_formula_info) {
            return new SsFormulaInfoOption();
        } else if (id == R.id.yozo_ui_ss_option_id_cell_border_more) {
            return new SsEditCellBorderOption();
        } else if (id == R.id.yozo_ui_ss_option_id_number_format_numerical_value) {
            return new SsEditNumberFormatNumericalValueOption();
        } else if (id == R.id.yozo_ui_ss_option_id_number_format_currency) {
            return new SsEditNumberFormatCurrencyOption();
        } else if (id == R.id.yozo_ui_ss_option_id_number_format_date || id == R.id.yozo_ui_ss_option_id_number_format_time
                || id == R.id.yozo_ui_ss_option_id_number_format_fraction || id == R.id.yozo_ui_ss_option_id_number_format_accounting
                || id == R.id.yozo_ui_ss_option_id_number_format_currency_symbol) {
            // Date, time, fraction, accounting and currency-symbol lists share one page class; the
            // id that showOption passes as state picks the list and its title.
            return new SsEditNumberFormatListDetailOption();
        } else if (id == R.id.yozo_ui_ss_option_id_table_style_more) {
            return new SsTableStyleOption();
        } else if (id == R.id.yozo_ui_ss_option_id_para_line_space) {
            return new SsLineSpaceOption();
        }
        // Any id not matched above is resolved by ViewControllerBase.
        return super.createOptionInstance(id);
    }

    /** Selects the cell or range the position bar names, as the desk's go-to dialog does. */
    @Override
    public void gotoLocationCell(String cell) {
        // This local shadows the table field and is not stored. When action 559 yields no
        // SheetTable, the go-to request is dropped without feedback.
        SheetTable table = (SheetTable) getActionValue(559);
        if (table != null) {
            // The text is handed to FormulaRangeHelper unchanged with false as the second
            // argument, so parsing the reference, and any handling of text that is not a valid
            // reference, happen inside applyFormula.
            new FormulaRangeHelper(table.getModel()).applyFormula(cell, false);
        }
    }

    /**
     * Shared handler for quick-bar buttons; most pages forward their unknown quick ids here. Ids
     * not listed, and the soft-input button, do nothing. Each branch that opens something expands
     * the panel first and only then makes an item visible or shows a page.
     */
    private void quickClickAction(int viewId) {
        if (viewId == R.id.yozo_ui_quick_option_ss_soft_input) {
            /*软键盘: 此处不处理*/
        } else if (viewId == R.id.yozo_ui_quick_option_ss_sheet_tabbar) {
            // The sheet-tab button sends action 553 with true, the same call onAppSelectionChanged
            // makes while range selection is on.
            performAction(553, true);
        } else if (viewId == R.id.yozo_ui_quick_option_ss_font_attr) {
            /*字符*/
            optionView.setExpanded(true);
            optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_font_name);

        } else if (viewId == R.id.yozo_ui_quick_option_ss_share) {
            /*分享*/
            optionView.setExpanded(true);
            optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_share_container);
        } else if (viewId == R.id.yozo_ui_quick_option_id_sound_input) {
            /*语音识别*/
            optionView.setExpanded(true);
            // The order is expand, then cellEnterEditing(false), then showing the sound-input
            // page.
            cellEnterEditing(false);
            showOption(R.id.yozo_ui_main_option_id_sound_input);
        }
    }

    @Override
    public void close(boolean exitApp) {
        // Back and close are consumed one layer at a time: a true result from hideFindLayout ends
        // the call, then full screen is left, and only when neither applied does the base close
        // run with exitApp.
        if (((AppFrameActivity) activity).hideFindLayout()) {
            return;
        }
        if (isFullScreen()) {
            setFullScreen(false);
            if (quitFullScreenButton != null) {
                // Same removal as the quit button's own listener; nulling the field keeps the two
                // paths from removing the view twice.
                rootContainer.removeView(quitFullScreenButton);
                quitFullScreenButton = null;
            }
            return;
        }
        super.close(exitApp);

    }

    /**
     * Undoes what the dialog's selectCell callback did to the title bar: undo, redo, mode, save,
     * close and the title come back and the range strip is hidden. Nulling tv_hyperlink_select
     * ends the picking state that onAppSelectionChanged checks, and clearing showHyperlinkText
     * makes the next dialog open without preset range text.
     */
    private void quitHyperlinkView() {
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_title_text_view).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);

        ((AppFrameActivity) activity).hideOptionView(true);
        tv_hyperlink_select = null;
        showHyperlinkText = "";
    }

    /**
     * Opens InsertHyperlinkDialog and lets its selectCell callback switch the title bar into a
     * range-picking strip. The flow loops: OK in the strip calls this method again, so the second
     * dialog receives the strip's current text and the saved range text. Both callers in this
     * class pass null as the clip content.
     */
    private void insertHyperlink(final ClipContent hyperlinkClipContent) {
        InsertHyperlinkDialog insertHyperlinkDialog;
        // Arguments are the activity, the literal 0, the clip content, the strip's text (empty
        // when no strip is shown) and the saved range text in a one-element array, or null when
        // none is saved.
        insertHyperlinkDialog = new InsertHyperlinkDialog(activity,
                0,
                hyperlinkClipContent,
                tv_hyperlink_select != null ? String.valueOf(tv_hyperlink_select.getText()) : "",
                showHyperlinkText.isEmpty() ? null : new Object[]{showHyperlinkText});
        insertHyperlinkDialog.setDialogListener(new InsertHyperlinkDialog.OnDialogClickListener() {
            @Override
            public void selectCell(String sheetName, String select) {
                // Stored so the OK handler can compare it with the active sheet; showHyperlinkText
                // keeps the range so the reopened dialog can show it.
                lastSheetName = sheetName;
                showHyperlinkText = select;
                // The normal title buttons are hidden so only the range strip occupies the title
                // bar; quitHyperlinkView makes the same six views visible again.
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_title_text_view).setVisibility(View.GONE);
                // Assigning this field marks picking as active; from now on onAppSelectionChanged
                // only refreshes this label.
                tv_hyperlink_select = (TextView) titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay_text);
                // The strip's back button stays hidden, so the OK button is the exit this code
                // offers from picking.
                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay_back).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.VISIBLE);

                ((AppFrameActivity) activity).hideOptionView(false);

                // 显示当前选中的单元格
                setSelect();
                isSelectedHyperlinkCell = false;
                // A new listener replaces the old one each time picking starts, so the OK button
                // always acts on the latest callback.
                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_make_page_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSelectedHyperlinkCell = true;

                        // When a sheet name was stored and differs from the active sheet, OK only
                        // switches to that sheet with action 389 and returns, leaving picking
                        // active. Example: lastSheetName "Sheet2" while "Sheet1" is active gives a
                        // switch; once setSelect has cached the new table the names match and the
                        // next OK reopens the dialog. A null table or an empty stored name skips
                        // this check.
                        if (null != table && !lastSheetName.equals(table.getActiveSheet().getName())
                                && !lastSheetName.equals("")) {
                            /*切换表格*/
                            performAction(389, lastSheetName);
                            return;
                        }
                        // The dialog is reopened before the strip is torn down because
                        // insertHyperlink reads tv_hyperlink_select's text while building the
                        // dialog, and quitHyperlinkView nulls that field; swapping the two calls
                        // would lose the picked cell text.
                        insertHyperlink(null);
                        quitHyperlinkView();
                    }
                });
            }
        });
        insertHyperlinkDialog.show();
    }

    /**
     * Enters full screen and overlays an exit button. The find bar is hidden first. The local
     * button shadows the field; it is stored in the field only after showFullScreenIcon has
     * received it, and the listener reaches the field through ViewControllerSS.this.
     */
    private void showFullScreen() {
        ((AppFrameActivity) activity).hideFindLayout();
        setFullScreen(true);

        // Inflated with no parent; showFullScreenIcon receives it next.
        View quitFullScreenButton = View.inflate(activity, R.layout.yozo_ui_ss_quit_full_screen_button, null);
        quitFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen(false);
                // Reads the field, not the captured local, so a button already removed by close is
                // not removed again.
                if (ViewControllerSS.this.quitFullScreenButton != null) {
                    rootContainer.removeView(ViewControllerSS.this.quitFullScreenButton);
                    ViewControllerSS.this.quitFullScreenButton = null;
                }

            }
        });
        // Alpha 0.7 leaves the sheet partly visible beneath the button.
        quitFullScreenButton.setAlpha(0.7f);
        showFullScreenIcon(quitFullScreenButton);// 在全屏状态下 显示一个退出按钮
        ViewControllerSS.this.quitFullScreenButton = quitFullScreenButton;
        // Short toast centred with zero offsets.
        ToastUtil.showShortByGravity(R.string.yozo_ui_ss_option_text_view_full_screen, Gravity.CENTER, 0, 0);
    }

    /**
     * Writes the active cell's address into the picking strip and caches the SheetTable in the
     * table field for the OK handler. Example: active row index 4 with column index 2 shows the
     * column name for index 2 followed by "5", because the row index is shown plus one.
     * tv_hyperlink_select must already be set; when action 559 returns null nothing happens.
     */
    private void setSelect() {
        Object obj = getActionValue(559);
        if (null != obj) {
            table = (SheetTable) obj;
            int col = table.getActiveSheet().getActiveColumn();
            int row = table.getActiveSheet().getActiveRow();
            String cellName = table.getActiveSheet().getColumnName(col);
            // The resource format receives the active sheet object and the column-plus-row text as
            // its two values.
            tv_hyperlink_select.setText(String.format(activity.getString(R.string.yozo_ui_ss_text_hyperlink_cell), table.getActiveSheet(), cellName + String.valueOf(row + 1)));
        }
    }

    @Override
    public void preInit() {
        // The base setup runs before the title card and formula bar are touched.
        super.preInit();

        CardView titleWrap = activity.findViewById(R.id.yozo_ui_app_frame_title_wrap);
        // Elevation 0 removes the CardView shadow under the title.
        titleWrap.setElevation(0);

        // A new file shows the formula bar according to the saved formula_bar_visibility
        // preference, default true; any other file starts with false sent to action 538.
        performAction(538, isNewFile() ? new SharePrefsHelper(activity, "Yozo_options")
                .getBoolean("formula_bar_visibility", true) : false);
    }

    /**
     * Picks the main option set after every selection change. The order of checks matters: an open
     * hyperlink strip only refreshes its text, range selection re-sends action 553, and only then
     * is editMode recomputed. Type 2 always sets editMode 2 and picks a shape, picture or chart
     * set; any other type recomputes editMode from action 533 and opens the edit page unless type
     * 3 finds a page worth keeping.
     */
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

        // While a hyperlink's cell is picked, the bar names the cell selected.
        if (tv_hyperlink_select != null) {
            // Keeps the current option set while picking; the strip simply tracks the new cell.
            setSelect();
            return;
        }
        // isInSelectRange belongs to the base controller; while it is set, selection changes
        // re-send action 553 and keep the current options.
        if (isInSelectRange) {
            performAction(553, true);
            return;
        }

        if (type != 2) {
            // editMode is not reset before this, so a code other than 12, 9 or 5 keeps the
            // previous mode. Example: mode 2 from a shape stays 2 when action 533 returns 7.
            int menuEditId = (int) getActionValue(533);
            if (menuEditId == 12) {
                editMode = 0;
                // Code 12 resets to 0 and then moves to 1 when the sheet is locked; a null table
                // counts as unlocked.
                SheetTable sheetTable = (SheetTable) getActionValue(559);
                boolean isEnable = sheetTable == null || !sheetTable.isLocked();
                if (!isEnable)
                    editMode = 1;
            } else if (menuEditId == 9) {
                // Code 9 moves to shape editing only for selection type 1; other types keep the
                // old mode.
                if (type == 1) {
                    editMode = 2;
                }
            } else if (5 == menuEditId) {
                // Code 5 moves to shape editing when action 534 returns true.
                if ((boolean) getActionValue(534)) {
                    editMode = 2;
                }
            }


            // Mode 1 gives the cell-edit array, mode 2 the shape-edit array, and any other value
            // the plain spreadsheet array.
            if (editMode == 1) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss_cell_edit);
            } else if (editMode == 2) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss_shape_edit);
            } else {
                optionView.setMainOptions(R.array.yozo_ui_main_option_ss);
            }

            int mainOption;

            // For type 3 the panel stays on the view, edit, insert, formula or sign page. The
            // optionView tag, when present, overrides currentMainOption as the page in use, and -1
            // means no page, which falls through to the edit page.
            if (type == 3) {
                if (optionView.getTag() == null) {
                    mainOption = optionView.currentMainOption();
                } else {
                    mainOption = (int) optionView.getTag();
                }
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
            // Otherwise the edit page is opened, enabled only when the sheet is unlocked or no
            // table is returned.
            boolean isEnable = true;
            sheet = (SheetTable) getActionValue(559);
            if (sheet != null) {
                isEnable = !sheet.isLocked();
            }
            optionView.switchMainOption(R.id.yozo_ui_main_option_id_ss_edit, isEnable);
        } else {
            editMode = 2;
            // Defaults are the shape set and page, used when action 533 returns neither 8 nor 4.
            int shapeRes = R.array.yozo_ui_main_option_ss_shape_selected;
            int id1 = R.id.yozo_ui_main_option_id_ss_shape;
            // Action 554 is sent with null before the set is chosen.
            performAction(554, null);

            // Code 8 selects the picture set and page, 4 the chart set and page.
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

            // This overload passes the page id along with the option array.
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

        // Only expanding sends action 565; collapsing sends nothing extra.
        if (expand) {
            performAction(565, null);
        }
    }

    /**
     * The boolean parameter shadows the editMode field and is not the 0/1/2 mode. True loads the
     * read-mode set on the file page and sends false to actions 538 and 539; false restores the
     * plain set on the edit page, shows the formula bar by the saved preference and sends true to
     * 539. Both branches collapse the panel, and action 554 is sent last.
     */
    @Override
    protected void onSwitchMode(boolean editMode) {
        super.onSwitchMode(editMode);

        if (editMode) {
            performAction(538, false);
            performAction(539, false);
            // The read-mode set opens on the file page.
            optionView.setMainOptions(R.array.yozo_ui_main_option_ss_read_mode, R.id.yozo_ui_main_option_id_ss_file);


            if (optionView.isExpanded()) {
                optionView.setExpanded(false);
            }
        } else {
            // The plain set opens on the edit page.
            optionView.setMainOptions(R.array.yozo_ui_main_option_ss, R.id.yozo_ui_main_option_id_ss_edit);

            if (optionView.isExpanded()) {
                optionView.setExpanded(false);
            }

            // Formula-bar visibility follows the saved preference, default true, the same key
            // SsViewOption writes.
            performAction(538, new SharePrefsHelper(activity, "Yozo_options")
                    .getBoolean("formula_bar_visibility", true));
            performAction(539, true);
        }

        performAction(554, null);

    }

    /**
     * Shows the chosen page, then may swap the main set depending on action 477. When 477 is 0
     * nothing more happens. Choosing the sign page while 477 is not 2 hides the find bar, sends
     * action 443 and loads the sign set; choosing any other page while 477 is 2 sends actions 402
     * then 333 and restores the plain set. Example: 477 = 2 with the sign page, or 477 = 1 with
     * the view page, changes nothing.
     */
    @Override
    public void onMainOptionSelected(int mainMenuItemId, String tag) {
        showOption(mainMenuItemId);
        // Unboxed, so action 477 must return an Integer.
        int editViewMode = (int) getActionValue(477);
        if (editViewMode == 0) {
            return;
        }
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
     * Cell border page: a grid of twelve border presets plus a button that opens CellBorderDialog.
     * Only onItemClicked acts; setViewState and the two checked-state callbacks are empty, so the
     * page does not read the current borders.
     */
    private class SsEditCellBorderOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        SsEditCellBorderOption() {
            super(ViewControllerSS.this.activity.getResources().getString(R.string.yozo_ui_ss_option_title_cell_border));
            // Layout is inflated once; borderGroup is filled from its resource array and reports
            // clicks back to this object.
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
                // The more button opens a dialog directly rather than another option page.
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
            // Starts at 0, so a child id not listed in this group sends the same type as the
            // all-borders item.
            int borderType = 0;
            // Only the all-borders group is handled; clicks from any other group send nothing.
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

                // Payload order is border type 0–11, the value of g.j.d(), the literal 0 and width
                // 0.5f; the border row on the edit page builds the same array.
                ViewControllerSS.this.performAction(142, new Object[]{borderType, g.j.d(), 0, 0.5f});
            }
        }
    }

    /**
     * 签名选项界面对象管理类
     */
    private class SsSignOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupAdapterAbstract.GetDataCallback, OptionGroupCheckbox.OnCheckedChangeListener,
            OptionGroupRecyclerView.Callback {
        /**
         * Stroke widths per pen type, indexed by width-item position: signType 0 uses the first
         * table and signType 1 the second. Both hold six entries, so position 2 means 4.5 for type
         * 0 and 18 for type 1.
         */
        private float[] PEN_SIZE_MAP_1 = {2.25f, 3, 4.5f, 9, 13.5f, 18};
        private float[] PEN_SIZE_MAP_2 = {9, 13.5f, 18, 22.5f, 27, 31.5f};
        private OptionGroupRecyclerView signWidthView;
        /**
         * signType and signColor cache what the width previews were last drawn with;
         * refreshStrokePreview rebuilds the list only when one of them changes.
         */
        private int signType = 0;
        private int signColor = 0xff000000;
        /**
         * Inflated in the field initializer, so the view exists before the constructor body wires
         * its listeners.
         */
        private View detailView =
                View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_sign, null);

        SsSignOption() {
            super(true);
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_use_finger)).setOnCheckedChangeListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_color)).setCallback(this);
            signWidthView = detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_size);
            signWidthView.setCallback(this);
            // The first preview uses type 0 and 0xff444444; that colour differs from the cached
            // 0xff000000, so the width list is filled once here.
            refreshStrokePreview(0, 0xff444444, false);
        }

        @Override
        public int getQuickOptionRes(boolean isLayoutLandscape) {
            // Landscape returns 0 instead of an array id; portrait uses the collapsed sign bar.
            return isLayoutLandscape
                    ? 0
                    : R.array.yozo_ui_quick_option_ss_sign_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object objData) {
            // A finger-sign value of -1 is treated as unset: it is seeded from
            // activity.isSplitControl() and written back with action 444 before the checkbox uses
            // it.
            int fingerSign = (Integer) ViewControllerSS.this.getActionValue(444);
            if (fingerSign == -1) {
                fingerSign = activity.isSplitControl();
                ViewControllerSS.this.performAction(444, fingerSign);
            }
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_use_finger)).setChecked(fingerSign != 1);
            // reset true makes the type group mirror action 434 even when the rubber flag is 0.
            // signColorId holds a colour value, not an item id, so it equals -1 only for the
            // colour 0xffffffff; the preview is refreshed only when a type of 0 or 1 was found as
            // well.
            int signTypeId = initSignTypeGroupItemState(true);
            int signColorId = initSignColorGroupItemState(false);
            if (signTypeId != -1 && signColorId != -1) {
                refreshStrokePreview(signTypeId, signColorId, false);
            }

        }

        /**
         * Pen and fluorescent buttons set the type through action 434, check the matching item and
         * redraw the width preview with the current colour. The rubber button sends action 438,
         * clears the colour and width selections and returns. Size and more-colour buttons expand
         * the panel; other ids do nothing.
         */
        @Override
        public void onQuickOptionClicked(int position) {
            Integer signType;
            if (position == R.id.yozo_ui_quick_option_sign_pen) {
                ViewControllerSS.this.performAction(434, 0);       // 设置画笔
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_pen);
                signType = 0;
            } else if (position == R.id.yozo_ui_quick_option_sign_fluorescent) {
                ViewControllerSS.this.performAction(434, 1);   //设置荧光笔
                signType = 1;
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_fluorescent);
            } else if (position == R.id.yozo_ui_quick_option_sign_rubber) {
                ViewControllerSS.this.performAction(438, null);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_rubber);
                // With reset true both helpers only clear their groups, so -1 is never cached as a
                // type.
                refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                return;
            } else if (position == R.id.yozo_ui_quick_option_sign_stroke_size) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_sign_pen_size);
                return;
            } else if (position == R.id.yozo_ui_quick_option_sign_color_more) {
                optionView.setExpanded(true);
                ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_sign_color_more);
                return;
            } else {
                return;
            }
            // Reached only after the pen or fluorescent branch; reading the colour also checks its
            // swatch.
            Integer signColor = initSignColorGroupItemState(false);
            refreshStrokePreview(signType, signColor, false);
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public Object getItem(int position) {
            // Preview size is capped by the title-button dimension in pixels.
            int maxShowSize = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_title_button_size);
            // Each item carries its position, the width group id and a StrokePreviewDrawable drawn
            // with the cached type and colour; position must be 0–5, the length of both width
            // tables.
            StrokePreviewDrawable strokePreviewDrawable = new StrokePreviewDrawable(signType, signColor, signType == 1 ? PEN_SIZE_MAP_2[position] : PEN_SIZE_MAP_1[position], maxShowSize);
            return new Object[]{position, R.id.yozo_ui_ss_option_id_sign_width_group, strokePreviewDrawable};
        }

        @Override
        public int getItemCount() {
            // With the current tables this is 6 for either type.
            return signType == 1 ? PEN_SIZE_MAP_2.length : PEN_SIZE_MAP_1.length;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox groupView, boolean checked) {
            int id = groupView.getId();
            if (id == R.id.yozo_ui_ss_option_id_sign_use_finger) {
                // Checked sends 0 and unchecked sends 1.
                ViewControllerSS.this.performAction(444, checked ? 0 : 1);
            }
        }

        /**
         * Handles the type, colour and width groups by sender id. Type picks mirror the quick bar.
         * Colour picks resync the type group, redraw the previews with the picked resource colour
         * and send action 436. Width picks send action 437 with the checked item id, which for
         * this group is the 0–5 position that getItem and refreshStrokePreview use.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView sender, int position, int groupCheckedItemId) {
            int id = sender.getId();

            if (id == R.id.yozo_ui_ss_option_id_sign_pen_type) {
                Integer signType;
                Integer signColor;
                if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_pen) {
                    ViewControllerSS.this.performAction(434, 0);
                    signType = 0;
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_fluorescent) {
                    ViewControllerSS.this.performAction(434, 1);
                    signType = 1;
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_rubber) {
                    ViewControllerSS.this.performAction(438, null);
                    // The rubber path clears colour and width selections; -1 never reaches the
                    // cache because reset returns first.
                    signType = -1;
                    signColor = initSignColorGroupItemState(true);
                    refreshStrokePreview(signType, signColor, true);
                    return;
                } else {
                    return;
                }
                signColor = initSignColorGroupItemState(false);
                refreshStrokePreview(signType, signColor, false);
            } else if (id == R.id.yozo_ui_ss_option_id_sign_pen_color) {
                // With reset false this rechecks the type group only while the rubber flag from
                // action 440 is non-zero.
                initSignTypeGroupItemState(false);
                int color;
                if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_black) {
                    // Only the five named swatches send a colour; any other id returns without
                    // acting.
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_red) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else {
                    return;
                }
                // signType here is the field, since the local of the same name belongs to the
                // pen-type branch; only the colour changes, which forces the list rebuild.
                refreshStrokePreview(signType, color, false);
                ViewControllerSS.this.performAction(436, color);
            } else if (id == R.id.yozo_ui_ss_option_id_sign_pen_size) {
                // Width picks resync both groups before the size is sent.
                initSignTypeGroupItemState(false);
                initSignColorGroupItemState(false);
                ViewControllerSS.this.performAction(437, groupCheckedItemId);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView sender, int position, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView sender, int position) {
            // The type-group resync runs for every click, whatever the group.
            initSignTypeGroupItemState(false);
            int id = sender.getId();
            if (id == R.id.yozo_ui_ss_option_id_sign_pen_color) {
                // Only the more item in the colour group does anything.
                if (position == R.id.yozo_ui_ss_option_id_sign_color_more) {
                    ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_sign_color_more);
                }
            }
        }

        /**
         * Checks the pen or fluorescent item to match action 434 and returns 0 or 1. It returns -1
         * without touching the group when reset is false and the rubber flag from action 440 is 0,
         * or when 434 holds another value. Example: reset false with 440 = 0 gives -1; reset true
         * with 434 = 1 checks fluorescent and gives 1.
         */
        private int initSignTypeGroupItemState(boolean reset) {
            OptionGroupRecyclerView penType = detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type);
            int isUseRubber = (Integer) activity.getActionValue(440);
            if (reset || isUseRubber != 0) {
                int signTypeValue = (Integer) activity.getActionValue(434);
                if (signTypeValue == 0) {
                    penType.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_pen);
                    return 0;
                } else if (signTypeValue == 1) {
                    penType.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_fluorescent);
                    return 1;
                }
            }
            return -1;
        }

        /**
         * With reset, clears the colour group and returns -1. Otherwise reads the colour from
         * action 436, checks the swatch whose resource colour equals it exactly, clears the group
         * when none does, and returns the colour itself rather than an item id.
         */
        private int initSignColorGroupItemState(boolean reset) {
            OptionGroupRecyclerView penColor = detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_color);
            if (reset) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, -1);
                return -1;
            }
            int color = (Integer) activity.getActionValue(436);
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_black)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_black);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_red)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_red);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_blue)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_blue);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_green)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_green);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_yellow)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_yellow);
            } else {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, -1);
            }
            return color;
        }

        /**
         * Keeps the width list and its checked item current. reset only clears the width
         * selection. Otherwise non-null arguments that differ from the cache replace it and
         * setData(this) rebuilds the list, so getItem redraws every preview. The checked width
         * comes from action 437: 3 checks the fourth item, and any value outside 0–5, such as 7 or
         * -1, checks nothing.
         */
        private void refreshStrokePreview(Integer signType, Integer signColor, boolean reset) {
            if (reset) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_width_group, -1);
                return;
            }
            // && binds tighter than ||, so a changed type or a changed colour triggers the
            // rebuild; a null argument keeps the cached value.
            if (signType != null && signType != this.signType || signColor != null && signColor != this.signColor) {
                if (signType != null)
                    this.signType = signType;
                if (signColor != null)
                    this.signColor = signColor;
                signWidthView.setData(this);
            }
            int strokeSize = (Integer) activity.getActionValue(437);
            if (strokeSize < 0 || strokeSize > 5) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_width_group, -1);
            } else {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_width_group, strokeSize);
            }
        }
    }

    /**
     * Font-name page that supplies the current font to CommonEditFontNameOption through
     * getDefaultFont.
     */
    private class SsEditFontNameOption extends CommonEditFontNameOption {

        private SsEditFontNameOption() {
            super();
        }

        @Override
        String getDefaultFont() {
            // Mode 0 reads element 1 of the cell-format Vector from action 290; modes 1 and 2 read
            // element 1 of the text-format array from action 52. Either returns null when its
            // source is null, and any other mode gives the empty string. SsEditOption.setViewState
            // reads the name from the same indexes.
            if (editMode == 0) {
                Vector vector = (Vector) ViewControllerSS.this.getActionValue(290);
                if (vector == null) return (String) null;
                return (String) vector.get(1);
            } else if (editMode == 1 || editMode == 2) {
                Object[] data = (Object[]) ViewControllerSS.this.getActionValue(52);
                if (data == null) return (String) null;
                return (String) data[1];
            }
            return "";
        }
    }

    /**
     * Clear-cell list page; setViewState and the checked-state callbacks are empty, so only clicks
     * act and no state is read back.
     */
    private class SsClearCellOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView clearCellView;

        public SsClearCellOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_text_clear_cell));
            // The layout root is the list itself, so the inflated view is cast directly.
            clearCellView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            clearCellView.setData(R.array.yozo_ui_option_group_ss_clear_cell);
            clearCellView.setCallback(this);

        }

        @Override
        public View getView() {
            return clearCellView;
        }

        @Override
        void setViewState(Object objData) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView sender, int position) {
            // 清除类型：1 内容，2 格式，0 全部
            if (position == R.id.yozo_ui_ss_option_id_clear_cell_content) {
                // Any id other than the three clear items is ignored.
                ViewControllerSS.this.performAction(348, 1);
            } else if (position == R.id.yozo_ui_ss_option_id_clear_cell_format) {
                ViewControllerSS.this.performAction(348, 2);
            } else if (position == R.id.yozo_ui_ss_option_id_clear_cell_all) {
                ViewControllerSS.this.performAction(348, 0);
            }
        }


        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView sender, int position, boolean isChecked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView sender, int position, int groupCheckedItemId) {

        }
    }

    /**
     * 表格页的基本操作操作 "插入单元格"
     */
    private class SsInsertCellOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView insertCellView;

        public SsInsertCellOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_text_insert_cell));

            // Uses the same list layout as the clear and delete pages, filled from the insert-cell
            // array.
            insertCellView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            insertCellView.setData(R.array.yozo_ui_option_group_ss_insert_cell);
            insertCellView.setCallback(this);
        }

        @Override
        public View getView() {
            return insertCellView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int checkedItemId) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Each of the four items sends its own code with null, and any other id returns
            // without acting.
            if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_move_right) {
                performAction(221, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_move_down) {
                performAction(222, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_row) {
                performAction(223, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_column) {
                performAction(224, null);
            } else {
                return;
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean checked) {

        }

        @Override
        void setViewState(Object argu) {
            // current selection type: 1 = row, 2 = column, 3 = whole sheet
            Integer selectType = (Integer) getActionValue(563);

            // Enabling table: selection type 1 leaves only the column item on, 2 only the row
            // item, 3 none, and any other value all four. switch unboxes the Integer, so action
            // 563 must return a value.
            switch (selectType) {
                case 1: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, true);
                    break;
                }

                case 2: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, false);
                    break;
                }

                case 3: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, false);
                    break;
                }

                default: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, true);
                    break;
                }
            }

            // refresh runs after all four flags are set.
            insertCellView.refresh();
        }
    }


    /**
     * 表格页的基本操作操作 "删除单元格"
     */
    private class SsDeleteCellOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView deleteCellView;

        public SsDeleteCellOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_text_delete_cell));

            // Same list layout as the insert page, filled from the delete-cell array.
            deleteCellView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            deleteCellView.setData(R.array.yozo_ui_option_group_ss_delete_cell);
            deleteCellView.setCallback(this);
        }

        @Override
        public View getView() {
            return deleteCellView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int checkedItemId) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Four delete items map to codes 225–228 with null; other ids return.
            if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_move_left) {
                performAction(225, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_move_up) {
                performAction(226, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_row) {
                performAction(227, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_column) {
                performAction(228, null);
            } else {
                return;
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean checked) {

        }

        @Override
        void setViewState(Object argu) {
            // current selection type: 1 = row, 2 = column, 3 = whole sheet
            Integer selectType = (Integer) getActionValue(563);

            // Same enabling table as the insert page: 1 leaves only column deletion, 2 only row
            // deletion, 3 nothing, any other value all four.
            switch (selectType) {
                case 1: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, true);
                    break;
                }

                case 2: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, false);
                    break;
                }

                case 3: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, false);
                    break;
                }

                default: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, true);
                    break;
                }
            }

            deleteCellView.refresh();
        }
    }
    /**
     * Chart-elements page: title on/off with text and location, legend on/off with position, data
     * labels on/off, and links to the axis pages. Each *_unchecked view is VISIBLE while its
     * switch is off and GONE while it is on. setViewState detaches each checkbox listener while
     * setting it, so loading the chart's state sends no actions back.
     */
    private class SsChartElemOption extends OptionAbstract implements
            View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        private OptionGroupCheckbox chartTitleCheck;
        private TextView chartTitleText;
        private View disableCheckTitle;

        private OptionGroupCheckbox chartLegendCheck;
        private OptionGroupRecyclerView chartLegendRecyclerView;
        private View disableCheckLegend;

        private OptionGroupCheckbox chartDataLebelCheck;

        /**
         * Shown by setViewState for chart types whose axes are not offered.
         */
        private View disableXAxis, disableYAxis;

        /**
         * Title-location group; its checked item is re-sent when the title is switched back on.
         */
        private OptionGroupRecyclerView locationRV;

        SsChartElemOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_elem));

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart_elem, null);
            chartTitleCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title_check);
            chartTitleText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title_unchecked);

            chartLegendCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_legend_check);
            chartLegendRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_legend_list);
            chartDataLebelCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_label_check);
            disableCheckLegend = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_legend_list_unchecked);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis).setOnClickListener(this);
            disableXAxis = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_unchecked);
            disableYAxis = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_unchecked);

            // Title text opens the title dialog; it is made unclickable while the title is off.
            chartTitleText.setOnClickListener(this);
            chartLegendRecyclerView.setCallback(this);

            locationRV = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_title_location_list);
            locationRV.setCallback(this);
        }


        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox view, boolean newCheckValue) {
            int id = view.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_title_check) {
                // Title switch sends action 157 first; the text and location updates follow.
                performAction(157, newCheckValue);

                if (newCheckValue) {
                    String chartTitle = (String) getActionValue(158);
                    // The text shown is the stored title from action 158 followed by a resource
                    // tip string.
                    chartTitle += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(chartTitle);
                    disableCheckTitle.setVisibility(View.GONE);
                    chartTitleText.setClickable(true);

                    // re-apply the selected title location
                    int checked = locationRV.getGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group);
                    if (checked == R.id.yozo_ui_option_id_chart_title_top) {
                        activity.performAction(159, 0);
                    } else if (checked == R.id.yozo_ui_option_id_chart_title_cover) {
                        activity.performAction(159, 1);
                    }

                } else {
                    // With the title off only the tip string is shown.
                    String chartTitle = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(chartTitle);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    chartTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_legend_check) {
                // Legend switch sends action 160 and shows or hides the legend overlay.
                performAction(160, newCheckValue);
                if (newCheckValue) {
                    disableCheckLegend.setVisibility(View.GONE);
                } else {
                    disableCheckLegend.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_label_check) {
                // Data-label switch sends action 163; it has no overlay.
                performAction(163, newCheckValue);
            }


        }

        @Override
        void setViewState(Object newValue) {
            // Reloads every control from the chart. Each checkbox listener is removed while it is
            // set and re-attached afterwards, so refreshing does not send actions 157, 160 or 163.
            Boolean checked = (Boolean) getActionValue(157);
            chartTitleCheck.setOnCheckedChangeListener(null);
            chartTitleCheck.setChecked(checked);
            chartTitleCheck.setOnCheckedChangeListener(this);
            String chartTitle = (String) getActionValue(158);
            chartTitle += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            chartTitleText.setText(chartTitle);
            if (checked) {
                disableCheckTitle.setVisibility(View.GONE);
                chartTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                chartTitleText.setClickable(false);
            }
            int id = -1;
            // Title location 0 checks top and 1 checks cover; any other value leaves the group as
            // it was.
            int location = (int) activity.getActionValue(159);
            switch (location) {
                case 0:
                    id = R.id.yozo_ui_option_id_chart_title_top;
                    break;
                case 1:
                    id = R.id.yozo_ui_option_id_chart_title_cover;
                    break;
            }
            if (id != -1) {
                locationRV.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group, id);
            }

            checked = (Boolean) getActionValue(160);
            chartLegendCheck.setOnCheckedChangeListener(null);
            chartLegendCheck.setChecked(checked);
            chartLegendCheck.setOnCheckedChangeListener(this);
            if (checked) {
                disableCheckLegend.setVisibility(View.GONE);
            } else {
                disableCheckLegend.setVisibility(View.VISIBLE);
            }

            id = -1;
            // Legend codes map 1 bottom, 2 top-right, 3 top, 4 right, 5 left, and any other code
            // checks right, so id is never -1 after this switch.
            int legendLocation = (int) getActionValue(161);
            switch (legendLocation) {
                case 1:
                    id = R.id.yozo_ui_option_id_chart_legend_bottom;
                    break;
                case 5:
                    id = R.id.yozo_ui_option_id_chart_legend_left;
                    break;
                case 4:
                    id = R.id.yozo_ui_option_id_chart_legend_right;
                    break;
                case 2:
                    id = R.id.yozo_ui_option_id_chart_legend_righttop;
                    break;
                case 3:
                    id = R.id.yozo_ui_option_id_chart_legend_top;
                    break;
                default:
                    id = R.id.yozo_ui_option_id_chart_legend_right;
            }
            if (id != -1) {
                chartLegendRecyclerView.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_legend_group, id);
            }

            checked = (Boolean) getActionValue(163);
            chartDataLebelCheck.setOnCheckedChangeListener(null);
            chartDataLebelCheck.setChecked(checked);
            chartDataLebelCheck.setOnCheckedChangeListener(this);

            // Both axis overlays are hidden first, so a chart changed to another type loses any
            // overlay set by an earlier refresh.
            disableXAxis.setVisibility(View.GONE);
            disableYAxis.setVisibility(View.GONE);
            // chart types 3 and 6 disable both axes, type 7 only the x axis
            int chartType[] = (int[]) getActionValue(156);
            // chartType must be a non-empty int array from action 156; only its first element is
            // read.
            switch (chartType[0]) {
                case 3:
                case 6:
                    disableYAxis.setVisibility(View.VISIBLE);
                case 7:
                    disableXAxis.setVisibility(View.VISIBLE);
                    break;
            }
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_title) {
                // Opens ChartTitleDialog for the title text.
                final ChartTitleDialog dialog = new ChartTitleDialog(activity, 0);
                dialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        // A null or empty title unchecks the switch with its listener detached, so
                        // action 157 is not sent, and greys out the text; any other title keeps it
                        // enabled.
                        if (title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            chartTitleText.setClickable(false);
                            chartTitleCheck.setOnCheckedChangeListener(null);
                            chartTitleCheck.setChecked(false);
                            chartTitleCheck.setOnCheckedChangeListener(SsChartElemOption.this);

                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            chartTitleText.setClickable(true);
                        }
                        // The shown text is always the returned title plus the tip string.
                        title += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        chartTitleText.setText(title);
                    }
                });
                dialog.show();

                // showKeyboard runs 100 ms later on the handler, after show has returned.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                    }
                }, 100);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis) {
                // Axis buttons open their own option pages.
                showOption(R.id.yozo_ui_ss_option_id_chart_elem_xaxis);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis) {
                showOption(R.id.yozo_ui_ss_option_id_chart_elem_yaxis);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int item, boolean newCheckValue) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int item) {

        }

        /**
         * Legend items send action 161 with the codes setViewState reads back (bottom 1, top-right
         * 2, top 3, left 5, right 4); title-location items send 159 through the activity with 0
         * for top and 1 for cover. Ids from both groups arrive here because the legend list and
         * the location list share this callback.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int group, int newCheckedItem) {
            int value;
            if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_bottom) {
                value = 1;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_righttop) {
                value = 2;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_top) {
                value = 3;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_left) {
                value = 5;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_legend_right) {
                value = 4;
                performAction(161, value);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_title_top) {
                activity.performAction(159, 0);
            } else if (newCheckedItem == R.id.yozo_ui_option_id_chart_title_cover) {
                activity.performAction(159, 1);
            }

        }


    }

    /**
     * Chart page: buttons open the type, style, colour-scheme, elements and layer pages, send the
     * data-source action 555 and the row/column swap 541, and a swatch row sets the background
     * colour through action 184.
     */
    private class SsChartOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        /**
         * Inflated in the field initializer so the constructor can look up children at once.
         */
        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart, null);

        private OptionGroupButton chartType;
        private OptionGroupButton chartStyle;
        private OptionGroupButton chartColor;
        private OptionGroupButton chartElem;
        private OptionGroupButton changeRowColum;

        private View chartTypeSLine;
        private View chartStyleSLine;
        private View chartColorSLine;
        private View chartElemSLine;
        private View changeRowColumSLine;

        private TextView chartBGText;
        private OptionGroupRecyclerView chartBG;
        private View chartBGSLine;

        SsChartOption() {
            super(true);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_datasource).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_layer).setOnClickListener(this);
            chartType = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_type);
            chartStyle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_style);
            chartColor = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_color_scheme);
            chartElem = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem);
            changeRowColum = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_change_row_column);
            chartType.setOnClickListener(this);
            chartStyle.setOnClickListener(this);
            chartColor.setOnClickListener(this);
            chartElem.setOnClickListener(this);
            changeRowColum.setOnClickListener(this);

            chartTypeSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_type_line);
            chartStyleSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_style_line);
            chartColorSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_color_scheme_line);
            chartElemSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_line);
            changeRowColumSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_change_row_column_line);

            chartBGText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_background_color_text);
            chartBG = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_background_color);
            chartBG.setCallback(this);
            chartBGSLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_background_color_line);
        }

        @Override
        public int getQuickOptionRes(boolean isExpand) {
            // Always the common quick bar, expanded or not.
            return R.array.yozo_ui_quick_option_ss_common;
        }


        @Override
        void setViewState(Object data) {
            // When isChartSourceSheetNull(null) is true every editing control, label and separator
            // is hidden, leaving only the data-source and layer buttons; otherwise all are shown.
            if (ChartControl.isChartSourceSheetNull(null)) {
                chartType.setVisibility(View.GONE);
                chartStyle.setVisibility(View.GONE);
                chartColor.setVisibility(View.GONE);
                chartElem.setVisibility(View.GONE);
                changeRowColum.setVisibility(View.GONE);
                chartTypeSLine.setVisibility(View.GONE);
                chartStyleSLine.setVisibility(View.GONE);
                chartColorSLine.setVisibility(View.GONE);
                chartElemSLine.setVisibility(View.GONE);
                changeRowColumSLine.setVisibility(View.GONE);
                chartBGText.setVisibility(View.GONE);
                chartBG.setVisibility(View.GONE);
                chartBGSLine.setVisibility(View.GONE);
            } else {
                chartType.setVisibility(View.VISIBLE);
                chartStyle.setVisibility(View.VISIBLE);
                chartColor.setVisibility(View.VISIBLE);
                chartElem.setVisibility(View.VISIBLE);
                changeRowColum.setVisibility(View.VISIBLE);
                chartTypeSLine.setVisibility(View.VISIBLE);
                chartStyleSLine.setVisibility(View.VISIBLE);
                chartColorSLine.setVisibility(View.VISIBLE);
                chartElemSLine.setVisibility(View.VISIBLE);
                changeRowColumSLine.setVisibility(View.VISIBLE);
                chartBGText.setVisibility(View.VISIBLE);
                chartBG.setVisibility(View.VISIBLE);
                chartBGSLine.setVisibility(View.VISIBLE);
            }

            Resources resources = activity.getResources();
            // The background colour from action 184 is matched to a swatch by exact equality with
            // five resource colours.
            int lastColor = (int) getActionValue(184);
            // -1 leaves no preset color checked
            int resId = -1;
            if (lastColor == resources.getColor(R.color.yozo_ui_color_black)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_black;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_blue)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_blue;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_green)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_green;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_yellow)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_yellow;
            } else if (lastColor == resources.getColor(R.color.yozo_ui_color_red)) {
                resId = R.id.yozo_ui_option_id_chart_bg_color_red;
            }
            chartBG.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_bg_color_group, resId);
        }

        @Override
        public void onClick(View buttonView) {
            int buttonId = buttonView.getId();

            if (buttonId == R.id.yozo_ui_ss_option_id_chart_type) {
                // The chart-type page is opened with state 1; the insert page opens the same class
                // with 0.
                showOption(R.id.yozo_ui_ss_option_id_chart_type, 1);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_style) {
                showOption(R.id.yozo_ui_ss_option_id_chart_style);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_color_scheme) {
                showOption(R.id.yozo_ui_ss_option_id_chart_color_scheme);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_elem) {
                showOption(R.id.yozo_ui_ss_option_id_chart_elem);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_datasource) {
                // Data source sends action 555 with true.
                performAction(555, true);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_layer) {
                showOption(R.id.yozo_ui_ss_option_id_chart_layer);
            } else if (buttonId == R.id.yozo_ui_ss_option_id_chart_change_row_column) {
                // Row/column swap sends action 541 with null.
                performAction(541, null);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupWidget, int groupId, int checkedId) {
            if (optionGroupWidget.getId() == R.id.yozo_ui_ss_option_id_chart_background_color) {
                int color;

                if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else if (checkedId == R.id.yozo_ui_option_id_chart_bg_color_red) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else {
                    // Any other checked id, including a cleared group, sends white as the
                    // background colour.
                    color = activity.getResources().getColor(R.color.white);
                }
                performAction(184, color);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupWidget, int id, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupWidget, int id) {
            if (optionGroupWidget.getId() == R.id.yozo_ui_ss_option_id_chart_background_color) {
                if (id == R.id.yozo_ui_option_id_chart_bg_color_more) {
                    int color = (int) getActionValue(184);
                    // The more item opens the colour page seeded with the current colour from
                    // action 184.
                    showOption(R.id.yozo_ui_option_id_chart_bg_color_more, color);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int position) {
            // Unknown quick ids go to the shared handler.
            quickClickAction(position);
        }
    }

    /**
     * Help page for one function, named by the String passed as state; a null state leaves the
     * page unchanged.
     */
    private class SsFormulaInfoOption extends OptionAbstract {

        private View detailView;
        private TextView formulaNameView;
        private TextView formulaInfoView;
        private ScrollView scrollView;

        SsFormulaInfoOption() {
            // No title is passed to the constructor; setViewState sets it to the function name.
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_formula_info, null);
            formulaNameView = detailView.findViewById(R.id.yozo_ui_ss_option_id_formula_name);
            formulaInfoView = detailView.findViewById(R.id.yozo_ui_ss_option_id_formula_info);
            scrollView = detailView.findViewById(R.id.yozo_ui_ss_option_id_formula_info_scroll);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object data) {
            if (data == null) {
                return;
            }

            String formulaName = (String) data;
            setTitle(formulaName);
            formulaNameView.setText(formulaName);
            // Builds whose a0000_version string is "ZH" look up a string resource named after the
            // function and show it as HTML; a missing resource leaves the previous text in place.
            boolean isChinese = activity.getResources().getString(R.string.a0000_version).equals("ZH");
            if (isChinese) {
                int resId = activity.getResources().getIdentifier(formulaName, "string", activity.getPackageName());
                if (resId > 0) {
                    String formulaHtml = activity.getResources().getString(resId);
                    formulaInfoView.setText(Html.fromHtml(formulaHtml));
                }
            } else {
                // Other builds pick a raw resource by version: "JA" and "TCH" have their own,
                // anything else uses the English one.
                int id = R.raw.function_en;
                if (activity.getResources().getString(R.string.a0000_version).equals("JA")) {
                    id = R.raw.function_ja;
                } else if (activity.getResources().getString(R.string.a0000_version).equals("TCH")) {
                    id = R.raw.function_tch;
                }

                // The raw resource's text with everything from its last dot removed is the name
                // given to GetResource.
                String functionInfo = activity.getResources().getText(id).toString();
                String functionPathName = functionInfo.substring(0, functionInfo.lastIndexOf("."));
                GetResource getRes = new GetResource(functionPathName);
                // The help is the list stored under the function name plus "_Comment".
                String[] array = getRes.getStringOne(formulaName + "_Comment");
                StringBuilder sb = new StringBuilder();
                // Entries are joined with a blank line between them and none after the last, e.g.
                // ["a", "b"] becomes "a\n\nb".
                for (int i = 0; i < array.length; i++) {
                    sb.append(array[i]);
                    if (i < array.length - 1) {
                        sb.append("\n\n");
                    }
                }
                formulaInfoView.setText(sb);

            }
            // Scrolls back to the top so a new function does not open at the previous offset.
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Function list for one category. The TYPE_* strings double as resource keys (type plus
     * "_Type"); picking a function moves it to the front of a recent file of at most ten names and
     * sends it with action 283.
     */
    private class SsFormulaNameListOption extends OptionAbstract implements AdapterView.OnItemClickListener {
        public static final String TYPE_ALL = "所有";
        public static final String TYPE_RECENT = "最近使用";
        public static final String TYPE_LOGIC = "逻辑";
        public static final String TYPE_TRIGONOMETRIC = "数学与三角函数";
        public static final String TYPE_TEXT = "文本";
        public static final String TYPE_TIME = "日期与时间";
        public static final String TYPE_FINANCE = "财务";
        public static final String TYPE_SEARCH = "查找";
        public static final String TYPE_AUTOSUM = "自动求和";
        public static final String TYPE_STATISTICS = "统计";
        public static final String TYPE_PROJECT = "工程";
        public static final String TYPE_DATABASE = "数据库";
        public static final String TYPE_INFORMATION = "信息";

        /**
         * Written to the recent file when it is missing, and used instead of the file when reading
         * it fails; it holds eleven names.
         */
        private final String[] DEFAULT_RECENT = new String[]{"SUM", "COUNT", "IF", "AVERAGE", "CHAR", "MAX", "MIN", "DATE", "DB", "TIME", "RANGE",};

        /**
         * Names sent for the auto-sum list by position; the list shows the auto_sum_text array, so
         * the two must be in the same order.
         */
        private final String[] AUTO_SUM = new String[]{"SUM", "AVERAGE", "COUNT", "MAX", "MIN"};

        private ListView detailView;
        /**
         * Loaded once from the function_ch resource, whatever the build language.
         */
        private GetResource mFunctionResource;
        /**
         * 所有, 最近使用, 逻辑, 数学与三角函数, 文本, 日期与时间, 财务, 查找, 自动求和,统计,工程, 数据库 ,信息
         */
        private String mFormulaType;

        /**
         * Names currently listed; onItemClick indexes it for every category except auto-sum.
         */
        private String[] mFunctionNames;


        SsFormulaNameListOption() {
            int function_ch = R.raw.function_ch;
            String resourceName = activity.getResources().getText(function_ch).toString();
            // Everything from the last dot of the resource's text is removed to form the name
            // given to GetResource.
            String filename = resourceName.substring(0, resourceName.lastIndexOf("."));
            mFunctionResource = new GetResource(filename);
            // The layout root is the ListView itself.
            detailView = (ListView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_formula_name_list, null);
            detailView.setOnItemClickListener(this);
        }

        /**
         * Concatenates the lists of every category named under FunctionType and sorts them by
         * String natural order; a name found in two categories appears twice. Categories with no
         * list are skipped.
         */
        private String[] getAllFunctions() {
            String[] types = mFunctionResource.getStringOne("FunctionType");
            List<String> all = new ArrayList<>();
            for (String type : types) {
                String[] functions = getFunctions(type);
                if (functions != null) {
                    all.addAll(Arrays.asList(functions));
                }
            }
            Collections.sort(all);
            String[] list = new String[all.size()];
            all.toArray(list);
            return list;
        }

        private String[] getFunctions(String type) {
            // Returns whatever GetResource holds under type plus "_Type", which may be null.
            return mFunctionResource.getStringOne(type + "_Type");
        }

        /**
         * Reads the recent list from a file named functions in the app's files directory, one name
         * per line, skipping blank lines. A missing file is first written with DEFAULT_RECENT, so
         * the first read returns those eleven names. IOException from reading propagates to the
         * caller, and the reader is closed in finally.
         */
        private String[] getRencentFunction() throws IOException {
            File f = new File(activity.getFilesDir(), "functions");
            if (!f.exists()) {
                setRecentFunction(DEFAULT_RECENT);
            }
            BufferedReader reader = null;
            try {
                List<String> items = new ArrayList<>();
                reader = new BufferedReader(new FileReader(f));
                String tmp;
                while ((tmp = reader.readLine()) != null) {
                    if (!TextUtils.isEmpty(tmp)) {
                        items.add(tmp);
                    }
                }

                String[] recents = new String[items.size()];
                items.toArray(recents);
                return recents;
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }

        /**
         * Overwrites the file with the names separated by newlines and no trailing newline; the
         * writer is closed even when a write fails.
         */
        private void setRecentFunction(String[] list) throws IOException {
            File f = new File(activity.getFilesDir(), "functions");
            f.getParentFile().mkdirs();
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new FileWriter(f));
                for (int i = 0; i < list.length; i++) {
                    if (i > 0) {
                        bw.append('\n');
                    }
                    bw.write(list[i]);
                }
            } finally {
                if (bw != null) {
                    bw.close();
                }
            }
        }

        @Override
        void setViewState(final Object state) {
            if (state == null) {
                return;
            }
            // The state is the category item id from the formula page.
            int type = (Integer) state;
            // An id not matched below keeps the previous mFormulaType and leaves the title empty.
            String title = "";

            if (type == R.id.yozo_ui_ss_option_id_formula_sum) {
                mFormulaType = TYPE_AUTOSUM;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_sum);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_recent) {
                mFormulaType = TYPE_RECENT;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_recent);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_maths_triangle) {
                mFormulaType = TYPE_TRIGONOMETRIC;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_maths_triangle);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_finance) {
                mFormulaType = TYPE_FINANCE;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_finance);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_logic) {
                mFormulaType = TYPE_LOGIC;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_logic);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_text) {
                mFormulaType = TYPE_TEXT;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_text);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_date_time) {
                mFormulaType = TYPE_TIME;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_date_time);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_lookup_quote) {
                mFormulaType = TYPE_SEARCH;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_lookup_quote);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_statistics) {
                mFormulaType = TYPE_STATISTICS;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_statistics);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_project) {
                mFormulaType = TYPE_PROJECT;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_project);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_database) {
                mFormulaType = TYPE_DATABASE;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_database);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_information) {
                mFormulaType = TYPE_INFORMATION;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_information);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_all) {
                mFormulaType = TYPE_ALL;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_all);
            }
            setTitle(title);

            // Auto-sum shows a fixed string array; recent reads the file; all merges every
            // category; any other type is used as the resource key itself.
            if (TYPE_AUTOSUM.equals(mFormulaType)) {
                mFunctionNames = detailView.getResources().getStringArray(R.array.yozo_ui_option_group_ss_formula_auto_sum_text);
            } else if (TYPE_RECENT.equals(mFormulaType)) {
                try {
                    // A read failure falls back to DEFAULT_RECENT.
                    mFunctionNames = getRencentFunction();
                } catch (IOException e) {
                    // read file error
                    mFunctionNames = DEFAULT_RECENT;
                }
            } else if (TYPE_ALL.equals(mFormulaType)) {
                mFunctionNames = getAllFunctions();
            } else {
                mFunctionNames = getFunctions(mFormulaType);
            }
            // A new adapter per call carries the type so each row knows whether to show its info
            // icon.
            FormulaListAdapter adapter = new FormulaListAdapter(mFormulaType, mFunctionNames);
            detailView.setAdapter(adapter);
        }


        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String functionName;
            if (TYPE_AUTOSUM.equals(mFormulaType)) {
                // Auto-sum names come from AUTO_SUM by position, not from the displayed strings.
                functionName = AUTO_SUM[position];
            } else {
                functionName = mFunctionNames[position];
            }
            // Moves the picked name to the front of the recent list and trims it to ten. Example:
            // [SUM, IF, MAX] with MAX picked becomes [MAX, SUM, IF]; a new name on a list of ten
            // pushes the tenth one out.
            String[] recents;
            try {
                recents = getRencentFunction();
            } catch (IOException e) {
                recents = DEFAULT_RECENT;
            }
            List<String> list = new ArrayList<>(Arrays.asList(recents));
            int index = list.indexOf(functionName);
            if (index >= 0) {
                list.remove(index);
            }
            list.add(0, functionName);
            if (list.size() > 10) {
                list = list.subList(0, 10);
            }
            String[] array = new String[list.size()];
            list.toArray(array);
            try {
                // A write failure is swallowed, and the function is still sent with action 283.
                setRecentFunction(array);
            } catch (IOException e) {

            }
            performAction(283, functionName);
        }

        /**
         * Adapter over a fixed name array; a null array gives an empty list.
         */
        private class FormulaListAdapter extends BaseAdapter {
            private String[] mTexts;
            private String mFormulaType;

            public FormulaListAdapter(String formulaType, String[] texts) {
                this.mTexts = texts;
                this.mFormulaType = formulaType;
            }


            @Override
            public int getCount() {
                if (mTexts != null) {
                    return mTexts.length;
                } else {
                    return 0;
                }

            }

            @Override
            public Object getItem(int position) {
                return mTexts[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Rows are reused through a ViewHolder kept in the view tag.
             */
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = View
                            .inflate(parent.getContext(),
                                    R.layout.yozo_ui_option_page_layout_ss_formula_name_item, null);

                    holder = new ViewHolder();
                    holder.icon = convertView
                            .findViewById(R.id.yozo_ui_ss_option_id_formula_info);
                    holder.text = convertView
                            .findViewById(R.id.yozo_ui_ss_option_id_formula_name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.text.setText(mTexts[position]);
                // Auto-sum rows hide the info icon; the first row gets the sum drawable with 10 dp
                // padding and later rows a 50 dp left padding, so every auto-sum row has its
                // padding rewritten on each bind.
                if (TYPE_AUTOSUM.equals(mFormulaType)) {

                    holder.icon.setVisibility(View.GONE);
                    if (position == 0) {
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.yozo_ui_ss_sub_menu_item_icon_formula_sum);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        holder.text.setCompoundDrawables(drawable, null, null, null);
                        holder.text.setCompoundDrawablePadding(Utils.dip2px(activity, 10.0F));
                        holder.text.setPadding(Utils.dip2px(activity, 10.0F), 0, 0, 0);
                    } else {
                        holder.text.setPadding(Utils.dip2px(activity, 50.0F), 0, 0, 0);
                    }
                } else {
                    // The listener is replaced on each bind and captures this position, so a
                    // recycled row opens help for the name it now shows.
                    holder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showOption(R.id.yozo_ui_ss_option_id_formula_info, mTexts[position]);
                        }
                    });
                }
                return convertView;
            }


            private class ViewHolder {
                ImageView icon;
                TextView text;
            }
        }

    }

    /**
     * Formula category grid; tapping a category opens the name list with the tapped item id as its
     * state.
     */
    private class SsFormulaOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView detailView;

        SsFormulaOption() {
            super(true);
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_formula, null);
            detailView.setCallback(this);

            detailView.setData(R.array.yozo_ui_option_group_ss_formula_group);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int index) {
            // The item id becomes the state that SsFormulaNameListOption.setViewState maps to a
            // category.
            showOption(R.id.yozo_ui_ss_option_id_formula_name_list, index);
        }
        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int index, boolean checked) {
        }
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int group, int index) {
        }

        @Override
        public void onQuickOptionClicked(int id) {
            quickClickAction(id);
        }

        @Override
        public int getQuickOptionRes(boolean isHorizontal) {
            return R.array.yozo_ui_quick_option_ss_common;
        }
    }

    /**
     * Freeze choices page. Each choice sends its own action with true, ticks only its checkbox and
     * enables the save button. setViewState clears all three ticks each time it runs, so the page
     * does not show which freeze is active.
     */
    private class SsViewSplitOption extends OptionAbstract implements View.OnClickListener {

        private View detailView;
        private CheckBox freezeCurrentCheck;
        private CheckBox freezeRowCheck;
        private CheckBox freezeColumnCheck;

        SsViewSplitOption() {
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_ss_view_freeze, null);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_current).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_row).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_column).setOnClickListener(this);

            freezeCurrentCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_current_check);
            freezeRowCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_row_check);
            freezeColumnCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_column_check);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {
            // The title is set on every refresh rather than in the constructor.
            setTitle(activity.getResources().getString(R.string.yozo_ui_ss_option_text_view_freeze));

            freezeCurrentCheck.setChecked(false);
            freezeRowCheck.setChecked(false);
            freezeColumnCheck.setChecked(false);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_freeze_current) {
                performAction(341, true);
                freezeCurrentCheck.setChecked(true);
                freezeRowCheck.setChecked(false);
                freezeColumnCheck.setChecked(false);
            } else if (id == R.id.yozo_ui_ss_option_id_freeze_row) {
                performAction(342, true);
                freezeCurrentCheck.setChecked(false);
                freezeRowCheck.setChecked(true);
                freezeColumnCheck.setChecked(false);
            } else if (id == R.id.yozo_ui_ss_option_id_freeze_column) {
                performAction(343, true);
                freezeCurrentCheck.setChecked(false);
                freezeRowCheck.setChecked(false);
                freezeColumnCheck.setChecked(true);
            } else {
                // Unknown ids return before the save button is touched.
                return;
            }
            setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, true);
        }
    }
	private class SsViewOption extends OptionAbstract implements View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupIconText.OnCheckedChangeListener, OptionGroupRecyclerView.Callback
	{
		/**
		 * Views are looked up in field initializers, which run in order, so detailView is inflated
		 * before the lookups that use it.
		 */
		private View detailView = View.inflate(activity,R.layout.yozo_ui_option_page_layout_ss_view,null);

		private OptionGroupButton freezeView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_freeze);
		private OptionGroupButton unFreezeView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_unfreeze);
		private OptionGroupButton splitView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_split);
		private OptionGroupButton unSplitView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_unsplit);

		/**
		 * Kept as a field because setViewState enables or disables it by the table's gridline
		 * lock.
		 */
		private OptionGroupIconText hideLineView = (OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_line);

		private SharePrefsHelper sharePrefsHelper;

		SsViewOption()
		{
			super(true);
			unFreezeView.setOnClickListener(this);
			freezeView.setOnClickListener(this);
			splitView.setOnClickListener(this);
			unSplitView.setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_find).setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_position).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_ss_option_id_filter).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_ss_option_id_ascend).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_ss_option_id_descend).setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_zoom_origin).setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_full_screen).setOnClickListener(this);

			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_editor)).setOnCheckedChangeListener(this);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_header)).setOnCheckedChangeListener(this);
			hideLineView.setOnCheckedChangeListener(this);

			// Same preference store that preInit and onSwitchMode read for formula_bar_visibility.
			sharePrefsHelper = new SharePrefsHelper(activity,"Yozo_options");

			((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setTrackRes(R.drawable.yozo_ui_ss_icon_filter_track);
			((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setOnCheckedChangeListener(this);

		}

		/**
		 * Reads action 341 for freeze and 345 for split; a value above -1 counts as active, and
		 * freeze wins when both are. Example: freeze -1 with split 0 shows freeze and unsplit and
		 * hides unfreeze and split.
		 */
		private void updateFreezeSplitViewState()
		{
			int freeze = (int)getActionValue(341);
			int split = (int)getActionValue(345);

			if(freeze>-1)
			{
				freezeView.setVisibility(View.GONE);
				unFreezeView.setVisibility(View.VISIBLE);
			}
			else if(split>-1)
			{
				freezeView.setVisibility(View.VISIBLE);
				unFreezeView.setVisibility(View.GONE);
				splitView.setVisibility(View.GONE);
				unSplitView.setVisibility(View.VISIBLE);
				return;
			}
			else
			{
				freezeView.setVisibility(View.VISIBLE);
				unFreezeView.setVisibility(View.GONE);
			}
			// Split is offered only when neither freeze nor split is active.
			splitView.setVisibility(freeze>-1 ? View.GONE : View.VISIBLE);
			unSplitView.setVisibility(View.GONE);
		}

		@Override
		public int getQuickOptionRes(boolean isPortrait)
		{
			// Always the common quick bar.
			return R.array.yozo_ui_quick_option_ss_common;
		}

		@Override
		public View getView()
		{
			return detailView;
		}


		@Override
		void setViewState(Object additional)
		{
			// Unboxed, so action 455 must return a Boolean.
			boolean isFilterChecked = (boolean)getActionValue(455);
			((OptionGroupCheckbox)detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setChecked(isFilterChecked);

			Object activeTable = getActionValue(559);
			// The gridline switch is disabled when the table's gridlines are locked and enabled
			// when they are not or no table is returned.
			if(null != activeTable && ((SheetTable)activeTable).isGridlineLocked())
			{
				hideLineView.setEnabled(false);
			}
			else
			{
				hideLineView.setEnabled(true);
			}

			// The switch is ticked when the saved preference says the bar is hidden; action 538 is
			// re-sent only when the editor disagrees with the preference.
			boolean formulaBar = sharePrefsHelper.getBoolean("formula_bar_visibility",true);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_editor)).setChecked(!formulaBar);
			if(formulaBar != (boolean)getActionValue(538))
			{
				performAction(538,formulaBar);
			}

			Object activeTableObj = getActionValue(291);
			// 0 when action 291 returns null, so both bits read as clear.
			int activeTableFlags=0;
			if(null!=activeTableObj)
			{
				activeTableFlags = (int)activeTableObj;
			}

			// bit 24 drives the gridline toggle, bit 25 the header toggle
			boolean isHideLine  = (((activeTableFlags >> 24) & 0x1) == 1);
			boolean isHideHeader = (((activeTableFlags >> 25) & 0x1) == 1);

			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_header)).setChecked(!isHideHeader);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_line)).setChecked(!isHideLine);

			updateFreezeSplitViewState();

			// Action 477 value 0 gives the find label, shows full screen and hides the formula-bar
			// switch; any other value gives the find-and-replace label and does the opposite.
			int findMode = (int)getActionValue(477);
			String findText = findMode == 0 ? activity.getString(R.string.yozo_ui_wp_option_text_view_find) : activity.getString(R.string.yozo_ui_wp_option_text_view_find_replace);
			((OptionGroupButton)detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_find)).setText(findText);

			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_editor)).setVisibility(findMode == 0?View.GONE:View.VISIBLE);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_full_screen)).setVisibility(findMode == 0?View.VISIBLE:View.GONE);
		}


		@Override
		public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int position)
		{

		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int selectId, int checkedItemCount)
		{

		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int selectId, boolean isChecked)
		{

		}

		@Override
		public void onClick(View v)
		{
			// find opens the find layout with 0; position opens it with 1.
			int id = v.getId();
			if(id == R.id.yozo_ui_ss_option_id_ll_find)
			{
				((AppFrameActivity)activity).showFindLayout(0);
			}
			else if(id == R.id.yozo_ui_ss_option_id_ll_unfreeze)
			{
				// Unfreeze sends false, redraws the freeze and split buttons and enables save.
				performAction(341,false);
				updateFreezeSplitViewState();
				setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save,true);
			}
			else if(id == R.id.yozo_ui_ss_option_id_ll_freeze)
			{
				// Freeze opens the three-choice freeze page instead of acting directly.
				showOption(R.id.yozo_ui_ss_option_id_ll_freeze);
			}
			else if(id == R.id.yozo_ui_ss_option_id_split)
			{
				// Split sends action 345 with null; unsplit sends the same code only after the
				// w2_split prompt is confirmed.
				performAction(345, null);
				updateFreezeSplitViewState();
			}
			else if(id == R.id.yozo_ui_ss_option_id_unsplit)
			{
				PromptDialog.showPrompt(activity, "w2_split", result ->
				{
					// -1 is the positive button
					if(-1 == result)
					{
						performAction(345, null);
						updateFreezeSplitViewState();
					}
				});
			}
			else if(id == R.id.yozo_ui_ss_option_id_ascend)
			{
				performAction(346, null);
			}
			else if(id == R.id.yozo_ui_ss_option_id_descend)
			{
				performAction(347, null);
			}
			else if(id == R.id.yozo_ui_ss_option_id_zoom_origin)
			{
				performAction(268,null);
			}
			else if(id == R.id.yozo_ui_ss_option_id_position)
			{
				((AppFrameActivity)activity).showFindLayout(1);
			}
			else if(id == R.id.yozo_ui_ss_option_id_full_screen)
			{
				// Full screen also hides the find bar and adds the exit button.
				showFullScreen();
			}
		}

		@Override
		public void onQuickOptionClicked(int itemRes)
		{
			quickClickAction(itemRes);
		}

		@Override
		public void onCheckedChanged(OptionGroupCheckbox groupCheckbox, boolean isChecked)
		{
			int id = groupCheckbox.getId();
			if(id == R.id.yozo_ui_ss_option_id_filter)
			{
				// The tick is not trusted: action 455 is sent, then the box is re-ticked from what
				// action 455 reports.
				performAction(455,null);
				boolean isFilterChecked = (boolean)getActionValue(455);
				((OptionGroupCheckbox)detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setChecked(isFilterChecked);
			}
		}

		@Override
		public void onCheckedChanged(OptionGroupIconText optionGroupIconText, boolean isChecked)
		{
			int id = optionGroupIconText.getId();
			// Each switch sends the negation of its new tick state; the formula-bar choice is also
			// saved to preferences, which setViewState and onSwitchMode read later.
			if(id == R.id.yozo_ui_ss_option_id_hide_editor)
			{
				sharePrefsHelper.setBoolean("formula_bar_visibility",!isChecked);
				performAction(538,!isChecked);
			}
			else if(id == R.id.yozo_ui_ss_option_id_hide_header)
			{
				performAction(150,!isChecked);
			}
			else if(id == R.id.yozo_ui_ss_option_id_hide_line)
			{
				performAction(136,!isChecked);
			}
		}
	}

    /**
     * File page: save, save-as, PDF export, print, sharing, file info, translate and image export.
     * Files for which isWeLinkFile is true (flagged files below) get a reduced layout, and several
     * of their actions set a broadcast type through WeLinkUtil and then call save(true).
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
            // The constructor already sets save-as visibility; setViewState repeats it along with
            // the other flagged-file rows.
            if (WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_save_as).setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getQuickOptionRes(boolean isExpand) {
            // Expanded and collapsed panels use different file quick bars.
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
            // Flagged files hide save-as, mail and the three direct share targets, show translate,
            // print and the PDF separator, and make the share container clickable. Other files
            // show save-as, mail and two direct share targets, hide the fourth target, translate
            // and the PDF separator, and make the container unclickable.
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

                // Non-flagged files choose a print range in MiddleDialog: all-table prints with
                // pdfPrint(0), current-table with 1, select-range with 2.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    MiddleDialog dialog = new MiddleDialog(activity) {
                        @Override
                        public void sure(int id) {
                            if (id == R.id.yozo_ui_all_table) {
                                pdfPrint(0);
                            } else if (id == R.id.yozo_ui_select_range) {

                                // The active pane is cast to SheetTable; an empty selection vector
                                // shows a toast and prints nothing.
                                if (((SheetTable) MainApp.getInstance().getActivePane()).getSelectVector().size() == 0) {
                                    ToastUtil.showShort(R.string.a0000_w10666);
                                    return;
                                }
                                pdfPrint(2);
                            } else if (id == R.id.yozo_ui_current_table) {
                                pdfPrint(1);
                            }
                        }

                    };
                    // When action 477 returns 0 the selection choice is hidden.
                    if ((Integer) getActionValue(477) == 0) {
                        dialog.getSelect().setVisibility(View.GONE);
                    }
                    dialog.show();

                } else {
                    // For flagged files the broadcast type is set before save(true) is called.
                    WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.PrintReady");
                    save(true);
                }

            } else if (id == R.id.yozo_ui_ss_option_id_file_export_pdf) {
                // Logs an event, then stores a sheet-to-PDF type on MainApp (all-table 0,
                // current-table 1) before saveasNew(true); any other dialog id returns without
                // exporting.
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
                // The selection choice is always hidden for PDF export.
                dialog.getSelect().setVisibility(View.GONE);
                dialog.setRealTilte(R.string.yozo_ui_export_range);
                dialog.show();
            } else if (id == R.id.yozo_ui_ss_option_id_save) {
                // The broadcast type is set for every file, then save(false) runs and the event is
                // logged after it.
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.AfterSaved");
                save(false);
                WriteActionLog.onEvent(activity, "OFFICE_SS_SAVE");

            } else if (id == R.id.yozo_ui_ss_option_id_save_as) {
                // saveasNew(false) runs for every file; only flagged files then also set a
                // broadcast type and call save(true).
                saveasNew(false);
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");
                save(true);
            } else if (id == R.id.yozo_ui_ss_option_id_share_container) {
                // The share container acts only for flagged files.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");
                save(true);

            } else if (id == R.id.yozo_ui_ss_option_id_share_by_qq) {
                // Each direct share button passes an Android package name to shareFile.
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
                FIleInfoBottomDialog fIleInfoBottomDialog = new FIleInfoBottomDialog(((AppFrameActivity) activity).getFileModel(), MainApp.getInstance().getOpenFile(), activity, R.style.yozo_ui_BottomDialog);
                fIleInfoBottomDialog.setCanceledOnTouchOutside(true);
                fIleInfoBottomDialog.show();

            } else if (id == R.id.yozo_ui_ss_option_id_file_translate) {

                // Translate sets its broadcast type before save(true).
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.file.translate");
                save(true);
            } else if (id == R.id.yozo_ui_ss_option_id_export_image_by_page) {
                if (InputUtil.isNormalClick()) {// ignore rapid repeated clicks
                    exportSSpicture(1, false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_export_long_picture) {
                if (InputUtil.isNormalClick()) {
                    // Both image exports pass 1; true selects the long-picture export and false
                    // the per-page one.
                    exportSSpicture(1, true);
                }
            }
        }
    }


    /**
     * List page for date, time, fraction, accounting and currency-symbol formats. setViewState
     * with a format id picks formatType, sets the title and rebuilds the list; with null it keeps
     * the last type and only re-checks the item. A pick sends its position with the action for
     * that type.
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
         * Local codes for formatType; its initial 0 matches none, so picks before any id was given
         * are ignored and the list stays empty.
         */
        private final int TYPE_DATE = 1;
        private final int TYPE_TIME = 2;
        private final int TYPE_FRACTION = 3;
        private final int TYPE_ACCOUNTING = 4;
        private final int TYPE_CURRENCY = 5;

        private int formatType;

        @Override
        void setViewState(Object object) {
            if (object != null) {
                int formatId = (Integer) object;
                // An id not matched below leaves titleId 0, which is then passed to getString.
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

                // Rebuilt on every non-null state, so the list always matches the current
                // formatType.
                detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                    @Override
                    public Object getItem(int position) {
                        String format = "";
                        switch (formatType) {
                            case TYPE_DATE:
                                // Date and time items follow UiUtil.isChineseVersion(); accounting
                                // and currency share stringCurrency.
                                format = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_DATE[position] : SSResourceObjectCons.ENG_DATE[position];
                                break;
                            case TYPE_TIME:
                                format = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_TIME[position] : SSResourceObjectCons.ENG_TIME[position];
                                break;
                            case TYPE_FRACTION:
                                format = SSResourceObjectCons.stringFraction[position];
                                break;
                            case TYPE_CURRENCY:
                            case TYPE_ACCOUNTING:
                                format = SSResourceObjectCons.stringCurrency[position];
                                break;
                        }
                        // Every item uses the date group id whatever the type, which is also the
                        // group that setViewState and its check target.
                        return new Object[]{position, R.id.yozo_ui_ss_option_id_number_format_group_date, format, false};
                    }

                    @Override
                    public int getItemCount() {
                        // Counts must match the tables getItem indexes for each type; an unset
                        // type gives 0.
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
            // -1 clears the check; it stays -1 unless action 295 returns true and a match is
            // found.
            int checkedIndex = -1;

            Boolean isCustom = (Boolean) getActionValue(295);
            if (isCustom != null && isCustom) {

                switch (formatType) {
                    case TYPE_DATE:
                    case TYPE_TIME:
                    case TYPE_FRACTION:
                        Object itemActionValue = getActionValue(294);
                        if (itemActionValue != null) {
                            // The current format string from action 294 is compared
                            // case-insensitively with the pattern table for the type.
                            String nowFormat = itemActionValue.toString();
                            String[] checkedItems = new String[0];
                            if (formatType == TYPE_DATE) {
                                checkedItems = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_DATE_FORMAT : SSResourceObjectCons.ENG_DATE_FORMAT;
                            } else if (formatType == TYPE_TIME) {
                                checkedItems = UiUtil.isChineseVersion() ? SSResourceObjectCons.CHN_TIME_FORMAT : SSResourceObjectCons.ENG_TIME_FORMAT;
                            } else if (formatType == TYPE_FRACTION) {
                                checkedItems = SSResourceObjectCons.stringFractionFormat;
                            }

                            // Searching from the end picks the last matching entry when a pattern
                            // appears twice.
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
                        // Accounting and currency check the index from action 306 directly.
                        checkedIndex = (Integer) getActionValue(306);
                        break;
                }

            }
            detailView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_number_format_group_date, checkedIndex);
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView owner, int groupId, int checkedId) {
            int actionid;
            // The detail page's type decides the action: 213 date, 215 time, 198 fraction, 202
            // currency symbol, 207 accounting; an unset type sends nothing.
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
                default:
                    return;
            }

            // The checked id is the item position set in getItem.
            performAction(actionid, checkedId);
        }
    }

    /**
     * Currency page: five radio styles previewed with the current symbol, and a button to the
     * symbol list. listenerOn is false while setViewState checks a radio, so loading does not send
     * action 203.
     */
    private class SsEditNumberFormatCurrencyOption extends ViewControllerBase.OptionAbstract
            implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

        private boolean listenerOn = true;

        private View detailView = View.inflate(activity,
                R.layout.yozo_ui_option_page_layout_ss_edit_number_format_currency,
                null);

        private RadioButton formatStyleView1 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style1);
        private RadioButton formatStyleView2 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style2);
        private RadioButton formatStyleView3 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style3);
        private RadioButton formatStyleView4 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style4);
        private RadioButton formatStyleView5 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style5);

        private RadioGroup formatStyleGroupView = (RadioGroup) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style_group);

        private OptionGroupButton currencySymbolButton;

        /**
         * Set by buildNumberStyleText and read by setViewState for the symbol button, so the
         * previews must be built before the button text.
         */
        private String symbol;

        SsEditNumberFormatCurrencyOption() {
            super(activity.getResources().getString(R.string
                    .yozo_ui_ss_option_title_number_format_currency));

            formatStyleGroupView.setOnCheckedChangeListener(this);

            currencySymbolButton = (OptionGroupButton) detailView.findViewById(R.id
                    .yozo_ui_ss_option_id_number_format_currency_symbol);
            currencySymbolButton.setOnClickListener(this);
        }

        private String[] buildNumberStyleText(int value, boolean separator) {
            // The loop appends 2 then 1, so the number text is "12345", then v.c(), then "21";
            // with separator, v.g() is inserted after "12".
            StringBuffer sb = new StringBuffer("12345");
            sb.append(v.c());
            for (int i = 2; i > 0; i--) {
                sb.append(Integer.toString(i % 10));
            }
            if (separator) {
                sb.insert(2, v.g());
            }
            // The symbol is the first space-separated token of the stringCurrency entry; value 0
            // gives no symbol, and "R$" gets a trailing space.
            symbol = "";
            if (value != 0) {
                symbol = new StringTokenizer(SSResourceObjectCons.stringCurrency[value], " ")
                        .nextToken();
                if (symbol.equals("R$")) {
                    symbol = "R$ ";
                }
            }
            // SSResourceObjectCons.type gives the text pattern per currency; values past its end
            // use pattern 4.
            byte type = (byte) 4;
            if (value < SSResourceObjectCons.type.length) {
                type = SSResourceObjectCons.type[value];
            }
            String num = sb.toString();
            String text[] = new String[5];
            // Each pattern fills text[0] and text[1] with a minus form, text[2] with the plain
            // form and text[3] and text[4] with a bracketed form (a minus form for pattern 5).
            // Example: pattern 2 with symbol X and number N gives "-X N", "X N" and "(X N)".
            switch (type) {
                case 0:
                case 1: {
                    text[0] = "-" + symbol + num;
                    text[1] = text[0];
                    text[2] = symbol + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 2: {
                    text[0] = "-" + symbol + " " + num;
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 3: {
                    text[0] = "-" + num + " " + symbol;
                    text[1] = text[0];
                    text[2] = num + " " + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 4: {
                    text[0] = symbol + " -" + num;
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 5: {
                    text[0] = "-" + symbol + "-" + num;
                    text[1] = text[0];
                    text[2] = symbol + num;
                    text[3] = "-" + symbol + num;
                    text[4] = text[3];
                    break;
                }
                case 6: {
                    text[0] = num + " " + symbol + "-";
                    text[1] = text[0];
                    text[2] = num + " " + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 7: {
                    text[0] = "-" + symbol + " " + num;
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 8: {
                    text[0] = "-" + num + symbol;
                    text[1] = text[0];
                    text[2] = num + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 9: {
                    text[0] = symbol + " " + num + "-";
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 10: {
                    text[0] = num + "- " + symbol;
                    text[1] = text[0];
                    text[2] = num + " " + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 11: {
                    text[0] = symbol + "-" + num;
                    text[1] = text[0];
                    text[2] = symbol + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
            }
            // Returned in reverse, so the first radio shows text[4] and the fifth shows text[0];
            // onCheckedChanged maps radios 1–5 to styles 4–0 to match.
            return new String[]{text[4], text[3], text[2], text[1], text[0]};
        }

        private void setNumberStyleText(int value, boolean separator) {
            String[] text = buildNumberStyleText(value, separator);
            formatStyleView1.setText(text[0]);
            formatStyleView2.setText(text[1]);
            formatStyleView3.setText(text[2]);
            formatStyleView4.setText(text[3]);
            formatStyleView5.setText(text[4]);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ignores checks made while setViewState is loading.
            if (!listenerOn) {
                return;
            }
            // Radio 1 sends style 4 and radio 5 sends 0; an unknown id sends 0.
            int i = 0;
            if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style1) {
                i = 4;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style2) {
                i = 3;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style3) {
                i = 2;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style4) {
                i = 1;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style5) {
                i = 0;
            }
            performAction(203, i);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.yozo_ui_ss_option_id_number_format_currency_symbol) {
                // The symbol list is opened with its own id as state.
                showOption(R.id.yozo_ui_ss_option_id_number_format_currency_symbol,
                        Integer.valueOf(R.id.yozo_ui_ss_option_id_number_format_currency_symbol));
            }
        }

        @Override
        void setViewState(Object info) {

            boolean separator;

            // Each value is read twice; defaults are no separator, style 1 and symbol index 0.
            separator = getActionValue(304) != null ?
                    (Boolean) getActionValue(304) : false;

            int styleValue = getActionValue(305) != null ?
                    (int) getActionValue(305) : 1;

            int currencySymbolValue = getActionValue(306) != null ?
                    (int) getActionValue(306) : 0;

            // Listener muted before the radio is checked and restored after.
            listenerOn = false;

            // Must run before the button text, because it sets the symbol field.
            setNumberStyleText(currencySymbolValue, separator);

            currencySymbolButton.setText(activity.getResources()
                    .getString(R.string.yozo_ui_ss_option_text_number_format_currency_symbol),
                    symbol);

            int checkedId = -1;
            // Styles 0–4 check radios 5–1; any other style passes -1 to check(), which clears the
            // group.
            switch (styleValue) {
                case 0:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style5;
                    break;
                case 1:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style4;
                    break;
                case 2:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style3;
                    break;
                case 3:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style2;
                    break;
                case 4:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style1;
                    break;
            }

            formatStyleGroupView.check(checkedId);

            listenerOn = true;
        }

    }

    /**
     * Number page: a thousands-separator switch and five negative-number styles previewed with
     * DecimalFormat on 12345.21. listenerOn mutes both listeners while setViewState loads values.
     */
    private class SsEditNumberFormatNumericalValueOption extends ViewControllerBase.OptionAbstract
            implements RadioGroup.OnCheckedChangeListener,
            OptionGroupCheckboxText.OnCheckedChangeListener {

        private boolean listenerOn = true;

        private View detailView = View.inflate(activity,
                R.layout.yozo_ui_option_page_layout_ss_edit_number_format_numerica_value,
                null);

        private OptionGroupCheckboxText thousandsSeparatorView = (OptionGroupCheckboxText)
                detailView.findViewById(R.id.yozo_ui_ss_option_id_number_format_thousands_separator);

        private RadioButton formatStyleView1 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style1);
        private RadioButton formatStyleView2 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style2);
        private RadioButton formatStyleView3 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style3);
        private RadioButton formatStyleView4 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style4);
        private RadioButton formatStyleView5 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style5);

        private RadioGroup formatStyleGroupView = (RadioGroup) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style_group);

        SsEditNumberFormatNumericalValueOption() {
            super(activity.getResources().getString(R.string
                    .yozo_ui_ss_option_title_number_format_numerical_value));

            formatStyleGroupView.setOnCheckedChangeListener(this);
            thousandsSeparatorView.setOnCheckedChangeListener(this);
        }

        /**
         * Pattern is "#.00" or "###,###.00". With separator the three formats give "(12,345.21)",
         * "12,345.21" and "-12,345.21" where the default locale uses comma grouping and a dot
         * decimal; the array order is bracketed, bracketed, plain, minus, minus.
         */
        private String[] buildNumberStyleText(boolean separator) {
            StringBuffer sb = new StringBuffer();
            if (separator) {
                sb.append("###,###");
            } else {
                sb.append("#");
            }
            int length = 2;
            char[] c = new char[length];
            Arrays.fill(c, '0');
            sb.append(".");
            sb.append(String.valueOf(c));
            DecimalFormat format = new DecimalFormat("(" + sb.toString() + ")");
            DecimalFormat format1 = new DecimalFormat(sb.toString());
            DecimalFormat format2 = new DecimalFormat("-" + sb.toString());
            String result = format.format(12345.21);
            String result1 = format1.format(12345.21);
            String result2 = format2.format(12345.21);
            return new String[]{result, result, result1, result2, result2};
        }

        private void setNumberStyleText(boolean separator) {
            String[] text = buildNumberStyleText(separator);
            formatStyleView1.setText(text[0]);
            formatStyleView2.setText(text[1]);
            formatStyleView3.setText(text[2]);
            formatStyleView4.setText(text[3]);
            formatStyleView5.setText(text[4]);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (!listenerOn) {
                return;
            }
            // Same radio-to-style mapping as the currency page: radio 1 is 4 and radio 5 is 0.
            int i = 0;
            if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style1) {
                i = 4;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style2) {
                i = 3;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style3) {
                i = 2;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style4) {
                i = 1;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style5) {
                i = 0;
            }

            // Action 192 with 2 is sent before the style index goes to 194.
            performAction(192, 2);
            performAction(194, i);
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckboxText view, boolean checked) {
            if (!listenerOn) {
                return;
            }
            // The previews are redrawn immediately, then action 193 receives the new state.
            setNumberStyleText(checked);
            performAction(193, checked);
        }

        @Override
        void setViewState(Object info) {

            boolean separator = false;

            // Defaults are no separator and style 1 when the actions return null.
            separator = getActionValue(304) != null ?
                    (Boolean) getActionValue(304) : false;

            int styleValue = getActionValue(305) != null ?
                    (int) getActionValue(305) : 1;

            // Muted so checking the switch and radio does not send 193, 192 or 194.
            listenerOn = false;

            thousandsSeparatorView.setChecked(separator);

            int checkedId = -1;
            switch (styleValue) {
                case 0:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style5;
                    break;
                case 1:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style4;
                    break;
                case 2:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style3;
                    break;
                case 3:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style2;
                    break;
                case 4:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style1;
                    break;
            }

            // A style outside 0–4 leaves checkedId -1, which clears the group.
            formatStyleGroupView.check(checkedId);

            listenerOn = true;

            // Only sets text, so it runs after the listeners are back on without sending actions.
            setNumberStyleText(separator);
        }
    }

    /**
     * Picture page: rotate, flip, size and clip, shadow effect, and border colour, type and width.
     * Each MAP pairs an editor value with an item id; clicks look up by id, refresh looks up by
     * value, and the first match wins.
     */
    private class SsPictureOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupRecyclerView.Callback {
        private final int[][] SHAPE_BORDER_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black),
                        R.id.yozo_ui_ss_option_id_picture_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue),
                        R.id.yozo_ui_ss_option_id_picture_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green),
                        R.id.yozo_ui_ss_option_id_picture_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow),
                        R.id.yozo_ui_ss_option_id_picture_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red),
                        R.id.yozo_ui_ss_option_id_picture_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none),
                        R.id.yozo_ui_ss_option_id_picture_border_color_none}

        };
        /**
         * Shadow codes are not consecutive: the five items send 0, 1, 3, 9 and 7.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
                {0, R.id.yozo_ui_ss_option_id_picture_effect_01},
                {1, R.id.yozo_ui_ss_option_id_picture_effect_02},
                {3, R.id.yozo_ui_ss_option_id_picture_effect_03},
                {9, R.id.yozo_ui_ss_option_id_picture_effect_04},
                {7, R.id.yozo_ui_ss_option_id_picture_effect_05}
        };
        /**
         * Items 4 and 5 send 4 and 3, so item order differs from code order.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {
                {0, R.id.yozo_ui_ss_option_id_picture_border_type_01},
                {1, R.id.yozo_ui_ss_option_id_picture_border_type_02},
                {2, R.id.yozo_ui_ss_option_id_picture_border_type_03},
                {4, R.id.yozo_ui_ss_option_id_picture_border_type_04},
                {3, R.id.yozo_ui_ss_option_id_picture_border_type_05}
        };
        /**
         * Width codes 1–5 are sent as floats and compared with the float from action 93 on
         * refresh, so only whole widths 1–5 check an item; 2.5 checks none.
         */
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {
                {1, R.id.yozo_ui_ss_option_id_picture_border_width_01},
                {2, R.id.yozo_ui_ss_option_id_picture_border_width_02},
                {3, R.id.yozo_ui_ss_option_id_picture_border_width_03},
                {4, R.id.yozo_ui_ss_option_id_picture_border_width_04},
                {5, R.id.yozo_ui_ss_option_id_picture_border_width_05}
        };

        private View detailView;
        private OptionGroupRecyclerView pictureEffectView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;

        SsPictureOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_picture, null);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_edit))
                    .setCallback(this);
            pictureEffectView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect);
            pictureEffectView.setCallback(this);
            borderColorView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad_color);
            borderColorView.setCallback(this);
            borderTypeView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_type);
            borderTypeView.setCallback(this);
            borderWidthView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_width);
            borderWidthView.setCallback(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_layer).setOnClickListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            // Expanded uses the common bar, collapsed the picture bar.
            return expanded ? R.array.yozo_ui_quick_option_ss_common
                    : R.array.yozo_ui_quick_option_ss_picture_collapsed;
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.yozo_ui_ss_option_id_picture_layer) {
                showOption(R.id.yozo_ui_ss_option_id_picture_layer);
            }

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView parent, int groupIndex,
                                          int itemId) {
            int parentId = parent.getId();
            if (parentId == R.id.yozo_ui_ss_option_id_picture_broad_color) {
                // An id not in the map sends colour -1.
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                // border color
                performAction(92, color);
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_effect) {
                // An id not in the map sends shadow 0, the same as the first item.
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (itemId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                // effect shadow
                performAction(96, shadow);
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_type) {
                // An id not in the map sends type 0, the same as the first item.
                int lineType = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        lineType = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                // border type
                performAction(94, lineType);
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_width) {
                // An id not in the map sends width 0.
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (itemId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                // border width
                performAction(93, (float) width);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView parent, int groupIndex,
                                         boolean isChecked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView parent, int itemId) {
            int parentId = parent.getId();
            if (parentId == R.id.yozo_ui_ss_option_id_picture_edit) {
                // 524: rotate, 525: flip, 569: clip
                if (itemId == R.id.yozo_ui_ss_option_id_picture_rotate_right) {
                    performAction(524, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_rotate_left) {
                    performAction(524, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_size) {
                    // The size dialog opens only when action 503 returns an object; otherwise a
                    // hint toast is shown.
                    if (activity.getActionValue(503) != null) {
                        ShapeSizeAndMarginSettingDialog shapeSizeAndMarginSettingDialog =
                                new ShapeSizeAndMarginSettingDialog(activity,
                                        R.string.yozo_ui_shape_option_size_text);

                        shapeSizeAndMarginSettingDialog.show();
                    } else {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                    }
                } else if (itemId == R.id.yozo_ui_ss_option_id_picture_clip) {
                    performAction(569, null);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_broad_color) {
                // Each group's more item opens its own detail page; other items in these groups
                // are handled by onGroupCheckedChanged.
                if (itemId == R.id.yozo_ui_ss_option_id_picture_border_color_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_border_color_more);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_effect) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_effect_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_effect_more);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_type) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_border_type_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_border_type_more);
                }
            } else if (parentId == R.id.yozo_ui_ss_option_id_picture_border_width) {
                if (itemId == R.id.yozo_ui_ss_option_id_picture_border_width_more) {
                    showOption(R.id.yozo_ui_ss_option_id_picture_border_width_more);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            // Border, effect and layer quick buttons expand the panel first; any other id goes to
            // the shared handler.
            if (itemId == R.id.yozo_ui_quick_option_ss_picture_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_picture_broad);
            } else if (itemId == R.id.yozo_ui_quick_option_ss_picture_effect) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_ss_option_id_picture_effect_more);
            } else if (itemId == R.id.yozo_ui_quick_option_ss_picture_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_ss_option_id_picture_layer);
            } else {
                quickClickAction(itemId);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object initValue) {
            // visibility of border color, border type and border width
            boolean isBroadColorVisible = (boolean) getActionValue(113);
            boolean isBroadTypeVisible = (boolean) getActionValue(115);
            boolean isBroadWidthVisible = (boolean) getActionValue(114);

            // When none of the three border flags is true the whole border block and its divider
            // are hidden; otherwise each row shows on its own flag and checks the item for the
            // current value, -1 when none matches.
            if (!isBroadColorVisible && !isBroadTypeVisible && !isBroadWidthVisible) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_div).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_div).setVisibility(View.VISIBLE);

                // 边框颜色
                if (isBroadColorVisible) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int broadColor = (int) getActionValue(92);
                    int checkedId = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                        if (broadColor == SHAPE_BORDER_COLOR_MAP[i][0]) {
                            checkedId = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_broad_color);
                    recyclerView
                            .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_border_color_group, checkedId);
                } else {
                    borderColorView.setVisibility(View.GONE);
                }
                // 边框线形
                if (isBroadTypeVisible) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int broadType = (int) getActionValue(94);
                    int checkedId = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                        if (broadType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            checkedId = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_type);
                    recyclerView
                            .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_border_type_group, checkedId);
                } else {
                    borderTypeView.setVisibility(View.GONE);
                }
                // 边框宽度
                if (isBroadWidthVisible) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    float broadWidth = (float) getActionValue(93);
                    int checkedId = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                        if (broadWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            checkedId = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_border_width);
                    recyclerView
                            .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_border_width_group, checkedId);
                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            }


            // Action 116 returning -1 hides the shadow section; any other value shows it, with the
            // current shadow read from action 96.
            boolean shadowVisible = (int) getActionValue(116) != -1;
            if (shadowVisible) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_tv).setVisibility(View.VISIBLE);
                pictureEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_div).setVisibility(View.VISIBLE);

                int shape_effect_shadow = (int) getActionValue(96);
                int checkedId = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (shape_effect_shadow == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        checkedId = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                OptionGroupRecyclerView recyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect);
                recyclerView
                        .setGroupCheckedItem(R.id.yozo_ui_ss_option_id_picture_effect_group, checkedId);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_tv).setVisibility(View.GONE);
                pictureEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_picture_effect_type_div).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shape option page: it holds the current shape index list and a SharePrefsHelper.
     *
     * 图形选项
     */
    private class SsShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        //图形索引列表
        private ArrayList<Integer> currentShapeIndexList;
        /**
         * Created in setViewState, which also loads currentShapeIndexList; processCurrentShape
         * uses both, so setViewState must have run before an insert click.
         */
        private SharePrefsHelper sharePrefsHelper;

        private View detailView;

        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;

        //自选图形颜色ID和值映射表
        private final int[][] SHAPE_FILL_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_ss_option_id_shape_fill_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_ss_option_id_shape_fill_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_ss_option_id_shape_fill_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_ss_option_id_shape_fill_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_ss_option_id_shape_fill_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_ss_option_id_shape_fill_color_none}};

        /**
         * Same colour set as the fill map, paired with border swatch ids.
         */
        private final int[][] SHAPE_BORDER_COLOR_MAP = {{activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_ss_option_id_shape_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_ss_option_id_shape_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_ss_option_id_shape_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_ss_option_id_shape_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_ss_option_id_shape_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_ss_option_id_shape_border_color_none}};

        //图形框线类型ID和值映射表
        private final int[][] SHAPE_BORDER_TYPE_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_border_type_01},
                {1, R.id.yozo_ui_ss_option_id_shape_border_type_02},
                {2, R.id.yozo_ui_ss_option_id_shape_border_type_03},
                {4, R.id.yozo_ui_ss_option_id_shape_border_type_04},
                {3, R.id.yozo_ui_ss_option_id_shape_border_type_05}};

        //图形框线宽度ID和值映射表
        private final int[][] SHAPE_BORDER_WIDTH_MAP = {{1, R.id.yozo_ui_ss_option_id_shape_border_width_01},
                {2, R.id.yozo_ui_ss_option_id_shape_border_width_02},
                {3, R.id.yozo_ui_ss_option_id_shape_border_width_03},
                {4, R.id.yozo_ui_ss_option_id_shape_border_width_04},
                {5, R.id.yozo_ui_ss_option_id_shape_border_width_05}};

        //图形阴影效果类型ID和值映射表
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_effect_01},
                {1, R.id.yozo_ui_ss_option_id_shape_effect_02},
                {3, R.id.yozo_ui_ss_option_id_shape_effect_03},
                {9, R.id.yozo_ui_ss_option_id_shape_effect_04},
                {7, R.id.yozo_ui_ss_option_id_shape_effect_05}};

        //图形内文本的水平对齐方式ID和值映射表
        private final int[][] SHAPE_PARA_HOR_ALIGN_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_para_hor_align_left},
                {1, R.id.yozo_ui_ss_option_id_shape_para_hor_align_center},
                {2, R.id.yozo_ui_ss_option_id_shape_para_hor_align_right}};

        //图形内文本的垂直对齐方式ID和值映射表
        private final int[][] SHAPE_PARA_VER_ALIGN_MAP = {{0, R.id.yozo_ui_ss_option_id_shape_para_ver_align_top},
                {1, R.id.yozo_ui_ss_option_id_shape_para_ver_align_middle},
                {2, R.id.yozo_ui_ss_option_id_shape_para_ver_align_bottom}};

        SsShapeOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_shape, null);

            quickFunView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_quick_function);
            quickFunView.setCallback(this);

            OptionGroupRecyclerView shapeInsertView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_insert);
            shapeInsertView.setCallback(this);

            // Preset styles open a separate page.
            detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_preset_style).setOnClickListener(this);

            fillColorView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color);
            fillColorView.setCallback(this);

            borderColorView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_color);
            borderColorView.setCallback(this);

            borderTypeView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_width);
            borderWidthView.setCallback(this);

            shapeEffectView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type);
            shapeEffectView.setCallback(this);

            textAlignView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align);
            textAlignView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_layer).setOnClickListener(this);
        }

        //记录图形索引，最多保留6个并保存
        private void processCurrentShape(int current) {
            // A repeated index keeps its place and is not added again; a seventh distinct index
            // drops the oldest. Example: [6, 0, 13, 7, 8, 1] plus 2 becomes [0, 13, 7, 8, 1, 2],
            // which is then saved under CurrentShape.
            if (!currentShapeIndexList.contains(current)) {
                currentShapeIndexList.add(current);
            }
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        public int getQuickOptionRes(boolean isCommon) {
            // Action 533 returning 10 selects the collapsed bar without edit items; the expanded
            // panel always uses the common bar.
            boolean noEdit = (int) ViewControllerSS.this.getActionValue(533) == 10;
            return isCommon ? R.array.yozo_ui_quick_option_ss_common :
                    noEdit ? R.array.yozo_ui_quick_option_ss_shape_no_edit_collapsed
                            : R.array.yozo_ui_quick_option_ss_shape_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            // Layer and preset-style buttons open their pages.
            if (v.getId() == R.id.yozo_ui_ss_option_id_shape_layer) {
                ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_shape_layer);
            } else if (v.getId() == R.id.yozo_ui_ss_option_id_shape_preset_style) {
                ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_shape_preset_style);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView recyclerView, int pos, boolean isChecked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView recyclerView, int pos, int checkedId) {
            // Each group maps the checked id back through its table and sends fill 84, border
            // colour 92, border type 94, width 93 as a float, or shadow 96. Unmatched ids send -1
            // for colours and 0 for the rest.
            if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_fill_color) {
                //处理填充颜色
                int color = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
                    if (checkedId == SHAPE_FILL_COLOR_MAP[i][1]) {
                        color = SHAPE_FILL_COLOR_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(84, color);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_border_color) {
                //处理边框颜色
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (checkedId == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(92, color);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_border_type) {
                //处理边框类型
                int borderType = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (checkedId == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        borderType = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(94, borderType);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_border_width) {
                //处理边框宽度
                int borderWidth = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (checkedId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        borderWidth = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(93, (float) borderWidth);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_effect_type) {
                //处理阴影
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (checkedId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                ViewControllerSS.this.performAction(96, shadow);
            } else if (recyclerView.getId() == R.id.yozo_ui_ss_option_id_shape_text_align) {
                //处理文本对齐方式
                int hAlign = -1, vAlign = -1;
                for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
                    if (checkedId == SHAPE_PARA_HOR_ALIGN_MAP[i][1]) {
                        hAlign = SHAPE_PARA_HOR_ALIGN_MAP[i][0];
                        break;
                    }
                }
                // A vertical match sends 571; when neither table matches, 571 receives -1.
                if (hAlign == -1) {
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
                        if (checkedId == SHAPE_PARA_VER_ALIGN_MAP[i][1]) {
                            vAlign = SHAPE_PARA_VER_ALIGN_MAP[i][0];
                            break;
                        }
                    }
                    ViewControllerSS.this.performAction(571, vAlign);
                } else {
                    ViewControllerSS.this.performAction(570, hAlign);
                }
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            int groupId = optionGroupRecyclerView.getId();

            if (groupId == R.id.yozo_ui_ss_option_id_shape_quick_function) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_rotate_right) {
                    performAction(524, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_rotate_left) {
                    performAction(524, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_flip_horizontal) {
                    performAction(525, true);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_flip_vertical) {
                    performAction(525, false);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_size) {
                    // Size and margin share ShapeSizeAndMarginSettingDialog, chosen by the title
                    // resource, and both need action 503 to return an object.
                    if (activity.getActionValue(503) == null) {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                    } else {
                        new ShapeSizeAndMarginSettingDialog(activity, R.string.yozo_ui_shape_option_size_text).show();
                    }
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_margin) {
                    //边距，需要先获取当前
                    if (activity.getActionValue(503) == null) {
                        ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
                    } else {
                        new ShapeSizeAndMarginSettingDialog(activity, R.string.yozo_ui_shape_option_magin_text).show();
                    }
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_insert) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_01) {
                    // Item 1 sends action 39 and records index 6; items 2–5 send action 38 with
                    // two ints and record 0, 13, 7 and 8, the same pairs and indexes
                    // SsInsertOption uses.
                    performAction(39, null);
                    processCurrentShape(6);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_02) {

                    performAction(38, new int[]{1, 1});
                    processCurrentShape(0);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_03) {

                    performAction(38, new int[]{2, 1});
                    processCurrentShape(13);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_04) {
                    performAction(38, new int[]{2, 9});
                    processCurrentShape(7);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_05) {
                    performAction(38, new int[]{2, 7});
                    processCurrentShape(8);
                } else if (itemId == R.id.yozo_ui_ss_option_id_shape_insert_more) {
                    // The more item only opens a page and records nothing.
                    showOption(R.id.yozo_ui_ss_option_id_shape_insert_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_fill_color) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_fill_color_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_fill_color_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_border_color) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_border_color_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_border_color_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_border_type) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_border_type_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_border_type_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_border_width) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_border_width_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_border_width_more);
                }
            } else if (groupId == R.id.yozo_ui_ss_option_id_shape_effect_type) {
                if (itemId == R.id.yozo_ui_ss_option_id_shape_effect_more) {
                    showOption(R.id.yozo_ui_ss_option_id_shape_effect_more);
                }
            }
        }

        @Override
        public void onQuickOptionClicked(int groupId) {
            // Fill, border and alignment quick buttons expand the panel and scroll to their
            // section; layer opens its page; other ids go to the shared handler.
            if (groupId == R.id.yozo_ui_quick_option_ss_shape_fill) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_shape_fill_color_text);
            } else if (groupId == R.id.yozo_ui_quick_option_ss_shape_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_label_shape_border);
            } else if (groupId == R.id.yozo_ui_quick_option_ss_shape_align) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_shape_text_align);
            } else if (groupId == R.id.yozo_ui_quick_option_ss_shape_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_ss_option_id_shape_layer);
            } else {
                quickClickAction(groupId);
            }
        }

        @Override
        void setViewState(Object paramsObject) {

            //处理近期使用功能
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            // The stored object is cast unchecked to ArrayList<Integer>; a missing entry gives a
            // new empty list.
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if (currentShapeIndexList == null) currentShapeIndexList = new ArrayList<>();


            // Text boxes get the full quick-function set, lines (action 526 true) the line set,
            // and other shapes the set without rotation; both actions are unboxed.
            boolean isTextBox = (Boolean) getActionValue(386);
            if (isTextBox) {
                quickFunView.setData(R.array.yozo_ui_option_group_ss_shape_quick_function_group);
            } else if ((Boolean) getActionValue(526)) {
                quickFunView.setData(R.array.yozo_ui_option_group_ss_shape_quick_function_group_for_line);
            } else {
                quickFunView.setData(R.array.yozo_ui_option_group_ss_shape_quick_function_group_for_no_rotate);
            }

            //填充
            boolean canSetFillColor = (Boolean) getActionValue(111);
            // The fill row shows only when action 111 is true; the swatch is found by exact colour
            // match and -1 clears it.
            if (canSetFillColor) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_text).setVisibility(View.VISIBLE);
                fillColorView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_div).setVisibility(View.VISIBLE);
                int color = (int) getActionValue(84);
                int targetId = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; ++i) {
                    if (color == SHAPE_FILL_COLOR_MAP[i][0]) {
                        targetId = SHAPE_FILL_COLOR_MAP[i][1];
                        break;
                    }
                }

                fillColorView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_fill_color_group, targetId);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_text).setVisibility(View.GONE);
                fillColorView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_fill_color_div).setVisibility(View.GONE);
            }

            //边框
            boolean canBorderColor = (Boolean) getActionValue(113);
            boolean canBorderType = (Boolean) getActionValue(115);
            boolean canBorderWidth = (Boolean) getActionValue(114);
            // The border label and divider show when any of the three flags is set; each row then
            // shows on its own flag.
            if (canBorderColor || canBorderType || canBorderWidth) {
                detailView.findViewById(R.id.yozo_ui_ss_option_label_shape_border).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_div).setVisibility(View.VISIBLE);


                if (canBorderColor) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int borderColor = (int) getActionValue(92);
                    int borderColorId = -1;
                    for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; ++i) {
                        if (borderColor == SHAPE_BORDER_COLOR_MAP[i][0]) {
                            borderColorId = SHAPE_BORDER_COLOR_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_color);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_border_color_group, borderColorId);

                } else {
                    borderColorView.setVisibility(View.GONE);
                }

                if (canBorderType) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int borderType = (int) getActionValue(94);
                    int borderTypeId = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; ++i) {
                        if (borderType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            borderTypeId = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_type);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_border_type_group, borderTypeId);

                } else {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (canBorderWidth) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    // Compared as float with the int codes, so only whole widths 1–5 match.
                    float borderWidth = (float) getActionValue(93);

                    int broderWidthId = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; ++i) {
                        if (borderWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            broderWidthId = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_width);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_border_width_group, broderWidthId);

                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_label_shape_border).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_border_div).setVisibility(View.GONE);
            }

            //阴影
            int shadowType = (int) getActionValue(116);
            // -1 from action 116 hides shadow; otherwise shadowType is reused to hold the current
            // shadow from action 96.
            if (shadowType != -1) {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_tv).setVisibility(View.VISIBLE);
                shapeEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_div).setVisibility(View.VISIBLE);
                shadowType = (int) getActionValue(96);
                int targetId = -1;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; ++i) {
                    if (shadowType == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        targetId = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }

                OptionGroupRecyclerView optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type);
                optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_effect_group, targetId);
            } else {
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_tv).setVisibility(View.GONE);
                shapeEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_effect_type_div).setVisibility(View.GONE);
            }

            //文字对齐
            if (isTextBox) {
                textAlignView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align_div).setVisibility(View.VISIBLE);

                // Alignment comes from the text-format array of action 52, horizontal at index 7
                // and vertical at index 12; a null array leaves both groups as they were.
                Object[] alignData = (Object[]) getActionValue(52);
                if (alignData != null) {
                    int hValue = (int) alignData[7];
                    int hId = -1;
                    for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; ++i) {
                        if (hValue == SHAPE_PARA_HOR_ALIGN_MAP[i][0]) {
                            hId = SHAPE_PARA_HOR_ALIGN_MAP[i][1];
                            break;
                        }
                    }
                    OptionGroupRecyclerView optionGroupRecyclerView =
                            detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_para_hor_group, hId);

                    int vValue = (int) alignData[12];
                    int vId = -1;
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; ++i) {
                        if (vValue == SHAPE_PARA_VER_ALIGN_MAP[i][0]) {
                            vId = SHAPE_PARA_VER_ALIGN_MAP[i][1];
                            break;
                        }
                    }

                    optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align);
                    optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_shape_para_ver_group, vId);
                }

            } else {
                // Non-text shapes hide the alignment row and its divider.
                textAlignView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_option_id_shape_text_align_div).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Cell editing page. Every control is wired to this one object, and the handlers tell controls
     * apart by view id.
     *
	 * Handles clicks, group selections and item toggles for the spreadsheet edit page, dispatching
	 * on the view or group id. Ids not listed are ignored.
	 *
     * Edit page whose visible sections and checked items are rebuilt from the current editMode on
     * each setViewState call.
     */
    private class SsEditOption extends OptionAbstract implements View.OnClickListener,
            HorizontalNumberPicker.Callback, OptionGroupIconText.OnCheckedChangeListener,
            OptionGroupRecyclerView.Callback {

        /**
         * Inflated once; setViewState shows either the cell block or the object block inside it,
         * or neither, by editMode.
         */
        private View detailView;
        /**
         * Label beside the size picker; onValueChanged and setViewState keep it equal to the
         * picker, and it is blank for size 0.
         */
        private TextView fontSizeText;

        // Bit 0 of the cell flags marks a merged cell.
        private boolean getCellIsMerge() {
            // Unboxed, so action 284 must return an Integer.
            int cellFlags = (int) getActionValue(284);
            return (cellFlags & 1) == 1;
        }

        /**
         * The label and tick both follow the merge bit: a merged cell shows the cancel-merge text
         * and a tick. Example: flags 3 has bit 0 set, so the cell counts as merged.
         */
        private void initMergeCell() {
            boolean isMerge = getCellIsMerge();
            OptionGroupIconText optionGroupIconText = (OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_merge_split);
            optionGroupIconText.setText(activity.getString(isMerge ? R.string.yozo_ui_ss_option_text_cancel_merge_cells : R.string.yozo_ui_ss_option_text_merge_cells));
            optionGroupIconText.setChecked(isMerge);
        }

        SsEditOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_edit, null);

            // Every control is wired once here; setViewState sets the callback on three groups
            // again each time it runs.
            detailView.findViewById(R.id.yozo_ui_ss_option_id_font_name).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_font_size).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_para_line_space).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_resize_cell_fit_height).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_resize_cell_fit_width).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_delete_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_clear_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_resize_cell_manual).setOnClickListener(this);

            fontSizeText = (TextView) detailView.findViewById(R.id.current_font_size);

            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_size)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_style)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_hor_align)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_indent)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_fill_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_align)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_border)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_number_format)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_table_style)).setCallback(this);

            ((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_auto_wrap)).setOnCheckedChangeListener(this);

            ((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_merge_split)).setOnCheckedChangeListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            if (isExpanded) {
                // When AsrUtil.isSupportAsr is true, both the expanded and collapsed states use
                // the alternative arrays.
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_ss_edit_expanded_hiai : R.array.yozo_ui_quick_option_ss_edit_expanded;
            } else {
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_ss_edit_collapsed_hiai : R.array.yozo_ui_quick_option_ss_edit_collapsed;
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupIconText optionGroupIconText, boolean newState) {
            int id = optionGroupIconText.getId();

            if (id == R.id.yozo_ui_ss_option_id_auto_wrap) {
                // Wrap sends action 286 with the new state.
                performAction(286, newState);
            } else if (id == R.id.yozo_ui_ss_option_id_merge_split) {
                // Merge ignores newState: it sends the negation of the current merge bit, then
                // re-reads the bit so the label and tick match the editor.
                boolean isMerge = getCellIsMerge();
                performAction(284, !isMerge);
                initMergeCell();
            }
        }

		@Override
		public void onClick(View v)
		{
			int viewId = v.getId();
			if(viewId == R.id.yozo_ui_ss_option_id_font_name)
			{
				// Font size has an empty branch; onValueChanged handles size changes.
				showOption(R.id.yozo_ui_ss_option_id_font_name);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_font_size)
			{

			}
			else if(viewId == R.id.yozo_ui_ss_option_id_para_line_space)
			{
				showOption(R.id.yozo_ui_ss_option_id_para_line_space);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_resize_cell_fit_height)
			{
				// Fit-height sends 352 and fit-width 351, both with null.
				performAction(352, null);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_resize_cell_fit_width)
			{
				performAction(351, null);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_insert_cell)
			{
				// Insert, delete and clear open their own list pages.
				showOption(R.id.yozo_ui_ss_option_id_insert_cell);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_delete_cell)
			{
				showOption(R.id.yozo_ui_ss_option_id_delete_cell);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_clear_cell)
			{
				showOption(R.id.yozo_ui_ss_option_id_clear_cell);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_resize_cell_manual)
			{
				// After the cell-size dialog closes, hiding the soft keyboard is posted to the
				// page view so it runs after the dismiss callback has returned.
				CellSizeSettingDialog dlg = new CellSizeSettingDialog(activity);
				dlg.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public void onDismiss(DialogInterface dialog)
					{
						detailView.post(new Runnable()
						{
							public void run()
							{
								activity.hideSoftInput();
							}
						});
					}
				});
				dlg.show();
			}
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView group, int checkedId, int selectedViewId)
		{
			// Dispatches by group id. The second parameter is the sub-group id inside a view and
			// the third the picked item id.
			if(group.getId()  == R.id.yozo_ui_ss_option_id_font_color)
			{
				int fontColor;
				if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_blue)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_blue);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_green)
				{
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_green);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_yellow)
				{
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_yellow);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_red)
				{
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_red);
				}
				else
				{
					// Any item other than the four named swatches, including a cleared group,
					// sends the black_ss colour.
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_black_ss);
				}
				performAction(58, fontColor);
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers)
			{
				// Bullets 1–5 send action 59 with 1–5 through the activity; other ids send
				// nothing.
				if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_01)
				{
					activity.performAction(59, 1);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_02)
				{
					activity.performAction(59, 2);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_03)
				{
					activity.performAction(59, 3);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_04)
				{
					activity.performAction(59, 4);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_05)
				{
					activity.performAction(59, 5);
				}
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_edit_para_hor_align)
			{
				// Paragraph alignment items send left 46, centre 45, right 47, both 48 and
				// disperse 562 with the values 0–4 that setViewState reads back from index 7.
				if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_left)
				{
					performAction(46, 0);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_center)
				{
					performAction(45, 1);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_right)
				{
					performAction(47, 2);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_both)
				{
					performAction(48, 3);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_disperse)
				{
					performAction(562, 4);
				}
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_cell_fill_color)
			{
				// stays null when no predefined color was picked
				Integer fontColor = null;
				// Only the four named swatches give a colour; anything else sends null to action
				// 233.
				if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_blue)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_blue);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_green)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_green);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_yellow)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_red)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_red);
				}
				performAction(233, fontColor);
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_cell_align)
			{
				// The sub-group id tells horizontal from vertical cell alignment.
				if(checkedId == R.id.yozo_ui_ss_option_id_cell_hor_align_group)
				{
					// Cell alignment sends 46, 45 or 47 horizontally and 121, 122 or 123
					// vertically, each with 1.
					if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_hor_align_left)
					{
						performAction(46, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_hor_align_center)
					{
						performAction(45, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_hor_align_right)
					{
						performAction(47, 1);
					}
				}
				else if(checkedId == R.id.yozo_ui_ss_option_id_cell_ver_align_group)
				{
					if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_ver_align_top)
					{
						performAction(121, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_ver_align_middle)
					{
						performAction(122, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_ver_align_bottom)
					{
						performAction(123, 1);
					}
				}
			}
		}
		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView group, int itemId, boolean checked)
		{
			// Style toggles send the new checked state: bold 53, italic 54, underline 57,
			// strike-out 56.
			if(group.getId()==R.id.yozo_ui_ss_option_id_font_style)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_font_bold)
				{
					performAction(53, checked);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_font_italic)
				{
					performAction(54, checked);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_font_underline)
				{
					performAction(57, checked);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_font_strickout)
				{
					performAction(56, checked);
				}
			}
		}


		@Override
		public void onItemClicked(OptionGroupRecyclerView group, int itemId)
		{
			int viewId = group.getId();
			if(viewId == R.id.yozo_ui_ss_option_id_font_color)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_font_color_more)
				{
					// Seeds the colour page with the current font colour from index 2 of the
					// active format source, or -1 when that source returns null.
					Integer fontcolor = null;
					// edit modes 1 and 2 read the text formatting, other modes the cell formatting
					if (editMode==1 || editMode==2) {
						Object[] gridFormatting=(Object[])getActionValue(52);
						if(gridFormatting != null)
						{
							fontcolor = (Integer)gridFormatting[2];
						}
					}else {
						Vector cellFormatting = (Vector) getActionValue(290);
						if(cellFormatting != null)
						{
							fontcolor = (Integer)(cellFormatting.get(2));
						}
					}
					showOption(R.id.yozo_ui_ss_option_id_font_color_more, fontcolor!= null? fontcolor : -1);
				}
			}


			else if(viewId == R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_item_bullets_numbers_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_item_bullets_numbers_more);
				}
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_edit_para_indent)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_para_indent_decrease)
				{
					performAction(380, null);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_para_indent_increase)
				{
					performAction(381, null);
				}
			}


			else if(viewId == R.id.yozo_ui_ss_option_id_cell_fill_color)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_cell_fill_color_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_cell_fill_color_more);
				}
			}

			else if(viewId == R.id.yozo_ui_ss_option_id_cell_border)
			{
				// Starts at 0, so an unlisted border item sends the same type as all borders.
				int type = 0;
				if(itemId == R.id.yozo_ui_ss_option_id_cell_border_all_border)
				{
					type = 0;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_outside_border)
				{
					type = 1;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_inside_border)
				{
					type = 2;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_border_none)
				{
					type = 3;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_top_border)
				{
					type = 4;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_more)
				{
					// The more item opens the border page and returns before any border is sent.
					showOption(R.id.yozo_ui_ss_option_id_cell_border_more);
					return;
				}
				// Same payload layout as the full border page: type, the value of g.j.d(), 0 and
				// 0.5f.
				performAction(142, new Object[]{type, g.j.d(), 0, 0.5f});
			}

			else if(viewId == R.id.yozo_ui_ss_option_id_number_format)
			{
				// Quick number formats: item 1 sends 204, item 2 sends 209 with 0, item 3 sends
				// 206, 207 and 205 in that order, and items 4 and 5 send 218 with 1 and -1.
				if(itemId == R.id.yozo_ui_ss_option_id_number_format_01)
				{
					performAction(204, null);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_02)
				{
					performAction(209, 0);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_number_format_03)
				{
					performAction(206, true);
					performAction(207, 0);
					performAction(205, 2);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_04)
				{
					performAction(218, 1);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_05)
				{
					performAction(218, -1);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_number_format_more);
				}
			}

			else if (viewId == R.id.yozo_ui_ss_option_id_table_style) {
				// The five quick styles send 18, 25, 32, 39 and 46 through the activity, the third
				// row of TABLE_STYLE_INDEX in SsTableStyleOption.
				if (itemId == R.id.yozo_ui_ss_option_id_table_style_01) {
					activity.performAction(126, 18);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_02) {
					activity.performAction(126, 25);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_03) {
					activity.performAction(126, 32);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_04) {
					activity.performAction(126, 39);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_05) {
					activity.performAction(126, 46);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_more) {
					showOption(R.id.yozo_ui_ss_option_id_table_style_more);
				}
			}
		}

		@Override
		public void onQuickOptionClicked(int viewId)
		{
			quickClickAction(viewId);
		}


        @Override
        public void onValueChanged(HorizontalNumberPicker picker, float value) {
            int id = picker.getId();

            if (id == R.id.yozo_ui_ss_option_id_font_size) {
                // The label shows the size truncated to int while the float goes unchanged to
                // action 124; 10.5 shows "10" and sends 10.5.
                fontSizeText.setText((int) value + "");
                ViewControllerSS.this.performAction(124, value);
            }

        }


        @Override
        void setViewState(Object value) {
            String fontName = "";
            // Defaults are size 12, black, empty name and no styles; they stay when the format
            // source returns null.
            Integer fontSize = 12;
            Integer fontColor = ViewControllerSS.this.activity.getResources().getColor(R.color.yozo_ui_color_black);
            boolean bold = false, italic = false, underline = false, strickout = false;

            //判断编辑模式  显示和隐藏不同的 参数项  做单元格编辑
            if (ViewControllerSS.this.editMode == 0) {
                // Mode 0 shows only the cell block, mode 1 neither block, mode 2 only the object
                // block; other values leave both as they were.
                detailView.findViewById(R.id.yozo_ui_ss_ll_edit_cell).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_ss_edit_object).setVisibility(View.GONE);

            } else if (ViewControllerSS.this.editMode == 1) {//做文本编辑
                detailView.findViewById(R.id.yozo_ui_ss_ll_edit_cell).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_edit_object).setVisibility(View.GONE);

            } else if (ViewControllerSS.this.editMode == 2) {  //做对象编辑
                detailView.findViewById(R.id.yozo_ui_ss_ll_edit_cell).setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_ss_edit_object).setVisibility(View.VISIBLE);
            }

            Resources res = ViewControllerSS.this.activity.getResources();

            //文本编辑回调信息
            if (ViewControllerSS.this.editMode == 1 || ViewControllerSS.this.editMode == 2) {
                // Text-format array layout read here: 0 size, 1 name, 2 colour, 3–6 bold, italic,
                // underline and strike-out, 7 horizontal alignment, 10 line spacing.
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
                        // Only mode 2 also reads spacing, paragraph alignment and bullets.
                        float lineSpaceSize = (float) textValue[10];

                        TextView line_space_size = detailView.findViewById(R.id.line_space_size);
                        // Spacing 0 or -1 hides the value label; anything else is shown as its
                        // float text.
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
                        // Horizontal alignment 0–4 checks left, centre, right, both or disperse;
                        // any other value passes -1, which clears the group.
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
                        Integer numType = (Integer)ViewControllerSS.this.getActionValue(59);
                        OptionGroupRecyclerView recyclerViewItemBulletsNumbers= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers);
                        // A null bullet type from action 59 leaves the group untouched; a value
                        // outside 1–5 clears it.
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
                // Cell-format Vector layout: 0 size as any Number, 1 name, 2 colour, 7 bold, 8
                // italic, 9 and 10 strike-out flag and int, 11 and 12 underline flag and int, 13
                // horizontal and 14 vertical alignment.
                if (textValue != null) {
                    fontSize = ((Number) textValue.get(0)).intValue();
                    fontName = (String) textValue.get(1);
                    fontColor = (Integer) textValue.get(2);
                    bold = (Boolean) textValue.get(7);
                    italic = (Boolean) textValue.get(8);
                    boolean isUnderLine=(Boolean) textValue.get(11);
                    int underLineInt=(Integer) textValue.get(12);
                    // Underline counts only when the flag is true and the int is above 0; flag
                    // true with 0 shows no underline. Strike-out follows the same rule.
                    underline=  isUnderLine&&underLineInt >0?true:false;

                    boolean isStrickout=(Boolean) textValue.get(9);
                    int strickoutInt=(Integer) textValue.get(10);
                    strickout=  isStrickout&&strickoutInt >0?true:false;

                    int paraHorAlign = (int) textValue.get(13);
                    int paraVer = (int) textValue.get(14);
                    int paraHorAlignViewId=-1;
                    int paraverAlignViewId=-1;
                    // Cell horizontal codes are 1–3 (left, centre, right), unlike the 0–4 text
                    // codes; 0 or any other value clears the group.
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
                if (cellBackgroundColor!=null&&!cellBackgroundColor.a&&cellBackgroundColor.b!=null)
                {
                    int fillColor=cellBackgroundColor.b;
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
            if (fontSize == 0) {
                fontSizeText.setText("");
                picker.clearSelectedValue();
            } else {
                fontSizeText.setText(fontSize + "");
                // The picker gets the integer size; the label shows the same number.
                picker.setSelectedValue(fontSize);
            }
            int color=-1;
            // A null colour or one outside the five resource colours leaves -1, clearing the
            // swatch group.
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
            // The style ticks are set for every mode from whatever the chosen source gave, or from
            // the defaults.
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_bold, bold);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_italic, italic);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_strickout, strickout);
            recyclerViewStyle.setItemChecked(R.id.yozo_ui_ss_option_id_font_underline, underline);


            OptionGroupRecyclerView recyclerViewItemBullets= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers);
            // These three callbacks are set again on each refresh although the constructor already
            // set them.
            recyclerViewItemBullets.setCallback(this);

            OptionGroupRecyclerView recyclerViewAlign= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_hor_align);
            recyclerViewAlign.setCallback(this);

            OptionGroupRecyclerView recyclerViewIndent= detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_indent);
            recyclerViewIndent.setCallback(this);
        }

    }

    /**
     * Insert page: picture from gallery or camera, inserted only when a Uri comes back; the
     * chart-type page opened with 0; the hyperlink flow; and five quick shapes that update the
     * recent-shape list saved under the same preference key SsShapeOption uses.
     */
    private class SsInsertOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        /**
         * Loaded in setViewState; processCurrentShape needs it set first.
         */
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;
        private View detailView;


        SsInsertOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_insert, null);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_picture).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_take_photo).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_chart).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_hyperlink).setOnClickListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_shape)).setCallback(this);
        }


        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            // Always the common quick bar.
            return R.array.yozo_ui_quick_option_ss_common;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.yozo_ui_ss_option_id_insert_picture) {
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        // A null Uri, for example after the picker is cancelled, inserts nothing.
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_ss_option_id_insert_take_photo) {
                takePhoto(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_ss_option_id_insert_chart) {
                // The chart-type page is opened with state 0 from here and with 1 from the chart
                // page.
                showOption(R.id.yozo_ui_ss_option_id_insert_chart, 0);
            } else if (id == R.id.yozo_ui_ss_option_id_insert_hyperlink) {
                // Starts the hyperlink flow with no clip content.
                insertHyperlink(null);
            }
        }


        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int newCheckedItemId) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            if (optionGroupRecyclerView.getId() == R.id.yozo_ui_ss_option_id_insert_shape) {
                // Shape 2 keeps the initial 0 as its index, matching SsShapeOption's index for the
                // same {1, 1} pair.
                int currentShapeIndex = 0;
                if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_01) {
                    performAction(39, null);
                    currentShapeIndex = 6;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_02) {
                    performAction(38, new int[]{1, 1});
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_03) {
                    performAction(38, new int[]{2, 1});
                    currentShapeIndex = 13;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_04) {
                    performAction(38, new int[]{2, 9});
                    currentShapeIndex = 7;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_05) {
                    performAction(38, new int[]{2, 7});
                    currentShapeIndex = 8;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_more) {
                    // The more item and unknown ids return before anything is recorded.
                    showOption(R.id.yozo_ui_ss_option_id_insert_shape_more);
                    return;
                } else {
                    return;
                }
                processCurrentShape(currentShapeIndex);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean isChecked) {
        }

        // Keeps the six most recently used shapes.
        private void processCurrentShape(int currentShapeIndex) {
            // An index already present keeps its place; only a new one is appended, the front
            // entry is dropped past six, and the list is saved each time.
            if (!currentShapeIndexList.contains(currentShapeIndex)) {
                currentShapeIndexList.add(currentShapeIndex);
            }
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        public void onQuickOptionClicked(int resid) {
            quickClickAction(resid);
        }

        @Override
        void setViewState(Object data) {
            // Reloaded each time the page is shown, so this page and the shape page pick up each
            // other's saved lists.
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");

            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            }
        }
    }

    private class SsTableStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;
        /**
         * Code sent to action 126 for each grid item, in item order: 40 entries in rows of five.
         */
        private int[] TABLE_STYLE_INDEX =
                {
                        10, 11, 12, 13, 14,
                        17, 24, 31, 38, 45,
                        18, 25, 32, 39, 46,
                        19, 26, 33, 40, 47,
                        20, 27, 34, 41, 48,
                        21, 28, 35, 42, 49,
                        22, 29, 36, 43, 50,
                        23, 30, 37, 44, 51
                };
        /**
         * Maps each item id to the offset of its first entry in the resource array, which stores
         * three entries per item; offset divided by 3 is the item's position.
         */
        private SparseIntArray styleArray = new SparseIntArray();


        SsTableStyleOption() {
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_table_style_item, null);
            detailView.setCallback(this);
            setTitle(activity.getResources().getString(R.string.yozo_ui_ss_option_text_table_style));

            // Each item takes three entries in the resource array; map the item id to its first entry.
            TypedArray resArrays = activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_ss_table_style_group_all);
            // Steps by three, reading the first entry of each triple as the item id.
            for (int i = 0; i < resArrays.length(); i += 3) {
                int itemId = resArrays.getResourceId(i, 0);
                styleArray.put(itemId, i);
            }
            // The TypedArray is recycled once the map is built.
            resArrays.recycle();
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int newCheckedItemId) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Example: the fourth item sits at offset 9, giving index 3 and code 13. An id missing
            // from the map gets 0 from SparseIntArray.get and sends the first code, 10.
            int itemIndex = styleArray.get(itemId) / 3;
            activity.performAction(126, TABLE_STYLE_INDEX[itemIndex]);
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean isChecked) {

        }

        @Override
        void setViewState(Object data) {
        }


        @Override
        public View getView() {
            return detailView;
        }
    }

    /**
     * Number-format category list. Checking a category applies it with its own action; clicking an
     * item opens that item's detail page with the id as state.
     */
    private class SsEditNumberFormatOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;
        /**
         * Indexed by the type code from action 293; filled in the constructor, which runs before
         * any setViewState.
         */
        private int[] numberFormatItemIds;

        @Override
        void setViewState(Object data) {
            // When action 295 returns null or false the routine item is checked and 293 is not
            // read.
            Object isHideToolIds = getActionValue(295);
            boolean nv = false;

            if (isHideToolIds != null) {
                if (!((boolean) isHideToolIds)) {
                    nv = true;
                }
            } else {
                nv = true;
            }

            if (nv) {
                detailView.setGroupCheckedItem(
                        R.id.yozo_ui_ss_option_id_number_format_group_all,
                        R.id.yozo_ui_ss_option_id_number_format_routine);
                return;
            }
            // Otherwise action 293 indexes numberFormatItemIds: 4 checks date, and any value of 10
            // or more clears the check.
            int numberFormatType = (int) getActionValue(293);
            if (numberFormatType < numberFormatItemIds.length) {
                detailView.setGroupCheckedItem(
                        R.id.yozo_ui_ss_option_id_number_format_group_all,
                        numberFormatItemIds[numberFormatType]);
            } else {
                detailView.setGroupCheckedItem(
                        R.id.yozo_ui_ss_option_id_number_format_group_all,
                        -1);
            }
        }

        SsEditNumberFormatOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_title_number_format));
            detailView = (OptionGroupRecyclerView) View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_ss_edit_number_format, null);
            detailView.setCallback(this);
            detailView.setData(R.array.yozo_ui_option_group_ss_number_format_group_all);

            // Order matches the type codes from action 293, routine at 0 through text at 9.
            numberFormatItemIds = new int[]{
                    // 常规
                    R.id.yozo_ui_ss_option_id_number_format_routine,
                    // 数值
                    R.id.yozo_ui_ss_option_id_number_format_numerical_value,
                    // 货币
                    R.id.yozo_ui_ss_option_id_number_format_currency,
                    // 会计专用
                    R.id.yozo_ui_ss_option_id_number_format_accounting,
                    // 日期
                    R.id.yozo_ui_ss_option_id_number_format_date,
                    // 时间
                    R.id.yozo_ui_ss_option_id_number_format_time,
                    // 百分比
                    R.id.yozo_ui_ss_option_id_number_format_percentage,
                    // 分数
                    R.id.yozo_ui_ss_option_id_number_format_fraction,
                    // 科学 计数
                    R.id.yozo_ui_ss_option_id_number_format_scientific_notation,
                    // 文本
                    R.id.yozo_ui_ss_option_id_number_format_text
            };
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView tab, int group, int id) {
            int item = id;
            int act = 0;
            // Each category sends its own code with null; unknown ids send nothing.
            if (item == R.id.yozo_ui_ss_option_id_number_format_routine) {
                act = 217;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_numerical_value) {
                act = 191;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_currency) {
                act = 199;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_accounting) {
                act = 204;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_date) {
                act = 212;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_time) {
                act = 214;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_percentage) {
                act = 208;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_fraction) {
                act = 197;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_scientific_notation) {
                act = 195;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_text) {
                act = 216;
            } else {
                return;
            }
            performAction(act, null);
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // The item id is both the page id and the state; createOptionInstance and the detail
            // page's setViewState use it to pick the list.
            showOption(itemId, itemId);
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean isChecked) {
        }
    }

    /**
     * Line-spacing page with presets 1, 1.5 and 2 plus a free number picker; every path sends
     * action 75 with a float and keeps the preset buttons' selection in step with the value.
     */
    private class SsLineSpaceOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback {
        private LinearLayout detailView;

        SsLineSpaceOption() {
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
         * Selects at most one of the three preset buttons; any other id, such as -1, clears all
         * three.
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
            // Preset buttons send their value, select themselves and move the picker to the same
            // value.
            HorizontalNumberPicker picker = detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_line_space);
            int id = view.getId();
            if (id == R.id.linespace_single) {
                id = R.id.linespace_single;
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
            if (id == R.id.yozo_ui_ss_option_id_edit_line_space) {
                // Only the spacing picker sends action 75; the preset selection is updated in
                // either case.
                ViewControllerSS.this.performAction(75, value);
            }
            int fId = -1;
            // Values are compared exactly with 1, 1.5 and 2; 1.2 deselects every preset.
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
            // Spacing comes from index 10 of the text-format array; a null array leaves the page
            // unchanged.
            Object[] textValue = (Object[]) ViewControllerSS.this.getActionValue(52);
            if (textValue != null) {
                float lineSpaceSize = (float) textValue[10];
                // 0 or -1 clears the picker; other values set it, and exactly 1, 1.5 or 2 also
                // select a preset.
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
