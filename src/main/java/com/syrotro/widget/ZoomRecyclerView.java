/*
 * A RecyclerView that scales all of its drawn content by one factor, which changes either through
 * a two-finger pinch or through animated calls to setScale and setEnableScale. The factor lives in
 * mScaleFactor: ScaleListener multiplies it during a pinch, the ValueAnimator overwrites it each
 * frame, and dispatchDraw applies it as a canvas matrix before the children draw. onTouchEvent
 * sets inTouchScale, which blocks animated zooms while a pinch is in progress and gates the
 * ZoomListener callback in dispatchDraw. The scale limits and animation length come from XML
 * attributes, or from built-in defaults when the view is created without attributes.
 */
package com.syrotro.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.ui.desk.R;

@SuppressLint("ClickableViewAccessibility")
public class ZoomRecyclerView extends RecyclerView {

    /**
     * These fallbacks apply when a styled attribute is absent, and the branch of init without
     * attributes hard-codes the same numbers.
     */
    private static final float DEFAULT_MIN_SCALE_FACTOR = 0.5f;
    private static final float DEFAULT_MAX_SCALE_FACTOR = 2f;
    private static final float DEFAULT_SCALE_FACTOR = 1f;
    private static final int DEFAULT_SCALE_DURATION = 10;//ms
    private static final String PROPERTY_SCALE = "scale";


    float mMinScaleFactor;
    float mMaxScaleFactor;
    float mDefaultScaleFactor;
    /**
     * Current scale read by dispatchDraw and written by both the pinch listener and the animator;
     * it starts at mDefaultScaleFactor.
     */
    float mScaleFactor;
    int mScaleDuration;

    /**
     * Built on the first call to zoom and reused by every later call.
     */
    ValueAnimator mScaleAnimator;

    private MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousUpEvent;

    private ScaleGestureDetector mScaleDetector;
    private Matrix matrix = new Matrix();

    /**
     * True while an event with two or more pointers goes to the scale detector; cleared by a
     * single-pointer event or by onScaleEnd.
     */
    private boolean inTouchScale;
    boolean isScaling = false;
    boolean isEnableScale = false;
    private ZoomListener zoomListener;

    public ZoomRecyclerView(@NonNull Context context) {
        super(context);
        init(null);

    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.yozo_ui_desk_ZoomRecyclerView, 0, 0);
            mMinScaleFactor = array.getFloat(R.styleable.yozo_ui_desk_ZoomRecyclerView_yozo_ui_desk_min_scale, DEFAULT_MIN_SCALE_FACTOR);
            mMaxScaleFactor = array.getFloat(R.styleable.yozo_ui_desk_ZoomRecyclerView_yozo_ui_desk_max_scale, DEFAULT_MAX_SCALE_FACTOR);
            mDefaultScaleFactor = array.getFloat(R.styleable.yozo_ui_desk_ZoomRecyclerView_yozo_ui_desk_default_scale, DEFAULT_SCALE_FACTOR);
            // The live scale starts at the configured default, so a layout default of 1.5 draws
            // the content zoomed from the first frame.
            mScaleFactor = mDefaultScaleFactor;
            mScaleDuration = array.getInteger(R.styleable.yozo_ui_desk_ZoomRecyclerView_yozo_ui_desk_zoom_duration, DEFAULT_SCALE_DURATION);
            // The TypedArray is recycled only after every value has been read from it.
            array.recycle();
        } else {
            mMaxScaleFactor = 2.0F;
            mMinScaleFactor = .5F;
            mDefaultScaleFactor = 1.0F;
            mScaleFactor = mDefaultScaleFactor;
            mScaleDuration = DEFAULT_SCALE_DURATION;
        }
    }

    /**
     * The update listener reads the value by the PROPERTY_SCALE name, so every values holder set
     * on this animator must use that same name, as zoom does.
     */
    private void newZoomAnimation() {
        mScaleAnimator = new ValueAnimator();
        mScaleAnimator.setInterpolator(new DecelerateInterpolator());
        mScaleAnimator.addUpdateListener(animator -> {
            this.mScaleFactor = (float) animator.getAnimatedValue(PROPERTY_SCALE);
            invalidate();
        });
    }

    private void zoom(float start, float end) {
        Loger.d("----- start: " + start + "end: " + end);
        // The animator is created before the early returns, so the first call builds it even when
        // that call is then ignored.
        if (mScaleAnimator == null) {
            newZoomAnimation();
        }

        // A request made during a pinch or while an animation is running is dropped, not queued.
        if (inTouchScale)
            return;

        if (mScaleAnimator.isRunning())
            return;

        PropertyValuesHolder property = PropertyValuesHolder.ofFloat(PROPERTY_SCALE, start, end);
        mScaleAnimator.setValues(property);
        mScaleAnimator.setDuration(mScaleDuration);
        mScaleAnimator.start();
    }

    /**
     * The pivot is the centre of the default display in pixels, not the centre of this view. For a
     * 1080x1920 display the scale pivots at (540, 960) in this view's canvas coordinates. The save
     * and restore calls keep the matrix limited to child drawing.
     */
    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int x = outMetrics.widthPixels / 2;
        int y = outMetrics.heightPixels / 2;
        matrix.setScale(mScaleFactor, mScaleFactor, x, y);
        canvas.save();
        canvas.concat(matrix);
        // Only draws made during a pinch notify the listener, so animated changes do not report
        // through onZoom.
        if (zoomListener != null && inTouchScale) {
            zoomListener.onZoom(mScaleFactor);
        }
        super.dispatchDraw(canvas);
        canvas.restore();

    }

    public float getScale() {
        return mScaleFactor;
    }

    public boolean isEnableScale() {
        return isEnableScale;
    }

    public void setEnableScale(boolean enableScale) {
        if (isEnableScale == enableScale)
            return;
        isEnableScale = enableScale;
        // Disabling returns to 1 rather than to mDefaultScaleFactor, and the animation runs only
        // when the factor differs from 1.
        if (!isEnableScale && mScaleFactor != 1f) {
            zoom(mScaleFactor, 1f);
        }
    }


    public void setScale(float end) {
        zoom(mScaleFactor, end);
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {

        // Events with two or more pointers are consumed entirely by the detector, so RecyclerView
        // scrolling does not see them until only one pointer remains.
        if (isEnableScale && motionEvent.getPointerCount() >= 2) {
            inTouchScale = true;
            return mScaleDetector.onTouchEvent(motionEvent);
        } else {
            inTouchScale = false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public interface ZoomListener {
        void onZoom(float scale);
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Example: a factor of 1.5 times a detector factor of 1.6 gives 2.4, which is clamped
            // to the default maximum of 2.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(mMinScaleFactor, Math.min(mScaleFactor, mMaxScaleFactor));
            isScaling = true;
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Clearing the flag here lets zoom animate again after the pinch ends.
            inTouchScale = false;
        }
    }
}
