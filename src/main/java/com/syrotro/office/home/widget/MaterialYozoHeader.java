/*
 * Pull-to-refresh header for SmartRefreshLayout: a round material spinner centred in a frame at
 * least 60 dp high. The refresh layout drives it: onMoving while the user pulls, onStartAnimator
 * when the reload starts, and onFinish when it ends, whose result is the delay before the layout
 * hides the header. The spinner colour comes from setPrimaryColors or from one of the *Mode
 * methods.
 */
package com.syrotro.office.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.header.material.MaterialProgressDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syrotro.office.home.R;

/**
 * Pull-to-refresh header of the file lists: a round material spinner that follows the pull
 * (growing and turning with it) and spins while the list reloads. Its colour follows the document
 * type a list shows (the *Mode methods).
 */
public class MaterialYozoHeader extends FrameLayout implements RefreshHeader {
    private static final int HEADER_DP = 60;
    private static final int SPINNER_DP = 40;
    /**
     * The fade-out length; onFinish also returns it so the layout waits for the fade before it
     * hides the header.
     */
    private static final int FINISH_DELAY_MS = 200;

    private final ImageView spinnerView;
    private final MaterialProgressDrawable progress;

    public MaterialYozoHeader(Context context) {
        this(context, null);
    }

    public MaterialYozoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(HEADER_DP));
        spinnerView = new ImageView(context);
        progress = new MaterialProgressDrawable(context, this);
        progress.setBackgroundColor(0xFFFAFAFA);
        spinnerView.setImageDrawable(progress);
        // The spinner is 40 dp square inside a frame of at least 60 dp, leaving a 10 dp margin
        // above and below.
        LayoutParams lp = new LayoutParams(dp(SPINNER_DP), dp(SPINNER_DP), Gravity.CENTER);
        addView(spinnerView, lp);
        // Hidden at first; onMoving makes it visible as the pull grows.
        spinnerView.setAlpha(0f);
    }

    /**
     * Converts dp to whole pixels: on a screen with density 2.0, dp(60) is 120 px and dp(40) is 80
     * px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void modeColor(int colorRes) {
        progress.setColorSchemeColors(ContextCompat.getColor(getContext(), colorRes));
    }

    public void wpMode() {
        modeColor(R.color.yozo_ui_wp_style_color);
    }

    public void ssMode() {
        modeColor(R.color.yozo_ui_ss_style_color);
    }

    public void pgMode() {
        modeColor(R.color.yozo_ui_pg_style_color);
    }

    public void pdfMode() {
        modeColor(R.color.yozo_ui_pdf_style_color);
    }

    public void txtMode() {
        modeColor(R.color.yozo_ui_txt_style_color);
    }

    public void defaultMode() {
        modeColor(R.color.yozo_ui_all_style_color);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // A null or empty array is ignored, so the colour already set stays.
        if (colors != null && colors.length > 0) {
            progress.setColorSchemeColors(colors);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While the spinner runs, further movement is ignored so the full size set in
        // onStartAnimator is not shrunk again.
        if (progress.isRunning()) {
            return;
        }
        // percent can exceed 1 on an over-pull: alpha and scale stop at 1 while rotation keeps
        // growing. For example, 0.5 gives half size, half opacity and 180°, and 1.5 gives full
        // size and 540°.
        float shown = Math.min(1f, percent);
        spinnerView.setAlpha(shown);
        spinnerView.setScaleX(shown);
        spinnerView.setScaleY(shown);
        spinnerView.setRotation(360f * percent);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Forces full size in case the reload starts before the pull reached 100%.
        spinnerView.setAlpha(1f);
        spinnerView.setScaleX(1f);
        spinnerView.setScaleY(1f);
        progress.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The spinner stops first, then shrinks and fades to nothing over the same 200 ms that is
        // returned.
        progress.stop();
        spinnerView.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(FINISH_DELAY_MS).start();
        return FINISH_DELAY_MS;
    }
}
