/*
 * Scroll bar widget built from a LinearLayout that holds a draggable thumb and two step buttons.
 * It models the scroll position as range (total length), extent (visible length) and offset (start
 * of the visible part). The outer class inflates a horizontal or vertical layout, routes button
 * clicks to the thumb, and forwards value changes to a Callback. The nested Thumb owns the state,
 * and its setParams is where every value change lands. setParams clamps extent, recomputes the
 * pixel bounds, repaints and notifies the outer view. Dragging, pressing outside the thumb and
 * button steps all end in setParams, and page and step moves run through a short ValueAnimator.
 */
package com.syrotro.pdfdesk.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.pdfdesk.R;

public class CustomScrollBar extends LinearLayout {
    private Thumb thumbView;
    private View increaseButton;
    private View decreaseButton;
    /**
     * True only while setOffset or setValue push values in. notifyCallback reports drag as its
     * negation, and the flag also makes a set call made from inside the callback a no-op.
     */
    private boolean setting;
    private Callback callback;

    public CustomScrollBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomScrollBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The orientation read here was already applied by the LinearLayout super constructor. The
        // Thumb reads its own orientation attribute from the inflated layout.
        int resId = getOrientation() == LinearLayout.HORIZONTAL ?
                R.layout.yozo_ui_desk_pdf_custom_scroll_bar_horizontal_layout :
                R.layout.yozo_ui_desk_pdf_custom_scroll_bar_vertical_layout;
        inflate(context, resId, this);
        // The inflated layout must hold a Thumb with this id and views with both button ids,
        // otherwise the cast or the listener setup fails.
        thumbView = (Thumb) findViewById(R.id.offset_thumb_view);
        increaseButton =  findViewById(R.id.offset_increase_button);
        decreaseButton =  findViewById(R.id.offset_decrease_button);
        // setParams calls notifyCallback through this back reference, so it must be set before any
        // value change reaches the thumb.
        thumbView.scrollBarView= this;
        increaseButton.setOnClickListener(clickListener);

        decreaseButton.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run after the super constructor but before the constructor body, so this
     * listener already exists when the buttons are wired. The increase button steps forward and
     * the decrease button steps back.
     */
    private  View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == increaseButton) {
                thumbView.scrollByStep(true);
            } else if (v == decreaseButton) {
                thumbView.scrollByStep(false);
            }
        }
    };

    /**
     * Animated page and step moves report drag as true, because they run outside setting.
     */
    private void notifyCallback() {
        if (callback != null) {
            callback.onScrollOffsetChanged(this, thumbView.offset, !setting);
        }
    }

    public float getExtent() {
        return thumbView.extent;
    }

    public float getOffset() {
        return thumbView.offset;
    }

    public float getRange() {
        return thumbView.range;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        thumbView.setEnabled(enabled);
        increaseButton.setEnabled(enabled);
        decreaseButton.setEnabled(enabled);
    }

    /**
     * Used to force offset value
     */
    public void setOffset(float offset) {
        // setParams does not clamp offset, so a value outside 0 to range minus extent is stored as
        // given.
        if (!setting) {
            setting = true;
            thumbView.setParams(null, offset, null);
            setting = false;
        }
    }

    /**
     * Used for  range and offset and extent
     */
    public void setValue(float range, float offset, float extent) {

        if (!setting) {
            setting = true;
            // This can shrink extent to range or reset offset to 0, so read the results back from
            // thumbView rather than from the arguments.
            thumbView.setParams(range, offset, extent);
            setting = false;
            // Enabling is decided after the values settle. For example, range 2000 with extent
            // 2000 disables the thumb and both buttons, and setParams has already reset the offset
            // to 0.
            setEnabled(thumbView.extent < thumbView.range);
        }
    }

    /**
     * Thumb view that draws the thumb drawable at a position computed from range, extent and
     * offset. It also turns touches into drags or page scrolls.
     */
    public static class Thumb extends View {
        private int orientation = LinearLayout.HORIZONTAL;
        private Drawable thumbDrawable;
        private RectF thumbBounds = new RectF();
        private Rect roundBounds = new Rect();
        /**
         * These defaults draw a thumb spanning 200 to 500 of 2000 until setValue replaces them.
         */
        private float range = 2000;
        private float offset = 200;
        private float extent = 300;

        private CustomScrollBar scrollBarView;
        private ValueAnimator animator;

        private int downPointerId = -1;
        private float downX;
        private float downY;
        private float downThumbPos;
        /**
         * Set by calculateThumbBounds when the proportional size would fall below minThumbSize.
         * scrollByPos then switches to the matching inverse mapping.
         */
        private boolean fixThumbSize;
        private final float minThumbSize;
        private boolean downHitThumb;



        public Thumb(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Thumb(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public Thumb(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            minThumbSize = context.getResources().getDimension(R.dimen.yozo_ui_desk_scroll_bar_thumb_min_size);
            init(context, attrs);
            setLongClickable(false);
        }

        private void calculateThumbBounds() {
            int width = getWidth();
            int height = getHeight();
            float range = this.range;
            float extent = this.extent;
            float offset = this.offset;
            if (orientation == LinearLayout.HORIZONTAL) {
                // Proportional mapping: pixels per content unit. For example, width 400 and range
                // 2000 give 0.2, so extent 300 makes a thumb 60 px wide.
                float factor = width / range;
                float thumbWidth = extent * factor;
                if (thumbWidth >= minThumbSize) {
                    thumbBounds.left = factor * offset;
                    thumbBounds.right = thumbBounds.left + thumbWidth;
                    fixThumbSize = false;
                } else {
                    // A fixed-size thumb can travel width minus minThumbSize, spread over offsets
                    // 0 to range minus extent, so the largest offset puts it flush at the end. For
                    // example, width 400, min 80, range 2000, extent 100 and offset 950 give 320 ×
                    // 950 / 1900 = 160.
                    thumbBounds.left = (width - minThumbSize) * offset / (range - extent);
                    thumbBounds.right = thumbBounds.left + minThumbSize;
                    fixThumbSize = true;
                }
                thumbBounds.top = 0;
                thumbBounds.bottom = height;
            } else {
                float factor = height / range;
                float thumbHeight = extent * factor;
                if (thumbHeight >= minThumbSize) {
                    thumbBounds.top = factor * offset;
                    thumbBounds.bottom = thumbBounds.top + thumbHeight;
                    fixThumbSize = false;
                } else {
                    thumbBounds.top = (height - minThumbSize) * offset / (range - extent);
                    thumbBounds.bottom = thumbBounds.top + minThumbSize;
                    fixThumbSize = true;
                }
                thumbBounds.left = 0;
                thumbBounds.right = width;
            }

            // onDraw uses the integer roundBounds, while the float thumbBounds serves hit testing
            // and drag math.
            thumbBounds.round(roundBounds);
        }

        private float fixOffset(float offset) {
            // Keeps offset within 0 to range minus extent. For example, range 2000 and extent 300
            // clamp to 0 to 1700, and setParams keeps extent at most range so the upper bound is
            // never negative.
            return Math.max(0, Math.min(range - extent, offset));
        }

        /**
         * Moves by one whole extent, then clamps. For example, offset 1500 and extent 300 going
         * forward give 1800, clamped to 1700.
         */
        private float getNextPageOffset(boolean forward) {
            float extent = this.extent;
            float offset = this.offset;
            if (forward) {
                offset += extent;
            } else {
                offset -= extent;
            }
            return fixOffset(offset);
        }

        private void init(Context context, @Nullable AttributeSet attrs) {
            int orientation = 0;
            Drawable thumb = null;
            // Attributes are read by index, so only those actually set override the defaults:
            // orientation 0, which equals LinearLayout.HORIZONTAL, and the built-in thumb
            // drawable.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.yozo_ui_desk_custom_scroll_bar);
            final int indexCount = ta.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.yozo_ui_desk_custom_scroll_bar_yozo_ui_desk_orientation) {
                    orientation = ta.getInteger(attr, orientation);
                } else if (attr == R.styleable.yozo_ui_desk_custom_scroll_bar_yozo_ui_desk_thumb) {
                    thumb = ta.getDrawable(attr);
                }
            }
            ta.recycle();
            this.orientation = orientation;
            this.thumbDrawable = thumb == null ? context.getResources().getDrawable(R.drawable.yozo_ui_desk_pdf_custom_scroll_bar_item_background) : thumb;
        }

        /**
         * The thumb's new pixel start is its start at the press plus the pointer delta. It is
         * mapped back to content units with the inverse of calculateThumbBounds' formula for the
         * current sizing mode. For example, in proportional mode with range 2000 and width 400, a
         * thumb pressed at 40 and dragged 20 px gives 2000 × 60 / 400 = 300.
         */
        private void scrollByPos(float posDown, float posNew, float dimension, float thumbDimension) {
            float range = this.range;
            float extent = this.extent;
            float scroll;
            if (fixThumbSize) {
                scroll = (posNew - posDown + downThumbPos) * (range - extent) / (dimension - thumbDimension);
            } else {
                scroll = range * (posNew - posDown + downThumbPos) / dimension;
            }
            setParams(null, fixOffset(scroll), null);
        }

        /**
         * At most one animation runs at a time. A page or step request arriving meanwhile is
         * dropped, not queued.
         */
        private void startThumbMoveAnimator(float offsetTo, Runnable finalCallback) {
            if (animator != null) {
                // an animation is already running
                return;
            }
            Resources resources = getContext().getResources();
            // Each frame goes through setParams, so the callback fires once per frame with the
            // intermediate offset.
            animator = ValueAnimator.ofFloat(offset, offsetTo);
            animator.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime));
            animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationCancel(Animator animation) {
                    // The identity check stops an event from an older animator from clearing a
                    // newer one. On cancel, finalCallback does not run, so a page repeat stops.
                    if (animator == animation) {
                        animator = null;
                    }
                }

                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    if (animator == animation) {
                        animator = null;
                        if (finalCallback != null) {
                            // For page scrolling this is nextScroll, which chains the next page
                            // while the finger stays down.
                            finalCallback.run();
                        }
                    }
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    setParams(null, value, null);
                }
            });
            animator.start();
        }

        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();
            Drawable thumb = thumbDrawable;
            if (thumb != null && thumb.isStateful() && thumb.setState(getDrawableState())) {
                invalidateDrawable(thumb);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws from roundBounds, which is recomputed only in calculateThumbBounds, on size
            // change and when setParams finds a change.
            thumbDrawable.setBounds(roundBounds);
            thumbDrawable.draw(canvas);
        }

        @Override
        protected boolean verifyDrawable(@NonNull Drawable who) {
            return who == thumbDrawable || super.verifyDrawable(who);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            calculateThumbBounds();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The result of super.onTouchEvent is ignored. Once enabled, this method consumes
            // every event.
            super.onTouchEvent(ev);
            if (!isEnabled()) {
                return false;
            }
            int index = ev.getActionIndex();
            // For ACTION_MOVE the action index is 0, so a move is followed only when the pointer
            // listed first is the one that went down.
            int pid = ev.getPointerId(ev.getActionIndex());
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // have to focus on first finger
                    downPointerId = pid;
                    downX = ev.getX(index);
                    downY = ev.getY(index);
                    // The press decides the whole gesture: it drags if it lands on the thumb and
                    // scrolls by pages otherwise.
                    downHitThumb = thumbBounds.contains(downX, downY);
                    if (downHitThumb) {
                        if (orientation == LinearLayout.HORIZONTAL) {
                            // Thumb start at the press; scrollByPos adds the pointer delta to it.
                            downThumbPos = thumbBounds.left;
                        } else {
                            downThumbPos = thumbBounds.top;
                        }
                    } else {
                        // a press outside the thumb scrolls page by page
                        post(scrollByPage);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // avoid multi-finger conflict
                    if (pid != downPointerId) return true;
                    float posNew = ev.getX(index);
                    float newY = ev.getY(index);
                    // A move that starts off the thumb does nothing here, and the page repeat
                    // keeps running instead.
                    if (downHitThumb) {
                        if (orientation == LinearLayout.HORIZONTAL) {
                            scrollByPos(downX, posNew, getWidth(), thumbBounds.width());
                        } else {
                            scrollByPos(downY, newY, getHeight(), thumbBounds.height());
                        }
                    }
                    // That run out of Thumb will be scrolled page by page
                    return true;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    // Only lifting the finger that started the gesture ends it. Clearing
                    // downPointerId also makes any queued scrollByPage or nextScroll return at
                    // once.
                    if (pid != downPointerId) return true;
                    downPointerId = -1;
                    removeCallbacks(scrollByPage);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel ends the gesture whatever pointer it concerns.
                    downPointerId = -1;
                    removeCallbacks(scrollByPage);
                    return true;
            }
            return true;
        }

        /**
         * Each run animates one page towards the press point, and when that finishes nextScroll
         * posts this again. It repeats until the finger lifts or the thumb covers the press point,
         * where the else branches return. For example, with the thumb at 40 to 100 and a press at
         * x 300, it pages forward until thumbBounds.right passes 300.
         */
        private Runnable scrollByPage = new Runnable() {
            public void run() {
                // avoid recursion and multi-finger conflict
                if (downPointerId < 0) return;
                float newOffset;
                if (orientation == LinearLayout.HORIZONTAL) {
                    if (downX < thumbBounds.left) {
                        newOffset = getNextPageOffset(false);
                    } else if (downX >= thumbBounds.right) {
                        newOffset = getNextPageOffset(true);
                    } else {
                        return;
                    }
                } else {
                    if (downY < thumbBounds.top) {
                        newOffset = getNextPageOffset(false);
                    } else if (downY >= thumbBounds.bottom) {
                        newOffset = getNextPageOffset(true);
                    } else {
                        return;
                    }
                }
                startThumbMoveAnimator(newOffset, nextScroll);
            }
        };
        private Runnable nextScroll = new Runnable() {
            public void run() {
                // avoid recursion and multi-finger conflict
                if (downPointerId < 0) return;
                post(scrollByPage);
            }
        };

        /**
         * A step is a third of the extent, clamped. For example, extent 300 at offset 1650 going
         * forward gives 1750, clamped to 1700.
         */
        public void scrollByStep(boolean forward) {
            float offset = this.offset;
            float value = extent;
            float step = value / 3;
            float newOffset = fixOffset(forward ? offset + step : offset - step);
            startThumbMoveAnimator(newOffset, null);
        }

        /**
         * A null argument leaves that value unchanged. Extent is clamped to range, and when the
         * two are equal the offset is forced to 0. Nothing is redrawn or reported unless a value
         * differs or that equality holds.
         */
        public void setParams(Float range, Float offset, Float extent) {
            if (range == null && offset == null && extent == null) {
                return;
            }
            boolean dirty = false;
            // The Float is unboxed here, so the comparison is by value, not by reference.
            if (range != null && this.range != range) {
                this.range = range;
                dirty = true;
            }
            if (offset != null && this.offset != offset) {
                this.offset = offset;
                dirty = true;
            }
            if (extent != null && this.extent != extent) {
                this.extent = extent;
                dirty = true;
            }
            if (this.extent > this.range) {
                this.extent = this.range;
                dirty = true;
            }
            // While extent equals range, every call counts as dirty and notifies the callback
            // again, even with identical arguments.
            if (this.extent == this.range) {
                this.offset = 0;
                dirty = true;
            }
            if (dirty) {
                calculateThumbBounds();
                // postInvalidate schedules the redraw, so it also works when called off the UI
                // thread.
                postInvalidate();
                scrollBarView.notifyCallback();
            }
        }
    }

    /**
     * Notified whenever the offset has been changed.
     */
    public interface Callback {
        /**
         * drag is false when the change comes from setOffset or setValue.
         */
        void onScrollOffsetChanged(CustomScrollBar scrollBar, float offset, boolean drag);
    }
}
