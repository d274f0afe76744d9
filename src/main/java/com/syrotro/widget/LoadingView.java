/*
 * A Dialog that shows a loading layout, set as its content in onCreate. showLoading and
 * dismissLoading are thin wrappers over show and cancel.
 */
package com.syrotro.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.ui.phone.R;

//loading加载框
public class LoadingView extends Dialog {

    /**
     * Assigned only by the theme constructor; the other constructors leave it null.
     */
    private Context mContext;
    private TextView tv;
    private ImageView iv;
    private ProgressBar progressBar;

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    public LoadingView(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        mContext = context;
    }

    protected LoadingView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on the first show, so the layout is inflated then and not at
        // construction.
        setContentView(R.layout.yozo_ui_loading_view);
    }

    public void showLoading() {
        show();
    }

    public void dismissLoading() {
        // cancel rather than dismiss, so a registered OnCancelListener runs before the dialog
        // closes.
        cancel();
    }
}
