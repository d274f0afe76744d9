/*
 * Shows a "go to page" dialog for the current presentation or word-processor pane and moves to the
 * page the user enters. A TextWatcher checks the input while the user types, flagging text that is
 * not a number and pages past the pane's page count. skipPage checks it again when OK or Enter is
 * pressed, then hands off to ExecThread. After 200 ms, ExecThread sends a message to a Handler,
 * which checks the page count once more and calls MainApp.gotoPage. When the input fails,
 * reflection clears Dialog's mShowing so the dialog stays open, and a posted task then sets it
 * back.
 */
package emo.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.office.browser.BrowserViewInterFace;
import com.syrotro.office.base.R;

import emo.pg.view.PresentationView;
import emo.wp.control.WordProcessor;

import java.lang.reflect.Field;

public class FastPositioningDialog implements DialogInterface.OnDismissListener {

    /**
     * Page parsed by the last accepted OK or Enter press; ExecHandle reads it after the delay. The
     * watcher's local of the same name never changes it.
     */
    private int skipPage;
    private EditText inputText;
    private TextView mInputDescribe;
    private Context mContext;
    private TextView pageNumber;
    private BrowserViewInterFace wpView;

    public FastPositioningDialog(Context context) {
        mContext = context;
    }

    public EditText getInputText() {
        return inputText;
    }

    /**
     * Checks the input on each change; it only shows or hides mInputDescribe and never navigates.
     */
    private TextWatcher mInputListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable mEdit) {
            String s = mEdit.toString();
            // A lone "-" cannot parse, so it is cleared. setText("") runs this watcher again with
            // an empty string, which hides the hint. Control then returns here, and the lines
            // below show the "not a number" hint, so the hint ends up visible.
            if (s != null && (s = s.trim()).equals("-")) {
                inputText.setText("");
                mInputDescribe.setText(mContext.getString(R.string.z_fast_positioned_input_not_a_number));
                mInputDescribe.setVisibility(View.VISIBLE);
                return;
            }
            if (null != s && s.length() > 0) {
                int skipPage = 0;
                // Other text, or a number too long for an int, is flagged as not a number and left
                // in the field.
                try {
                    skipPage = Integer.valueOf(s);
                } catch (NumberFormatException e) {
                    mInputDescribe.setText(mContext.getString(R.string.z_fast_positioned_input_not_a_number));
                    mInputDescribe.setVisibility(View.VISIBLE);
                    return;
                }
                // A page equal to the count is accepted: with 12 pages, "12" passes and "13" shows
                // the load-finished message. Panes of other types skip the check.
                MainApp mMainApp = MainApp.getInstance();
                if (mMainApp.getApplicationPane() instanceof PresentationView) {
                    PresentationView pgView = (PresentationView) mMainApp.getApplicationPane();
                    int cout = pgView.getPresentation().getPageCount();
                    if (cout < skipPage) {
                        mInputDescribe.setText(pgView.getResources().getString(R.string.z_fast_load_finished));
                        mInputDescribe.setVisibility(View.VISIBLE);
                        return;
                    }
                } else if (mMainApp.getApplicationPane() instanceof WordProcessor) {
                    WordProcessor mWP = (WordProcessor) MainApp.getInstance().getApplicationPane();
                    if (mWP.getEditorView().getPageCount() < skipPage) {
                        mInputDescribe.setText(mWP.getView().getResources().getString(R.string.z_fast_load_finished));
                        mInputDescribe.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            // Reached for empty text or an accepted page. The null check covers text changes
            // before showPositionedDialog has set this view.
            if (mInputDescribe != null) {
                mInputDescribe.setText("");
                mInputDescribe.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Sets Dialog's mShowing (found on the superclass of the AlertDialog's class) back to true, so
     * that a later dismiss() really closes the dialog. Reflection failures are only printed.
     */
    private void reflectHide(AlertDialog skipDialog) {
        try {
            Field field = skipDialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(skipDialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Dialog's mShowing, so the automatic dismiss after a button click finds nothing
     * showing and the dialog stays open for correction. The flag is set again once that dismiss
     * has passed, so back still closes the dialog.
     */
    private void reflectPreventHide(AlertDialog skipDialog) {
        try {
            Field field = skipDialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(skipDialog, false);
            inputText.post(() -> reflectHide(skipDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in order: empty or blank input, then a number that cannot be parsed, then zero. Each
     * failure shows its hint and keeps the dialog open. Only input that passes all three reaches
     * ExecThread.
     */
    private void skipPage(AlertDialog skipDialog, DialogInterface dialog) {
        String text = inputText.getText().toString();
        if (text == null) {
            mInputDescribe.setText(mContext.getString(R.string.z_fast_positioned_input_null));
            mInputDescribe.setVisibility(View.VISIBLE);
            reflectPreventHide(skipDialog);
            return;
        } else if (text.trim().equals("")) {
            mInputDescribe.setText(mContext.getString(R.string.z_fast_positioned_input_null));
            mInputDescribe.setVisibility(View.VISIBLE);
            reflectPreventHide(skipDialog);
            return;
        } else {
            try {
                skipPage = Integer.valueOf(text.trim());
            } catch (NumberFormatException e) {
                mInputDescribe.setText(mContext.getString(R.string.z_fast_positioned_input_not_a_number));
                mInputDescribe.setVisibility(View.VISIBLE);
                reflectPreventHide(skipDialog);
                return;
            }
        }
        if (skipPage == 0) {
            mInputDescribe.setText(mContext.getString(R.string.z_fast_positioned_input_zero));
            mInputDescribe.setVisibility(View.VISIBLE);
            reflectPreventHide(skipDialog);
            return;
        }

        MainApp.getInstance().hideSoftInput();
        // exec must run before start: run uses execHandle, and because it is created here on the
        // calling thread, its messages are handled on that thread's Looper.
        ExecThread thread = new ExecThread();
        thread.exec(skipDialog, dialog);
        thread.start();
    }

    /**
     * Waits 200 ms off the calling thread, then sends one message so that the page check and the
     * navigation run in ExecHandle on the thread that created it.
     */
    private class ExecThread extends Thread {
        private ExecHandle execHandle;
        private AlertDialog skipDialog;
        private DialogInterface dialog;

        public void exec(AlertDialog skipDialog, DialogInterface dialog) {
            execHandle = new ExecHandle();
            this.skipDialog = skipDialog;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            try {
                sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            execHandle.sendMessage(execHandle.obtainMessage());
        }

        private class ExecHandle extends Handler {
            @Override
            public void handleMessage(Message res) {
                MainApp mMainApp = MainApp.getInstance();
                if (mMainApp.getApplicationPane() instanceof PresentationView) {
                    PresentationView pv = (PresentationView) mMainApp.getApplicationPane();
                    int cout = pv.getPresentation().getPageCount();
                    // The page count is read again at this point, not taken from the watcher. A
                    // page past it keeps the dialog open and shows a centred short toast instead
                    // of navigating.
                    if (cout < skipPage) {
                        reflectPreventHide(skipDialog);
                        Toast toast = Toast.makeText(mContext, mContext.getResources().getString(R.string.z_fast_load_finished), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                } else if (mMainApp.getApplicationPane() instanceof WordProcessor) {
                    WordProcessor mWP = (WordProcessor) mMainApp.getApplicationPane();
                    if (mWP.getEditorView().getPageCount() < skipPage) {
                        reflectPreventHide(skipDialog);
                        Toast toast = Toast.makeText(mContext, mContext.getResources().getString(R.string.z_fast_load_finished), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                }

                MainApp.getInstance().gotoPage(skipPage);
                // mShowing is set back to true first, so that dismiss() closes the dialog even if
                // an earlier failed attempt cleared the flag.
                reflectHide(skipDialog);
                dialog.dismiss();
                MainApp.getInstance().hideSoftInput();
                super.handleMessage(res);
            }
        }
    }

    /**
     * Any way the dialog closes, MainApp's scroll flag is set to false.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        MainApp.getInstance().setScrollFlag(false);
    }

    public AlertDialog showPositionedDialog() {
        return showPositionedDialog(null);
    }

    /**
     * Each call inflates a new layout and replaces the inputText, mInputDescribe and pageNumber
     * fields, so the watcher and skipPage work on the dialog shown most recently.
     */
    public AlertDialog showPositionedDialog(BrowserViewInterFace wpView) {
        this.wpView = wpView;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.alert_custom);
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View layout = inflate.inflate(R.layout.z_fast_positioned_dialog_layout, null);

        builder.setView(layout);
        mInputDescribe = (TextView) layout.findViewById(R.id.z_fast_positioned_input_describe);
        inputText = (EditText) layout.findViewById(R.id.z_fast_positioned_input);
        pageNumber = (TextView) layout.findViewById(R.id.page_number);
        inputText.addTextChangedListener(this.mInputListener);

        final AlertDialog skipDialog = builder.create();
        // Cancel restores mShowing before dismissing, so a flag left cleared by a failed OK
        // attempt cannot keep the dialog open.
        skipDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getString(R.string.key_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        reflectHide(skipDialog);
                        dialog.dismiss();
                    }
                });
        skipDialog.setButton(DialogInterface.BUTTON_POSITIVE, mContext.getString(R.string.key_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        skipPage(skipDialog, dialog);
                    }
                });

        // Enter goes through the same checks as OK, on key-up only. Returning false lets the key
        // event continue to normal handling.
        skipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    skipPage(skipDialog, dialog);
                }
                return false;
            }
        });

        skipDialog.setOnDismissListener(this);
        // Shows MainApp's current page-number text in the dialog before it appears.
        pageNumber.setText(MainApp.getInstance().getShowPageNumber());
        skipDialog.show();
        return skipDialog;
    }
}
