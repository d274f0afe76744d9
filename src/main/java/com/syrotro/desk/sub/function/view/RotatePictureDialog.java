/*
 * Edits a rotation angle. The current value is read from action 20 into the value field, and OK
 * checks the typed angle and sends it back through action 20 before closing. Cancel and OK both
 * close through dismiss, which also hides the soft keyboard.
 */
package com.syrotro.desk.sub.function.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogRotateLayoutBinding;
import com.syrotro.utils.ThemeUtil;

import emo.system.PromptDialog;

import java.util.Objects;

public class RotatePictureDialog extends DeskDialogFragment {
    private final AppFrameActivityAbstract app;
    private YozoUiDeskDialogRotateLayoutBinding binding;

    public RotatePictureDialog(@NonNull AppFrameActivityAbstract app) {
        this.app = app;
    }

    /**
     * Strips a trailing degree sign, then accepts only an optional minus followed by digits. For
     * example, "45°" gives 45.0, which is inside -3600..3600, so action 20 runs; "3700" shows the
     * limit prompt with both bounds; "12.5" fails the pattern. The pattern also allows "" and "-",
     * which Float.valueOf rejects, and the catch reports them as invalid.
     */
    private void setRotateValue(String value, int min, int max) {
        String degree = value.endsWith("°") ? value.substring(0, value.length() - 1).trim() : value;
        if (degree.matches("-?[0-9]*")) {
            try {
                float val = Float.valueOf(degree);
                if (val >= min && val <= max) {
                    app.performAction(20, val);
                } else {
                    PromptDialog.showFormatted("w1_limit", String.valueOf(min), String.valueOf(max), true);
                }
            } catch (Exception e) {
                PromptDialog.show("w1_invalid");
            }
        } else {
            PromptDialog.show("w1_invalid");
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden after the dialog closes, using the rotate field's window token.
        super.dismiss();
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.yozoIdRotateValue.getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflaterClone = inflater.cloneInContext(
                new ContextThemeWrapper(
                        getActivity(), R.style.yozo_ui_desk_wp_dialog_style
                ));
        binding = DataBindingUtil.inflate(inflaterClone, R.layout.yozo_ui_desk_dialog_rotate_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // (int) on an Object unboxes an Integer, so action 20 has to return an Integer here.
        binding.yozoIdRotateValue.setValue((int) app.getActionValue(20));
        binding.yozoIdRotateCancle.setOnClickListener(v -> {
            dismiss();
        });
        binding.yozoIdRotateOk.setOnClickListener(v -> {
            // OK closes whether or not the value was accepted; a rejected value only shows a
            // prompt.
            setRotateValue(binding.yozoIdRotateValue.getFullText(), -3600, 3600);
            dismiss();
        });

        // The OK text color comes from the custom styles' background-color attribute, resolved
        // against the activity's theme.
        int color = ThemeUtil.getThemeStyledColor(app,R.styleable.yozo_ui_desk_custom_styles, R.styleable.yozo_ui_desk_custom_styles_yozo_ui_desk_style_background_color);
        binding.yozoIdRotateOk.setTextColor(color);
    }
}
