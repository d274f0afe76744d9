/*
 * Process-wide holder for the app's progress and loading dialogs, reached through the lazily
 * created Instance(). It keeps one reference per dialog kind: generic progress, save, open-file
 * and resource-driven loading. Because of this, a later call can dismiss what an earlier one
 * showed. Each show method creates a new dialog, and only showDialog dismisses its predecessor
 * first.
 */
package emo.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrotro.office.base.R;

public class ProgressDialogUtil {
    private static ProgressDialogUtil mInstance = null;
    private ProgressDialog mDlg;
    private Dialog saveDlg;
    private Dialog newDialog;
    private OpenFileLoadingDialog loadingDialog;

    public static ProgressDialogUtil Instance() {
	if (mInstance == null)
	    mInstance = new ProgressDialogUtil();
	return mInstance;
    }

    private ProgressDialogUtil() {
    }

    /**
     * Acts only on a progress dialog that is showing at the time; otherwise the message is
     * dropped.
     */
    public void setMessage(String message) {
	if (mDlg != null && mDlg.isShowing())
	    mDlg.setMessage(message);
    }

    public void showDialog(Context context, String message) {
	// Dismissing first keeps at most one progress dialog from this holder on screen.
	dismissDlg();
	mDlg = new ProgressDialog(context, R.style.yozo_ui_loading_dialog);
	View view = LayoutInflater.from(context).inflate(R.layout._phone_autocycle1, null);
	// The custom view is set after show(), because a ProgressDialog builds its own layout when
	// first shown and would replace any content set earlier.
	mDlg.show();
	mDlg.setContentView(view);
	mDlg.setIndeterminate(true);
	mDlg.setCancelable(false);

	final ProgressDialog dialog = mDlg;

	mDlg.setOnShowListener(new DialogInterface.OnShowListener() {
	    @Override
	    public void onShow(DialogInterface shownDialog) {
		TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
		messageView.setTextSize(18);
	    }
	});
    }

    public void dismissDlg() {
	// The reference is cleared only when the dialog was showing. A dialog already closed elsewhere
	// stays referenced until the next showDialog replaces it.
	if (mDlg != null && mDlg.isShowing()) {
	    mDlg.dismiss();
	    mDlg = null;
	}
    }

    public void dismissNewDlg() {
	if (newDialog != null && newDialog.isShowing()) {
	    newDialog.dismiss();
	    newDialog = null;
	}
    }

    public void showOpenFileDlg(Context context, Handler handler) {
	showDialog(context, context.getResources().getString(R.string.a0000_openfile_progress));
	handler.postDelayed(new Runnable() {
	    public void run() {
		ProgressDialog dialog = mDlg;
	    }
	}, 5000L);
    }

    public void showSaveDlg(Context context) {
	showDialog(context, context.getResources().getString(R.string.a0000_savefile_progress));
    }

    public void showSendMailDlg(Context context) {
	showDialog(context, context.getResources().getString(R.string.a0000_megering));
    }

    public void showMergeDlg(Context context, boolean visible) {
	if (!visible)
	    showDialog(context, context.getResources().getString(R.string.a0000_megering));
    }

    public void showSaveNewDlg(Context context) {

	saveDlg = new Dialog(context, R.style.yozo_ui_dialog_style);
	// With the decor view disabled and the dialog non-cancelable, it is meant to close only
	// through dissmissSaveNewDialog.
	View decorView = saveDlg.getWindow().getDecorView();
	if (decorView != null) {
	    decorView.setEnabled(false);
	}
	saveDlg.setContentView(R.layout.yozo_ui_saveing_dialog);
	saveDlg.setCancelable(false);
	saveDlg.setCanceledOnTouchOutside(false);

	saveDlg.show();
    }

    public void dissmissSaveNewDialog() {
	if (saveDlg != null) {
	    saveDlg.dismiss();
	    saveDlg = null;
	}
    }

    public void showNewDialog(Context context, String fileName) {
	// Without a path, the icon can only come from the file name.
	showNewDialog(context, fileName, null);

    }

    public void showNewDialog(Context context, String fileName, String filePath) {
	newDialog = new OpenFileLoadingDialog(context, fileName, filePath);
	newDialog.setCancelable(false);
	newDialog.show();
    }

    public void showLoadingDialog(Context context, int title, int icon) {
	// Uses the bare constructor, so the title and icon come from the given resource ids rather
	// than from a file name.
	loadingDialog = new OpenFileLoadingDialog(context);
	loadingDialog.getTitle().setText(title);
	loadingDialog.getFileTypeIcon().setImageResource(icon);
	loadingDialog.show();

    }

    public void dissLoadingDialog() {
	if (loadingDialog != null) {
	    loadingDialog.dismiss();
	}

    }
}
