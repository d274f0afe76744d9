package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Stand-in for the SmartRefreshLayout 1.1.x library, which no registry serves: a header that
 * the refresh layout shows above its content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {

    /** The view hosted above the content. */
    @NonNull
    View getView();

    /** Theme colours set through {@link RefreshLayout#setPrimaryColorsId}. */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * The header is being pulled or springs back.
     *
     * @param isDragging    true while the finger is down
     * @param percent       offset / height (1 = refresh threshold reached)
     * @param offset        current offset of the content in pixels
     * @param height        height of the header
     * @param maxDragHeight largest offset a drag can reach
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh has started; the header stays open until {@link #onFinish}. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * The refresh has ended.
     *
     * @return how many milliseconds the header stays open before it closes
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
