/*
 * Builds a full-screen dialog that collects a row count and a column count for splitting the
 * selected table cells. It checks both fields as the user types, and on confirmation passes them
 * to the activity as action 551. The constructor picks the editor and wires the views through
 * initView. Two TextWatchers then test each field against a limit (15 rows, 58 columns) and, for
 * rows, against the selection; each writes feedback into describe and toggles whether OK is
 * clickable. They also set rowCanEnable and colCanEnable, which processOk rechecks before acting.
 */
package com.syrotro.popwindow;

import com.syrotro.ui.dialog.FullScreenBaseDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.base.R;
import com.syrotro.utils.ToastUtil;

import emo.editor.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.pg.ptext.PUtilities;
import emo.simpletext.editor.TextEditor;
import emo.table.control.TableSelectionUtil;

public class SplitCellDialog extends FullScreenBaseDialog implements CompoundButton.OnCheckedChangeListener {
    private Button btn_ok;
    private Button btn_cancle;
    private EditText editTextRow;
    private EditText editTextColumn;
    private TextView describe;
    private CheckBox mergerCell;
    private TextEditor word;
    /**
     * Refreshed from action value 14 on every row edit and 0 until then; processOk falls back to
     * the typed row count while it is 0.
     */
    int selectRow = 0;

    private AppFrameActivityAbstract mActivity;

    /**
     * Keeps the activity because the watchers and processOk read resources and action values
     * through it.
     */
    public SplitCellDialog(AppFrameActivityAbstract activity) {
        super(activity);
        mActivity = activity;
        setTitle(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_text_split_cell));
        initView();
        setOkBtnGone();
    }


    /**
     * Views are looked up only after setContainer has attached the inflated layout.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_layout_split_cell, null);
        setContainer(view);
        btn_ok = (Button) this.findViewById(com.syrotro.office.ui.desk.R.id.btn_ok);
        // App type 2 takes the editor from PUtilities and its OK background; any other type uses
        // the word processor's editor.
        if (MainApp.getInstance().getAppType() == 2) {
            word = PUtilities.getActiveEditor();
            btn_ok.setBackgroundResource(com.syrotro.office.ui.desk.R.drawable.yozo_ui_desk_shape_btn_pg_ok);
        } else {
            word = MainApp.getInstance().getWordProcessor().getEditor();
            btn_ok.setBackgroundResource(com.syrotro.office.ui.desk.R.drawable.yozo_ui_desk_shape_btn_bule_ok);
        }
        editTextRow = (EditText) findViewById(com.syrotro.office.ui.desk.R.id.et_row);
        editTextColumn = (EditText) findViewById(com.syrotro.office.ui.desk.R.id.et_column);
        describe = (TextView) findViewById(com.syrotro.office.ui.desk.R.id.split_merge_describe);
        mergerCell = (CheckBox) findViewById(com.syrotro.office.ui.desk.R.id.split_merge_cell);
        btn_cancle = (Button) findViewById(com.syrotro.office.ui.desk.R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        editTextRow.addTextChangedListener(mInputListener);
        editTextColumn.addTextChangedListener(mColumnInputListener);
        mergerCell.setOnCheckedChangeListener(this);
        // If either cell state (selector 1 or 0) is 0 or 8, merging is forced off and disabled.
        // Because the listener is already attached, this runs onCheckedChanged if the box was
        // checked; with word null the box keeps its layout state.
        if (word != null) {
            if ((EditorSelectionState.getCellState(word, (byte) 1)) == 0
                    || (EditorSelectionState.getCellState(word, (byte) 0)) == 0 || ((EditorSelectionState.getCellState(word, (byte) 0)) == 8)
                    || (EditorSelectionState.getCellState(word, (byte) 1)) == 8) {
                mergerCell.setChecked(false);
                mergerCell.setEnabled(false);
            }
        }
    }


    /**
     * Written only by the watchers; processOk refuses to act unless both are true.
     */
    private boolean rowCanEnable = false;
    private boolean colCanEnable = false;
    /**
     * Checks the row field on each edit in this order: a lone minus, over 15, a leading zero, then
     * the count against the selected rows.
     */
    private TextWatcher mInputListener = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the range and refreshes selectRow before any check can return, so both stay
            // current for processOk.
            long[] area = EditorSelectionState.getSelectedCellRange(word);
            int countRows = TableSelectionUtil.getRowCount(word, area);
            selectRow = (int) mActivity.getActionValue(14);
            // Cleared first so that every early return leaves the row marked invalid until a later
            // edit passes.
            rowCanEnable = false;
            String inputText = s.toString();// 编辑框输入的内容
            if (inputText != null) {
                inputText = inputText.trim();
                if (!inputText.equals("")) {
                    // Clearing the field re-runs this watcher with empty text before the message
                    // below is set, so the not-a-number message is the one left visible, with OK
                    // disabled.
                    if (inputText.equals("-")) { // 减号
                        editTextRow.setText("");
                        describe.setText(mActivity.getResources().getString(R.string.z_fast_positioned_input_not_a_number));
                        describe.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            if (!TextUtils.isEmpty(inputText)) {
                int num = Integer.valueOf(inputText);
                // Over 15 shows the limit and disables OK; rowCanEnable is still false from the
                // reset above.
                if (num > 15) {
                    describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text3) + "15"
                            + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text4));
                    describe.setVisibility(View.VISIBLE);
                    btn_ok.setClickable(false);
                    return;
                }
                // A leading zero, e.g. "07" or "0", is rejected even though it parses; this also
                // keeps 0 from reaching the modulo below. Clickability is left as it was.
                if (inputText.startsWith("0")) {
                    describe.setText(mActivity.getResources().getString(R.string.yozo_ft_split_cell_text6));
                    describe.setVisibility(View.VISIBLE);
                    return;
                }
                // When neither cell state is 0, the count must divide selectRow; e.g. selectRow 6
                // accepts 1, 2, 3 or 6 and rejects 4 (6 % 4 = 2). With selectRow 0 every count
                // passes the modulo and is larger, so the limit message shows 0.
                if (!(EditorSelectionState.getCellState(word, (byte) 1) == 0)
                        && !(EditorSelectionState.getCellState(word, (byte) 0) == 0)) {
                    if (selectRow % num != 0) {
                        describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text1) + selectRow
                                + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text2));
                        describe.setVisibility(View.VISIBLE);
                        btn_ok.setClickable(false);
                        rowCanEnable = false;
                    } else if (num > selectRow || num == 0) {
                        describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text3) + selectRow
                                + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text4));
                        describe.setVisibility(View.VISIBLE);
                        btn_ok.setClickable(false);
                    } else {
                        describe.setText("");
                        describe.setVisibility(View.INVISIBLE);
                        btn_ok.setClickable(true);
                        rowCanEnable = true;
                    }

                } else {
                    // Otherwise the range's row count decides: one row accepts any count from 1 to
                    // 15, and 4 rows accept 1, 2 or 4 but not 3.
                    if (countRows == 1 || countRows % num == 0) {
                        describe.setText("");
                        describe.setVisibility(View.INVISIBLE);
                        btn_ok.setClickable(true);
                        rowCanEnable = true;
                    } else {
                        describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text1) + countRows
                                + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text2));
                        describe.setVisibility(View.VISIBLE);
                        btn_ok.setClickable(false);
                    }

                }
            }
            // Empty input hides the message and disables OK; rowCanEnable was already cleared
            // above.
            if (TextUtils.isEmpty(inputText)) {
                describe.setText("");
                describe.setVisibility(View.INVISIBLE);
                btn_ok.setClickable(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    };
    /**
     * Checks the column field: a lone minus, a leading zero, then the 58 limit; the selection is
     * not consulted.
     */
    private TextWatcher mColumnInputListener = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            String inputText = s.toString();// 编辑框输入的内容
            if (inputText != null) {
                inputText = inputText.trim();
                if (!inputText.equals("")) {
                    if (inputText.equals("-")) { // 减号
                        editTextColumn.setText("");
                        describe.setText(mActivity.getResources().getString(R.string.z_fast_positioned_input_not_a_number));
                        describe.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            if (!TextUtils.isEmpty(inputText)) {
                int colNum = Integer.valueOf(inputText);
                // Returns without changing OK's clickability or colCanEnable.
                if (inputText.startsWith("0")) {
                    describe.setText(mActivity.getResources().getString(R.string.yozo_ft_split_cell_text6));
                    describe.setVisibility(View.VISIBLE);
                    return;
                }
                // For example 59 is rejected and 58 is accepted, which makes OK clickable and sets
                // colCanEnable.
                if (colNum > 58) {
                    describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text3) + "58"
                            + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text4));
                    describe.setVisibility(View.VISIBLE);
                    btn_ok.setClickable(false);
                } else {
                    describe.setText("");
                    describe.setVisibility(View.INVISIBLE);
                    btn_ok.setClickable(true);
                    colCanEnable = true;
                }
            }
            if (TextUtils.isEmpty(inputText)) {
                describe.setText("");
                describe.setVisibility(View.INVISIBLE);
                btn_ok.setClickable(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    };

    /**
     * Checking enables both fields and clears the row text, so the row watcher clears rowCanEnable
     * and disables OK until a count is typed. Unchecking returns early when both cell states are
     * 0. Otherwise it locks the row field and writes "1", which the row watcher then checks like
     * typed input.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {   //选中
            editTextRow.setEnabled(true);
            editTextColumn.setEnabled(true);
            editTextRow.setText("");
        } else {
            if (EditorSelectionState.getCellState(word, (byte) 1) == 0 && (EditorSelectionState.getCellState(word, (byte) 0) == 0)) {
                return;
            }
            editTextRow.setEnabled(false);
            editTextRow.setText("1");
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; only this dialog's two buttons are routed here.
        super.onClick(v);
        if (v == btn_cancle) {
            processCancel();
        } else if (v == btn_ok) {
            processOk();
        }

    }

    /**
     * Repeats the checks on the current text and toasts the first failure. Otherwise it sends
     * rows, columns and a merge flag as action 551 and closes the dialog.
     */
    @Override
    public void processOk() {

        if (TextUtils.isEmpty(editTextRow.getText()) || TextUtils.isEmpty(editTextColumn.getText())) {
            ToastUtil.showShort(R.string.yozo_ft_split_cell_text5);
            return;
        }
        String rowString = editTextRow.getText().toString();
        String columnString = editTextColumn.getText().toString();
        int colNum = Integer.parseInt(columnString);
        if (rowString.startsWith("0") || columnString.startsWith("0")) {
            ToastUtil.showShort(R.string.yozo_ft_split_cell_text6);
            return;
        }
        // The typed row count is used when the box is checked or disabled, or selectRow is 0; with
        // the box enabled and unchecked, the count is action value 14 instead.
        int rowNum = mergerCell.isChecked() || selectRow == 0 || !mergerCell.isEnabled() ? Integer.parseInt(rowString) : (int) mActivity.getActionValue(14);

        if (rowNum <= 0 || rowNum > 15) {
            ToastUtil.showShort(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text3) + "15"
                    + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text4));
            return;
        }
        if (colNum <= 0 || TextUtils.isEmpty(editTextColumn.getText()) || (colNum > 58)) {
            ToastUtil.showShort(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text3) + "58"
                    + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text4));
            return;
        }
        // Both watcher flags must be set; the toast quotes selectRow whichever flag is false.
        if (!rowCanEnable || !colCanEnable) {
            ToastUtil.showShort(mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text1) + selectRow
                    + mActivity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ft_split_cell_text2));
            return;
        }
        int[] cellNum = new int[3];
        cellNum[0] = rowNum;
        cellNum[1] = colNum;
        // The third slot starts at 1 and is ANDed with 0 when merging is checked. So 3 rows and 2
        // columns unchecked send {3, 2, 1}, and checked send {3, 2, 0}.
        cellNum[2] = 1;
        cellNum[2] &= (mergerCell.isChecked() ? 0 : 1);
        mActivity.performAction(551, cellNum);
        dismiss();
    }

}
