/*
 * Presents a color picker popup with a ColorPickerView, panels for the starting and current color,
 * an alpha SeekBar from 0 to 100 that can be hidden, and an optional hex label. Moving the picker
 * or the SeekBar passes the picker's color and (100 - progress)/100 to
 * ColorPickerUtil.setAlphaToColor and repaints the current-color panel with the result. It then
 * reports progress/100 and that color to OnColorPickedListener. The back button records backType 2
 * before dismissing, and onDismiss forwards backType to OnBackListener.
 */
package com.syrotro.popwindow;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.callback.OnDialogConfigChangeListener;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.ColorPickerView;
import com.syrotro.utils.ColorPickerUtil;

import emo.main.Utils;

import java.util.Locale;

public class ColorPickerPopupwindow extends BasePopupWindow implements View.OnClickListener, OnDialogConfigChangeListener, ColorPickerView.OnColorChangedListener {

    private ColorPickerView mColorPicker;
    private View mOldColor;
    private View mNewColor;
    private SeekBar mAlpha;
    private TextView mTvAlpha;

    private View mHexLayout;
    private TextView mTvHex;
    private ColorStateList mHexDefaultTextColor;
    private View mAlphaLayout;

    private OnColorPickedListener mListener;
    private boolean mHexValueEnabled = false;
    private View containerView;
    private OnBackListener onBackListener;
    private int backType;

    /**
     * Progress and the factor given to setAlphaToColor run in opposite directions: progress 30
     * passes 0.7 to it, while the listener receives 0.3.
     */
    SeekBar.OnSeekBarChangeListener onAlphaChange = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (null == mTvAlpha) {
                return;
            }

            String alphaText = String.format(mContext.getResources().getString(R.string.yozo_ui_desk_color_pop_window_alpha), progress);
            mTvAlpha.setText(alphaText);
            int newColor1 = ColorPickerUtil.setAlphaToColor(mColorPicker.getColor(), (100 - progress) / 100f);
            mNewColor.setBackground(createBackGroundDrawable(newColor1));
            // initView's setProgress can reach here during construction, before any listener is
            // set, so nothing is reported then.
            if (mListener != null) {
                mListener.onColorPicked(mAlpha.getProgress() / 100f,
                        newColor1);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Builds the rounded, bordered panel background, using the same border width and color as the
     * unchecked highlight swatches; a new drawable is made on every change.
     */
    private Drawable createBackGroundDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(mContext.getResources().getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_border_size_normal), 0xffcbcbcb);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen
                .yozo_ui_color_window_current_color_cornor));

        return gradientDrawable;
    }

    /**
     * The popup is 304dp wide, and 353dp tall with the alpha row or 323dp without it. When an
     * activity is given, the popup registers itself there for configuration changes.
     */
    public ColorPickerPopupwindow(AppFrameActivityAbstract context, int initialColor, float initAlpha, boolean showAlphaSeekBar) {
        super(context);
        init();
        initView(initialColor, initAlpha, showAlphaSeekBar);
        if (context != null) {
            context.setConfigChangeListener(this);
        }
        setContainerWidthAndHeight(Utils.dip2px(mContext, 304), showAlphaSeekBar ? Utils.dip2px(mContext, 353) : Utils.dip2px(mContext, 323));
    }


    /**
     * Also rerun by onDialogConfigChange. The initial alpha is scaled to a whole percentage, so
     * 0.25 becomes progress 25 and the label shows 25.
     */
    private void initView(int initialColor, float initAlpha, boolean showAlphaSeekBar) {
        mColorPicker = containerView.findViewById(R.id.color_picker_view);
        mOldColor = containerView.findViewById(R.id.old_color_panel);
        mNewColor = containerView.findViewById(R.id.new_color_panel);

        mAlphaLayout = containerView.findViewById(R.id.layout_alpha);
        mAlpha = containerView.findViewById(R.id.sb_alpha);
        mTvAlpha = containerView.findViewById(R.id.tv_alpha);

        mHexLayout = containerView.findViewById(R.id.hex_layout);
        mTvHex = containerView.findViewById(R.id.tv_hex);
        mHexDefaultTextColor = mTvHex.getTextColors();

        mColorPicker.setOnColorChangedListener(this);
        mOldColor.setBackgroundColor(initialColor);
        mColorPicker.setColor(initialColor, true);
        mTvAlpha.setText(String.format(mContext.getResources().getString(R.string.yozo_ui_desk_color_pop_window_alpha),
                Math.round(100 * initAlpha)));

        // The listener is attached before setMax and setProgress, so setting the initial progress
        // can trigger onProgressChanged.
        mAlpha.setOnSeekBarChangeListener(onAlphaChange);
        mAlpha.setMax(100);
        mAlpha.setProgress(Math.round(100 * initAlpha));
        if (showAlphaSeekBar) {
            mAlphaLayout.setVisibility(View.VISIBLE);
        } else {
            mAlphaLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Limits the hex field to 7 characters.
     */
    private void updateHexLengthFilter() {
        mTvHex.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(7)
                });
    }

    private void updateHexValue(int color) {
        // Upper-cased with the default locale, and the text color is reset to the one saved in
        // initView.
        mTvHex.setText(ColorPickerUtil.convertToRGB(color).toUpperCase(Locale.getDefault()));
        mTvHex.setTextColor(mHexDefaultTextColor);
    }

    public int getColor() {
        return mColorPicker.getColor();
    }


    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_color_picker, null);
        return containerView;
    }

    public boolean getHexValueEnabled() {
        return mHexValueEnabled;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_other_color);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Only taps on back are handled here; backType 2 is what onDismiss then reports.
        if (view == back) {
            backType = 2;
            dismiss();
        }
    }

    @Override
    public void onColorChanged(int color) {
        // The current SeekBar position supplies the alpha: progress 0 passes 1.0 to
        // setAlphaToColor, and the listener gets alpha 0.0. The hex label is updated only when
        // enabled.
        int newColor = ColorPickerUtil.setAlphaToColor(color, (100 - mAlpha.getProgress()) / 100f);
        mNewColor.setBackground(createBackGroundDrawable(newColor));
        if (mHexValueEnabled) {
            updateHexValue(newColor);
        }
        if (mListener != null) {
            mListener.onColorPicked(mAlpha.getProgress() / 100f, newColor);
        }
    }

    @Override
    public void onDialogConfigChange(Configuration config) {
        // Rebuilds with the picker's current color and alpha and the same alpha-row visibility, so
        // the old-color panel now shows the color picked so far; progress 40 becomes 0.4 and then
        // 40 again.
        boolean showAlpha = mAlphaLayout.getVisibility() == View.VISIBLE;
        initView(mColorPicker.getColor(), mAlpha.getProgress() / 100f, showAlpha);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // backType stays 0 unless back was tapped, in which case it is 2.
        if (onBackListener != null) {
            onBackListener.onBack(backType);
        }
    }

    /**
     * Enabling shows the row, applies the length limit and fills it from getColor, which is the
     * picker's color without the SeekBar alpha; disabling only hides it.
     */
    public void setHexValueEnabled(boolean enable) {
        mHexValueEnabled = enable;
        if (mHexValueEnabled) {
            mHexLayout.setVisibility(View.VISIBLE);
            updateHexLengthFilter();
            updateHexValue(getColor());
        } else {
            mHexLayout.setVisibility(View.GONE);
        }
    }


    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    /**
     * Set a OnColorPickedListener to get notified when the color selected by
     * the user has changed.
     */
    public void setOnColorChangedListener(OnColorPickedListener listener) {
        mListener = listener;
    }

    public void show(View view) {
        show(view, 0, 0);
    }

    /**
     * Works as a toggle: calling it while the popup is showing dismisses it instead of showing it
     * again.
     */
    public void show(View view, int xoff, int yoff) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view, true, xoff, yoff);
        }
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }


    public static class Builder {
        private float initAlpha;
        private int initColor;
        private boolean hexValueEnabled;
        private OnColorPickedListener listener;
        private AppFrameActivityAbstract context;
        private String title;

        /**
         * The default color 0xffffff has a zero alpha byte, and the default alpha is 0.
         */
        public Builder(AppFrameActivityAbstract context) {
            this(context, 0xffffff, 0.0f);
        }

        public Builder(AppFrameActivityAbstract context, int initColor, float initAlpha) {
            this.context = context;
            this.initColor = initColor;
            this.initAlpha = initAlpha;
            // Hex display is on unless turned off.
            this.hexValueEnabled = true;
        }

        /**
         * The listener is attached only after the constructor returns, so changes triggered while
         * initView runs are not delivered.
         */
        public ColorPickerPopupwindow build(boolean showAlphaSeekBar) {
            ColorPickerPopupwindow dialog = new ColorPickerPopupwindow(context, initColor, initAlpha, showAlphaSeekBar);
            dialog.setHexValueEnabled(this.hexValueEnabled);
            dialog.setOnColorChangedListener(listener);
            return dialog;
        }

        public Builder setAlpha(float alpha) {
            this.initAlpha = alpha;
            return this;
        }

        public Builder setColor(int color) {
            this.initColor = color;
            return this;
        }

        public Builder setHexValueEnabled(boolean enable) {
            this.hexValueEnabled = enable;
            return this;
        }

        public Builder setOnColorPickedListener(OnColorPickedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Resolves the string id through the activity before storing the title.
         */
        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public interface OnColorPickedListener {
        /**
         * alpha is SeekBar progress / 100, and color is the combined color shown in the new-color
         * panel.
         */
        void onColorPicked(float alpha, int color);
    }

    public interface OnBackListener {
        /**
         * type is 2 after the back button and 0 otherwise.
         */
        void onBack(int type);
    }
}
