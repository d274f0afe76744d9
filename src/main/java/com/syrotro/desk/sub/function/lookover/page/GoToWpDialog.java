/*
 * Shows a go-to-page dialog for a paged document. The current and total page counts come from
 * action 578. The typed number is checked while it is typed and again on OK, and a valid page goes
 * to action 579. onViewCreated runs initView, initData and setHintText in that order, because the
 * hints need both the views and the counts. OK hides the keyboard and starts an ExecThread, which
 * waits 200 ms and then posts to a Handler made on the clicking thread; that Handler rejects a
 * page past the total, or requests the jump and closes the dialog.
 */
package com.syrotro.desk.sub.function.lookover.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.base.R;
import com.syrotro.utils.ToastUtil;

public class GoToWpDialog extends DeskDialogFragment implements View.OnClickListener {

    private TextView mPageHint;
    private TextView mCurrentPageHint;

    private EditText mEtGotoPage;
    private TextView mBtnClear;

    private View mViewLayout;
    private AppFrameActivityAbstract activity;
    /**
     * Page counts read from action 578; totalPage is the bound for both the live check while
     * typing and the final check in ExecHandle.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Last number accepted by skipPage; ExecHandle reads it after the delay, so it is set before
     * the thread starts.
     */
    private int skipPage;

    /**
     * Only shows messages while typing and never blocks or edits the text; skipPage repeats the
     * real checks on OK.
     */
    private TextWatcher mInputListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString().trim();
            int num = 0;
            // A lone "-" would make Integer.valueOf throw, so it is caught first; it also clears
            // the total-page hint, which setHintText does not refill while the dialog stays open.
            if (input.equals("-")) {
                mPageHint.setText("");
                ToastUtil.showShort(R.string.z_fast_positioned_input_not_a_number);
                return;
            }
            // Empty input, for example after the clear button, shows no message.
            if (input.length() > 0) {
                try {
                    // Values beyond int range, such as "3000000000", also throw
                    // NumberFormatException and are reported as not a number.
                    num = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(R.string.z_fast_positioned_input_not_a_number);
                    return;
                }
                if (num <= 0) {
                    ToastUtil.showShort(R.string.z_fast_positioned_input_zero);
                    return;
                }
                // Only warns; a too-large page is not rejected until ExecHandle runs.
                if (totalPage < num) {
                    ToastUtil.showShort(R.string.z_fast_load_finished);
                }
            }
        }
    };


    public GoToWpDialog(AppFrameActivityAbstract activity) {
        this.activity = activity;
    }

    private void initData() {
        // Action 578 yields an Object array with the current page at index 1 and the total at
        // index 2, each unboxed to int.
        Object[] actionValue = (Object[]) activity.getActionValue(578);
        currentPage = (int) actionValue[1];
        totalPage = (int) actionValue[2];

    }

    private void initView() {
        mEtGotoPage = mViewLayout.findViewById(com.syrotro.office.ui.desk.R.id.et_goto_page);
        mBtnClear = mViewLayout.findViewById(com.syrotro.office.ui.desk.R.id.btn_clear);
        TextView btnCancel = mViewLayout.findViewById(com.syrotro.office.ui.desk.R.id.btn_cancel);
        TextView btnOK = mViewLayout.findViewById(com.syrotro.office.ui.desk.R.id.btn_ok);
        mPageHint = mViewLayout.findViewById(com.syrotro.office.ui.desk.R.id.insert_page_hint);
        mCurrentPageHint = mViewLayout.findViewById(com.syrotro.office.ui.desk.R.id.current_page_hint);
        mBtnClear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        mEtGotoPage.addTextChangedListener(mInputListener);
    }

    private void setHintText() {
        String hintFormat = activity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ui_desk_option_wp_page_number);
        String currentPageHintFormat = activity.getResources().getString(com.syrotro.office.ui.desk.R.string.yozo_ui_desk_option_wp_current_page_number);
        // The first format takes the total; the second takes the current page and then the total,
        // for example 3 and 12.
        String hint = String.format(hintFormat, totalPage);
        String currentPageHint = String.format(currentPageHintFormat, currentPage, totalPage);
        mPageHint.setText(hint);
        mCurrentPageHint.setText(currentPageHint);
    }

    private void skipPage() {
        //判断空字符串
        if (TextUtils.isEmpty(mEtGotoPage.getText().toString().trim())) {
            ToastUtil.showShort(R.string.z_fast_positioned_input_null);
            return;
        }
        try {
            skipPage = Integer.valueOf(mEtGotoPage.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showShort(R.string.z_fast_positioned_input_not_a_number);
            return;
        }
        //判断是否小于等于0
        if (skipPage <= 0) {
            ToastUtil.showShort(R.string.z_fast_positioned_input_zero);
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtGotoPage.getWindowToken(), 0);
        // exec() must run before start(): it creates the Handler on this UI thread, and run()
        // posts to it, so starting first could leave execHandle unset when run() reads it.
        ExecThread loadAllThread = new ExecThread();
        loadAllThread.exec();
        loadAllThread.start();

    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard using the edit field's window token before closing, so the input
        // method does not stay up after the dialog is gone.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtGotoPage.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing the text fires afterTextChanged with empty input, which shows nothing.
        if (id == com.syrotro.office.ui.desk.R.id.btn_clear) {
            if (mBtnClear == null) {
                return;
            } else {
                mEtGotoPage.setText("");
            }
        } else if (id == com.syrotro.office.ui.desk.R.id.btn_cancel) {
            dismiss();
        } else if (id == com.syrotro.office.ui.desk.R.id.btn_ok) {
            skipPage();
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through a clone wrapped in the dialog style gives the layout that theme,
        // whatever the host activity's theme is.
        LayoutInflater cloneInContext = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), com.syrotro.office.ui.desk.R.style.yozo_ui_desk_wp_dialog_style));

        mViewLayout = cloneInContext.inflate(com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_popwindow_go_to_page_wp, container, false);
        return mViewLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setHintText needs the views found by initView and the counts loaded by initData, so
        // these three calls must stay in this order.
        initView();
        initData();
        setHintText();
    }


    /**
     * Waits briefly, then performs the page jump on the thread that called exec().
     */
    private class ExecThread extends Thread {
        /**
         * Created by exec() on the calling thread, so handleMessage runs there and not on this
         * worker thread.
         */
        private ExecHandle execHandle;

        void exec() {
            execHandle = new ExecHandle();
        }

        @Override
        public void run() {
            try {
                // The pause runs on the worker, so the calling thread is not blocked; an interrupt
                // only cuts the wait short and the message is still sent.
                sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            execHandle.sendMessage(execHandle.obtainMessage());
        }

        @SuppressLint("HandlerLeak")
        private class ExecHandle extends Handler {
            @Override
            public void handleMessage(Message msg) {
                // A page past the end shows a centered toast and keeps the dialog open, so the
                // number can be corrected.
                if (totalPage < skipPage) {
                    Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.z_fast_load_finished), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Action 579 receives the page number; the keyboard is hidden and the dialog
                // closed only after the jump has been requested.
                activity.performAction(579, skipPage);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtGotoPage.getWindowToken(), 0);
                dismiss();
                super.handleMessage(msg);
            }
        }
    }
}
