/*
 * A dialog for renaming a spreadsheet sheet: the input starts with the current name and the clear
 * icon empties it. OK trims the text and, when it differs from the old name and the active table's
 * sheet tab bar accepts it, sends action 396 with the new name. OK and cancel both hide the
 * keyboard and close the dialog; only an empty name keeps it open, with a toast.
 */
package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrotro.office.base.R;

import emo.main.MainApp;
import emo.main.YozoApplication;
import emo.ss.beans.tabbar.SheetTabBar;

public class SheetRenamePadProDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View view;
    private ImageView iv_clear;
    private TextView tv_ok;
    private TextView tv_cancel;
    private EditText editText_name;

    /**
     * Name shown at open, compared against the new text so an unchanged name fires no action.
     */
    private String sheetName;

    /**
     * Creates a dialog window that uses the default dialog theme.
     * <p>
     * The supplied {@code context} is used to obtain the window manager and
     * base theme used to present the dialog.
     *
     * @param context the context in which the dialog should run
     */
    public SheetRenamePadProDialog(@NonNull Context context, String name) {
        // name must be non-null, since its length places the cursor after the prefilled text.
        super(context);
        mContext = context;
        sheetName = name;
        view = View.inflate(mContext, R.layout.yozo_ui_ss_dialog_sheet_rename_padpro, null);
        setContentView(view);
        iv_clear = view.findViewById(R.id.imageView_clear);
        editText_name = view.findViewById(R.id.editText_input_name);
        tv_ok = view.findViewById(R.id.textView_ok);
        tv_cancel = view.findViewById(R.id.textView_cancel);
        //默认给输入栏设置名称
        editText_name.setText(name);
        editText_name.setSelection(name.length());
        iv_clear.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    /**
     * 隐藏键盘
     * @param v view
     */
    public void hideSoftInputWindow(View v) {
        // Uses the given view's window token, so onClick passes the clicked button, which sits in
        // this dialog's window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView_clear) {
            editText_name.setText("");
        } else if (id == R.id.textView_ok) {// 重命名的逻辑
            String sheetNewName = String.valueOf(editText_name.getText()).trim();
            if (sheetNewName.equals("")) {
                Toast.makeText(mContext, mContext.getString(R.string.yozo_office_ss_sheet_name_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            SheetTabBar tabBar = MainApp.getInstance().getActiveTable().getSheetTabBar();
            // An unchanged or rejected name still closes the dialog, without renaming and without
            // a message.
            if ((!sheetName.equals(sheetNewName)) && tabBar.isValidName(sheetNewName)) {
                YozoApplication.getInstance().performActionEvent(396, sheetNewName);
            }
            hideSoftInputWindow(v);
            this.dismiss();
        } else if (id == R.id.textView_cancel) {
            hideSoftInputWindow(v);
            this.dismiss();
        }
    }
}
