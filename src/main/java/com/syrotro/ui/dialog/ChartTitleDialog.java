package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;

/**
 * Edits the selected chart's title (type 0), its horizontal axis's (1) or its vertical axis's (2):
 * it starts from the title the document holds (actions 158, 173, 182), and OK gives the text to
 * the document through the same action, then to the page that opened it.
 */
public class ChartTitleDialog extends Dialog {

    /** The action that reads and sets the title of each type. */
    private static final int[] ACTIONS = {158, 173, 182};

    private EditText text;
    private OnTitleBackListener listener;

    public ChartTitleDialog(Context context) {
        super(context);
    }

    public ChartTitleDialog(AppFrameActivityAbstract activity, int type) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yozo_ui_dialog_chart_title);
        ((TextView) findViewById(R.id.yozo_ui_chart_title_dialog_title))
                .setText(activity.getResources().getStringArray(R.array.yozo_ui_chart_title_dialog_titles)[type]);
        text = findViewById(R.id.yozo_ui_chart_title_dialog_text);
        Object title = activity.getActionValue(ACTIONS[type]);
        if (title != null) {
            text.setText(title.toString());
            text.setSelection(text.length());
        }
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String typed = text.getText().toString().trim();
            activity.performAction(ACTIONS[type], typed);
            dismiss();
            if (listener != null) {
                listener.onTitleBack(typed);
            }
        });
    }

    public void setOnTitleBackListener(OnTitleBackListener listener) {
        this.listener = listener;
    }

    /** Puts the keyboard up for the field. */
    public void showKeyboard() {
        text.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);
    }

    public interface OnTitleBackListener {
        void onTitleBack(String title);
    }
}
