/*
 * Shows the build's application id, version code, build type, flavor, build host, OS, developer
 * and build timestamp in a cancelable dialog, read from BuildConfig. onCreateView first sets up
 * the dialog window, with no title, no padding, a custom animation and an empty background, and
 * then inflates the data-bound layout and fills its text views.
 */
package com.syrotro.office;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.desk.databinding.DeskYozoUiDialogDevInformationBinding;

import java.util.Locale;

public class FileDevInformationDialog extends DialogFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getDialog() is null when the fragment is shown as a plain embedded view, so the window
        // setup is skipped then. The title feature is requested here, before the dialog receives
        // the view returned below as its content.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.windowAnimations = R.style
                        .yozo_ui_BottomDialog_Animation;
                window.setAttributes(lp);
                // An empty ColorDrawable is transparent and replaces the default window background
                // behind the layout.
                window.setBackgroundDrawable(new ColorDrawable());
            }
        }
        setCancelable(true);
        DeskYozoUiDialogDevInformationBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.desk_yozo_ui_dialog_dev_information, container, false);
        binding.tvTitle.setText("版本信息");
        // Locale.CHINESE fixes how %d formats the version code, whatever the device locale. The
        // result has the form id@code_type for flavor.
        binding.tv2.setText(String.format(Locale.CHINESE,
                "软件信息:%s@%d_%s for %s",
                BuildConfig.APPLICATION_ID,
                BuildConfig.VERSION_CODE,
                BuildConfig.BUILD_TYPE,
                BuildConfig.FLAVOR));
        binding.tv3.setText(String.format(Locale.CHINESE,
                "编译机器:%s",
                BuildConfig.BUILD_HOST));
        binding.tv4.setText(String.format(Locale.CHINESE,
                "编译系统:%s",
                BuildConfig.BUILD_OS));
        binding.tv5.setText(String.format(Locale.CHINESE,
                "编译人员:%s",
                BuildConfig.DEVELOPER));
        binding.tv6.setText(String.format(Locale.CHINESE,
                "编译时间:%s",
                BuildConfig.BUILD_STMP));
        // The close button dismisses the dialog; setCancelable(true) also lets back press and
        // touches outside dismiss it.
        binding.close.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
