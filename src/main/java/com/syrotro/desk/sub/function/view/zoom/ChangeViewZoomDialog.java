/*
 * Shows a zoom dialog whose radio presets and a number picker share one zoom value, and applies
 * that value to the app when Save is pressed. onCreateView picks a theme by application type and
 * inflates the binding, then onViewCreated reads the current zoom from the app, styles or hides
 * the presets, and pre-selects the matching preset. Picking a preset only moves the picker;
 * nothing reaches the app until Save parses the picker's text and calls performAction(13, value)
 * when it lies in 30–400. Both buttons end by hiding the soft keyboard and dismissing.
 */
package com.syrotro.desk.sub.function.view.zoom;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogMenuChangeZoomBinding;
import com.syrotro.widget.CustomNumberPicker;

import emo.system.PromptDialog;

import java.util.Objects;

public class ChangeViewZoomDialog extends DeskDialogFragment implements RadioGroup.OnCheckedChangeListener, CustomNumberPicker.Callback {

    /**
     * Host activity, used for the application type and to read and perform actions 13 and 264.
     */
    private AppFrameActivityAbstract app;
    /**
     * Fit zoom from action 264, truncated to int; it is only assigned for application type 2 and
     * stays 0 otherwise.
     */
    private int pgFitZoom;
    /**
     * Assigned in onCreateView, so every other method that touches it must run after the view is
     * created.
     */
    private YozoUiDeskDialogMenuChangeZoomBinding binding;

    public ChangeViewZoomDialog(AppFrameActivityAbstract app) {
        this.app = app;
    }

    /**
     * Checks the preset that matches the value; a value matching none leaves the checked state as
     * it was.
     */
    private void checkRadioButton(Integer integer) {

        if (integer == 200) {
            binding.yozoUiChangeZoomPopwindowZoomButton1.setChecked(true);
        } else if (integer == 100) {
            binding.yozoUiChangeZoomPopwindowZoomButton2.setChecked(true);
        } else if (integer == 75) {
            binding.yozoUiChangeZoomPopwindowZoomButton3.setChecked(true);
        } else if (integer == pgFitZoom || integer + 1 == pgFitZoom || integer - 1 == pgFitZoom) {
            binding.yozoUiChangeZoomPopwindowZoomButton4.setChecked(true);
        }
    }

    /**
     * Accepts text with or without a trailing percent sign, e.g. "150 %" becomes "150" and is
     * parsed as 150.0, which lies in 30–400 and is applied.
     */
    private void setTextZoomValue(String value, int min, int max) {
        // 处理文字百分比
        if (value.endsWith("%")) {
            value = value.substring(0, value.length() - 1).trim();
        }
        if (value.matches("-?[0-9]+.?[0-9]*")) {
            try {
                Float zoomValue = Float.valueOf(value);
                // Out-of-range input such as 500 shows the limit message with "30" and "400" and
                // applies nothing.
                if (zoomValue >= min && zoomValue <= max) {
                    app.performAction(13, zoomValue);
                } else {
                    PromptDialog.showFormattedMessage("w1_limit", String.valueOf(min), String.valueOf(max), true);
                }
            } catch (Exception e) {
                PromptDialog.showMessage("w1_invalid");
            }
        } else {
            PromptDialog.showMessage("w1_invalid");
        }
    }

    private void setZoomValue(Integer integer) {
        binding.yozoUiChangeZoomPopwindowZoomCustomize.setValue(integer);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard through the picker's window token before the dialog goes away;
        // requireNonNull throws if the fragment is no longer attached to an activity.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.yozoUiChangeZoomPopwindowZoomCustomize.getWindowToken(),
                0); //强制隐藏键盘

        super.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int integer) {
        // A preset only updates the picker, and Save later applies the picker's text; any id not
        // listed, such as a cleared selection, returns without touching it.
        int zoom = 0;

        if (integer == R.id.yozo_ui_change_zoom_popwindow_zoom_button1) {
            zoom = 200;
        } else if (integer == R.id.yozo_ui_change_zoom_popwindow_zoom_button2) {
            zoom = 100;
        } else if (integer == R.id.yozo_ui_change_zoom_popwindow_zoom_button3) {
            zoom = 75;
        } else if (integer == R.id.yozo_ui_change_zoom_popwindow_zoom_button4) {
            zoom = pgFitZoom;
        } else {
            return;
        }
        setZoomValue(zoom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defaults to the wp style, so an application type other than 0, 1 or 2 still gets a
        // theme.
        Context wrapper = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style);

        switch (app.getApplicationType()) {
            case 1:
                wrapper = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style);
                break;
            case 2:
                wrapper = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_pg_dialog_style);
                break;
            case 0:
                wrapper = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_ss_dialog_style);
                break;
        }
        // The cloned inflater carries the chosen theme into the inflated layout.
        inflater = inflater.cloneInContext(wrapper);
        binding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_desk_dialog_menu_change_zoom, container, false);

        return binding.getRoot();
    }

    @Override
    public void onValueChanged(CustomNumberPicker customNumberPicker, float value) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RadioGroup rg = view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_group);
        rg.setOnCheckedChangeListener(this);

        binding.yozoUiChangeZoomPopwindowZoomCustomize.setCallback(this);

        int applicationType = app.getApplicationType();
        int zoomValue = 100;
        // Types 1 and 0 have no fit preset, so the fourth button is hidden and only three presets
        // get type-specific drawables.
        if (applicationType == 1) {
            //WORDPROCESSOR
            zoomValue = (Integer) app.getActionValue(13);

            binding.yozoUiChangeZoomPopwindowZoomButton1.setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            binding.yozoUiChangeZoomPopwindowZoomButton2.setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            binding.yozoUiChangeZoomPopwindowZoomButton3.setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            //WP没有的功能需要隐藏
            binding.yozoUiChangeZoomPopwindowZoomButton4.setVisibility(View.GONE);

        } else if (applicationType == 0) {
            //SPREADSHEET
            zoomValue = (Integer) app.getActionValue(13);

            binding.yozoUiChangeZoomPopwindowZoomButton1.setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            binding.yozoUiChangeZoomPopwindowZoomButton2.setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            binding.yozoUiChangeZoomPopwindowZoomButton3.setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            //SS没有的功能需要隐藏
            binding.yozoUiChangeZoomPopwindowZoomButton4.setVisibility(View.GONE);


        } else if (applicationType == 2) {
            //PRESENTATION
            Integer zoom = (Integer) app.getActionValue(13);
            // Action 264 is read as a Float, and the cast throws if it returns anything else.
            final float v = (Float) app.getActionValue(264);
            pgFitZoom = (int) v;
            zoomValue = zoom;
            binding.yozoUiChangeZoomPopwindowZoomButton1.setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            binding.yozoUiChangeZoomPopwindowZoomButton2.setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            binding.yozoUiChangeZoomPopwindowZoomButton3.setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            binding.yozoUiChangeZoomPopwindowZoomButton4.setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
        }

        // Seeds the picker and the preset from the current zoom so the dialog opens showing the
        // app's state.
        binding.yozoUiChangeZoomPopwindowZoomCustomize.setValue(zoomValue);
        checkRadioButton(zoomValue);


        binding.btnSave.setOnClickListener((v) -> {
            // Applies, or reports an invalid value, and then dismisses regardless of the result.
            setTextZoomValue(binding.yozoUiChangeZoomPopwindowZoomCustomize.getFullText(), 30, 400);
            dismiss();
            return;
        });

        binding.btnCancel.setOnClickListener((v) -> {
            dismiss();
            return;
        });
    }
}
