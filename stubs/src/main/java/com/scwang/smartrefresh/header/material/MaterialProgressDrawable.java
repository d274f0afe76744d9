/*
 * Draws a round spinner: a filled circle with an arc that grows and shrinks once per 1332 ms
 * cycle. start runs an endless linear ValueAnimator, and each repeat adds to mTurns, so mProgress
 * is whole turns plus the current fraction. Every update redraws both the drawable and its parent
 * view. draw turns that progress into the arc's start angle, its sweep of 20 to 270 degrees, and a
 * colour picked from the scheme by turn number. stop cancels the animator and resets progress to
 * zero.
 */
package com.scwang.smartrefresh.header.material;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Stand-in for the SmartRefreshLayout 1.1.x header library, which no registry serves: a round
 * spinner (filled circle with a turning arc that grows and shrinks and changes colour each turn).
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {

    private static final long CYCLE_MS = 1332;

    private final View mParent;
    private final float mSize;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private int[] mColors = {0xff000000};
    private int mAlpha = 0xff;
    private ValueAnimator mAnimator;
    private float mProgress;
    private int mTurns;

    public MaterialProgressDrawable(Context context, View parent) {
        mParent = parent;
        float density = context.getResources().getDisplayMetrics().density;
        mSize = 40 * density;
        mBackgroundPaint.setColor(0x00000000);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.SQUARE);
        mArcPaint.setStrokeWidth(3 * density);
    }

    /** Colour of the filled circle behind the arc. */
    public void setBackgroundColor(@ColorInt int color) {
        mBackgroundPaint.setColor(color);
        invalidateSelf();
    }

    /** Colours the arc takes in turn, one per turn. */
    public void setColorSchemeColors(@ColorInt int... colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors.clone();
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(CYCLE_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mTurns = 0;
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                mTurns++;
            }
        });
        mAnimator.addUpdateListener(a -> {
            mProgress = mTurns + a.getAnimatedFraction();
            invalidateSelf();
            mParent.invalidate();
        });
        mAnimator.start();
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        float radius = Math.min(Math.min(getBounds().width(), getBounds().height()) / 2f, mSize / 2f);
        int saveAlpha = mBackgroundPaint.getAlpha();
        mBackgroundPaint.setAlpha(saveAlpha * mAlpha / 0xff);
        canvas.drawCircle(cx, cy, radius, mBackgroundPaint);
        mBackgroundPaint.setAlpha(saveAlpha);

        int turn = (int) mProgress;
        float phase = mProgress - turn;
        float sweep = 20f + 250f * (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * phase));
        float start = mProgress * 288f + phase * 144f;
        int color = mColors[turn % mColors.length];
        mArcPaint.setColor(color);
        mArcPaint.setAlpha(Math.round(((color >>> 24) & 0xff) * mAlpha / 255f));
        float arcRadius = radius * 0.45f;
        mArcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        canvas.drawArc(mArcBounds, start, sweep, false, mArcPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mArcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
