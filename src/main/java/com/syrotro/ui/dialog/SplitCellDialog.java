/*
 * Takes the row and column counts for splitting the selected table cells, plus a merge checkbox,
 * and sends them as action 551. initView picks the active text editor by app type and locks the
 * checkbox for some selection counts. Two text watchers validate each field as it is typed,
 * writing a hint into the shared describe view, toggling the OK button's clickability and setting
 * rowCanEnable and colCanEnable. processOk checks both fields again and sends the action only when
 * both flags are set.
 */
package com.syrotro.ui.dialog;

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
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.base.R;

import emo.edit.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.pg.ptext.PUtilities;
import emo.simpletext.editor.TextEditor;
import emo.table.control.TableSelectionInfo;

public class SplitCellDialog extends FullScreenBaseDialog implements CompoundButton.OnCheckedChangeListener {

    private CheckBox mergerCell;
    private Button btn_cancle;
    private Button btn_ok;
    private EditText editTextRow;
    private EditText editTextColumn;
    private AppFrameActivityAbstract mActivity;
    /**
     * Action value 14, refreshed on every row edit and used as the divisor limit and in messages;
     * it stays 0 until the row field first changes.
     */
    int selectRow = 0;
    private TextView describe;
    /**
     * Set by the watchers when their field's latest value passed; processOk needs both to send the
     * action.
     */
    private boolean rowCanEnable = false;
    private boolean colCanEnable = false;
    /**
     * Editor whose selection supplies the counts and cell lists; when it is null initView leaves
     * the checkbox as it is.
     */
    private TextEditor word;

    public SplitCellDialog(AppFrameActivityAbstract mContext) {
        super(mContext);
        mActivity = mContext;
        setTitle(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_text_split_cell));
        initView();
        setOkBtnGone();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(com.syrotro.office.ui.phone.R.layout.yozo_ui_dialog_layout_split_cell, null);
        setContainer(view);
        btn_ok = findViewById(com.syrotro.office.ui.phone.R.id.btn_ok);
        // App type 2 takes the editor from PUtilities and a different OK background; other types
        // use the word processor's editor.
        if (MainApp.getInstance().getAppType() == 2) {
            word = PUtilities.getActiveEditor();
            btn_ok.setBackgroundResource(com.syrotro.office.ui.phone.R.drawable.yozo_ui_shape_btn_pg_ok);
        } else {
            word = MainApp.getInstance().getWordProcessor().getTextEditor();
            btn_ok.setBackgroundResource(com.syrotro.office.ui.phone.R.drawable.yozo_ui_shape_btn_bule_ok);
        }

        editTextRow = findViewById(com.syrotro.office.ui.phone.R.id.et_row);
        editTextColumn = findViewById(com.syrotro.office.ui.phone.R.id.et_column);
        describe = findViewById(com.syrotro.office.ui.phone.R.id.split_merge_describe);
        mergerCell = findViewById(com.syrotro.office.ui.phone.R.id.split_merge_cell);
        btn_cancle = findViewById(com.syrotro.office.ui.phone.R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        editTextRow.addTextChangedListener(mInputListener);
        editTextColumn.addTextChangedListener(mColumnInputListener);
        mergerCell.setOnCheckedChangeListener(this);
        if (word != null) {
            // The checkbox is unchecked and locked when either selection count (kinds 0 and 1) is
            // 0 or 8.
            if (EditorSelectionState.getSelectionCount(word, (byte) 1) == 0 || EditorSelectionState.getSelectionCount(word, (byte) 0) == 0 || EditorSelectionState.getSelectionCount(word, (byte) 0) == 8 || EditorSelectionState.getSelectionCount(word, (byte) 1) == 8) {
                mergerCell.setChecked(false);
                mergerCell.setEnabled(false);
            }
        }
    }

    private TextWatcher mInputListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is re-read on every edit, so colCount and selectRow follow the current
            // table selection.
            long[] selectedCells = EditorSelectionState.getSelectedCells(word);
            int colCount = TableSelectionInfo.getColumnCount(word, selectedCells);
            selectRow = (int) mActivity.getActionValue(14);
            rowCanEnable = false;
            String strRow = s.toString();
            if (strRow != null) {
                strRow = strRow.trim();
                // A lone "-" is cleared. Clearing re-enters this watcher with empty text, which
                // hides the hint, so the message is written after setText to stay visible.
                if (!strRow.equals("") && strRow.equals("-")) {
                    editTextRow.setText("");
                    describe.setText(mActivity.getResources().getString(R.string.z_fast_positioned_input_not_a_number));
                    describe.setVisibility(View.VISIBLE);
                    return;
                }
            }
            //限制行
            if (!TextUtils.isEmpty(strRow)) {
                // Checks run in order: over 15 is refused, then a leading zero, then divisibility.
                int row = Integer.valueOf(strRow);
                if (row > 15) {
                    describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text3) + "15" + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text4));
                    describe.setVisibility(View.VISIBLE);
                    btn_ok.setClickable(false);
                } else if (strRow.startsWith("0")) {
                    describe.setText(mActivity.getResources().getString(R.string.yozo_ft_split_cell_text6));
                    describe.setVisibility(View.VISIBLE);
                } else {
                    // When both selection counts are non-zero, the row count must divide
                    // selectRow: with 6 selected rows, 3 passes and 4 is refused with a message
                    // naming 6. A selectRow of 0 passes the divisibility test for any value, so
                    // the next test refuses it by size.
                    if (EditorSelectionState.getSelectionCount(word, (byte) 1) != 0 && EditorSelectionState.getSelectionCount(word, (byte) 0) != 0) {
                        //限制输入合并的倍数
                        if (selectRow % row != 0) {
                            describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text1) + selectRow + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text2));
                            describe.setVisibility(View.VISIBLE);
                            btn_ok.setClickable(false);
                            rowCanEnable = false;
                        } else if (row > selectRow || row == 0) {
                            describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text3) + selectRow + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text4));
                            describe.setVisibility(View.VISIBLE);
                            btn_ok.setClickable(false);
                        } else {
                            describe.setText("");
                            describe.setVisibility(View.INVISIBLE);
                            btn_ok.setClickable(true);
                            rowCanEnable = true;
                        }
                    } else {
                        // Otherwise the row count must divide colCount, the selected column count,
                        // or colCount must be 1: with 4 columns, 2 passes and 3 is refused.
                        if (colCount == 1 || colCount % row == 0) {
                            describe.setText("");
                            describe.setVisibility(View.INVISIBLE);
                            btn_ok.setClickable(true);
                            rowCanEnable = true;
                        } else {
                            describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text1) + colCount + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text2));
                            describe.setVisibility(View.VISIBLE);
                            btn_ok.setClickable(false);
                        }
                    }
                }
            }
            //当输入栏为空时不允许确定
            if (TextUtils.isEmpty(strRow)) {
                describe.setText("");
                describe.setVisibility(View.INVISIBLE);
                btn_ok.setClickable(false);
            }
        }

    };

    /**
     * Column watcher: the same "-" handling, then a leading zero or a value over 58 is refused;
     * any other value clears the hint, makes OK clickable and sets colCanEnable. Both watchers
     * share describe and btn_ok, so those show the result of whichever field changed last.
     */
    private TextWatcher mColumnInputListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //限制列
            String strCol = s.toString();
            if (strCol != null) {
                strCol = strCol.trim();
                if (!strCol.equals("") && strCol.equals("-")) {
                    editTextColumn.setText("");
                    describe.setText(mActivity.getResources().getString(R.string.z_fast_positioned_input_not_a_number));
                    describe.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if (!TextUtils.isEmpty(strCol)) {
                int col = Integer.valueOf(strCol);
                if (strCol.startsWith("0")) {
                    describe.setText(mActivity.getResources().getString(R.string.yozo_ft_split_cell_text6));
                    describe.setVisibility(View.VISIBLE);
                } else if (col > 58) {
                    describe.setText(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text3) + "58" + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text4));
                    describe.setVisibility(View.VISIBLE);
                    btn_ok.setClickable(false);
                } else {
                    describe.setText("");
                    describe.setVisibility(View.INVISIBLE);
                    btn_ok.setClickable(true);
                    colCanEnable = true;
                }
            }
            //当输入栏为空时不允许确定
            if (TextUtils.isEmpty(strCol)) {
                describe.setText("");
                describe.setVisibility(View.INVISIBLE);
                btn_ok.setClickable(false);
            }

        }

    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking enables both fields and empties the row field, which through its watcher blocks
        // OK until a row count is typed.
        if (isChecked) {
            editTextRow.setEnabled(true);
            editTextColumn.setEnabled(true);
            editTextRow.setText("");
        } else {
            // Unchecking with a selection locks the row field at "1", and the row watcher then
            // validates that 1.
            if (EditorSelectionState.getSelectionCount(word, (byte) 1) != 0 || EditorSelectionState.getSelectionCount(word, (byte) 0) != 0) {
                editTextRow.setEnabled(false);
                editTextRow.setText("1");
            }
        }
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the layout's own cancel and OK buttons are dispatched
        // here.
        super.onClick(v);
        if (v == btn_cancle) {
            processCancel();
        } else if (v == btn_ok) {
            processOk();
        }
    }

    /**
     * Re-validates both fields because the watchers only reflect the last edit. rowNum is parsed
     * from the column field and colCount from the row field, and they go into the action in that
     * order.
     */
    @Override
    public void processOk() {
        if (TextUtils.isEmpty(editTextRow.getText()) || TextUtils.isEmpty(editTextColumn.getText())) {
            com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ft_split_cell_text5);
            return;
        }
        String strRow = editTextRow.getText().toString();
        String strCol = editTextColumn.getText().toString();

        int rowNum = Integer.parseInt(strCol);

        if (strRow.startsWith("0") || strCol.startsWith("0")) {

            com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ft_split_cell_text6);
            return;
        }

        int colCount;
        // colCount uses the typed row count when the checkbox is checked or locked or selectRow is
        // 0; otherwise it takes action value 14 directly.
        if (mergerCell.isChecked() || selectRow == 0 || !mergerCell.isEnabled()) {
            colCount = Integer.parseInt(strRow);
        } else {
            colCount = (int) mActivity.getActionValue(14);
        }
        //0无需拆分
        if (colCount <= 0 || colCount > 15) {
            ToastUtil.showShort(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text3) + "15" + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text4));
            return;
        }
        if (rowNum <= 0 || TextUtils.isEmpty(editTextColumn.getText()) || rowNum > 58) {
            ToastUtil.showShort(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text3) + "58" + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text4));
            return;
        }
        if (rowCanEnable && colCanEnable) {
            // Action 551 gets {colCount, rowNum, flag}, where the flag is 0 when the checkbox is
            // checked and 1 otherwise; the dialog closes only after sending it.
            int[] actionValue = new int[3];
            actionValue[0] = colCount;
            actionValue[1] = rowNum;
            actionValue[2] = mergerCell.isChecked() ? 0 : 1;
            mActivity.performAction(551, actionValue);
            this.dismiss();
        } else {

            // If either watcher flag is unset, the divisibility message naming selectRow is shown
            // and the dialog stays open.
            ToastUtil.showShort(mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text1) + selectRow + mActivity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ft_split_cell_text2));
        }
    }

}
