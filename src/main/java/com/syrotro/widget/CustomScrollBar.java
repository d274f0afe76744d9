/*
 * A scroll bar that shows a window of length extent at position offset within a total range, as a
 * draggable thumb between two step buttons. The outer layout inflates a horizontal or vertical
 * child layout, wires both buttons to the inner Thumb and hands itself to it. Thumb holds range,
 * offset and extent, computes the thumb rectangle, and handles dragging, press-and-hold paging and
 * animated steps. Each accepted change passes through Thumb.setParams, which recalculates bounds,
 * redraws and calls notifyCallback so the registered Callback hears of it.
 */
package com.syrotro.widget;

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
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.ui.desk.R;

/**
 * 显示滚动条
 */
public class CustomScrollBar extends LinearLayout {

    private Thumb thumbView;

    private View increaseButton;

    private View decreaseButton;

    /**
     * True only while setOffset or setValue pushes values into the thumb, so notifyCallback then
     * reports fromUser as false; both setters also ignore calls made while it is set, so a
     * Callback that calls them during notification has no effect.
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
        // The LinearLayout constructor has already parsed the orientation attribute, so the XML
        // orientation decides which child layout is inflated.
        int layoutResId = getOrientation() == HORIZONTAL ?
                R.layout.yozo_ui_desk_custom_scroll_bar_horizontal_layout :
                R.layout.yozo_ui_desk_custom_scroll_bar_vertical_layout;
        inflate(context, layoutResId, this);
        thumbView = findViewById(R.id.offset_thumb_view);
        increaseButton = findViewById(R.id.offset_increase_button);
        decreaseButton = findViewById(R.id.offset_decrease_button);
        // The thumb calls notifyCallback on this object from setParams, so this link must exist
        // before any values are pushed.
        thumbView.scrollBarView = this;
        increaseButton.setOnClickListener(clickListener);
        decreaseButton.setOnClickListener(clickListener);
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
     * Range and extent keep their current values, and the offset is stored as given, without
     * clamping to 0..range minus extent.
     */
    public void setOffset(float offset) {
        if (setting) {
            return;
        }
        setting = true;
        thumbView.setParams(null, offset, null);
        setting = false;
    }

    public void setValue(float range, float offset, float extent) {
        if (setting) {
            return;
        }
        setting = true;
        thumbView.setParams(range, offset, extent);
        setting = false;

        // The bar is shown only when the window is smaller than the whole range: range 2000 with
        // extent 300 shows it, while extent 2000 hides it. Only a change of visibility enables or
        // disables the bar and plays the fade, so repeated calls in the same state do not restart
        // it.
        boolean visible = getVisibility() == VISIBLE;
        boolean newVisible = thumbView.extent < thumbView.range;
        if (visible != newVisible) {
            setEnabled(newVisible);
            setVisibility(newVisible ? VISIBLE : INVISIBLE);

            int animResId = newVisible ?
                    R.anim.yozo_ui_desk_fade_in_show :
                    R.anim.yozo_ui_desk_fade_out_hide;
            startAnimation(AnimationUtils.loadAnimation(getContext(), animResId));
        }
    }

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Thumb thumb;
            boolean scrollUp;
            // Both buttons drive the same thumb; increase moves forward by a third of the extent,
            // decrease moves back.
            if (v == increaseButton) {
                thumb = thumbView;
                scrollUp = true;
            } else if (v == decreaseButton) {
                thumb = thumbView;
                scrollUp = false;
            } else {
                return;
            }

            thumb.scrollByStep(scrollUp);
        }

    };

    private void notifyCallback() {
        if (callback != null) {
            // Dragging, paging and button animations call setParams while setting is false, so
            // they are reported as user changes.
            callback.onScrollOffsetChanged(this, thumbView.offset, !setting);
        }
    }

    public interface Callback {

        void onScrollOffsetChanged(CustomScrollBar scrollBar, float offset, boolean fromUser);

    }

    public static class Thumb extends View {

        /**
         * Read from the thumb's own attributes in init, independently of the parent layout's
         * orientation.
         */
        private int orientation = HORIZONTAL;

        private Drawable thumbDrawable;

        /**
         * Float rectangle used for hit testing and drag math; roundBounds holds its rounded
         * integer copy for drawing.
         */
        private RectF thumbBounds = new RectF();

        private Rect roundBounds = new Rect();

        private CustomScrollBar scrollBarView;

        /**
         * True when the proportional thumb would be shorter than minThumbSize and is drawn at that
         * minimum instead; scrollByPos maps the pointer differently in that case.
         */
        private boolean fixThumbSize;

        /**
         * Content units: offset is where the visible window starts, extent is its length and range
         * is the total length.
         */
        private float range = 2000;

        private float offset = 200;

        private float extent = 300;

        private ValueAnimator animator;

        private float downX;

        private float downY;

        private float downThumbPos;

        private boolean downHitThumb;

        /**
         * Id of the pointer that started the current press, or -1 when none; the paging runnables
         * stop repeating once it returns to -1.
         */
        private int downPointerId = -1;

        private final float minThumbSize;

        public Thumb(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Thumb(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public Thumb(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            minThumbSize =
                    context.getResources().getDimension(R.dimen.yozo_ui_desk_scroll_bar_thumb_min_size);
            init(context, attrs);
            setLongClickable(false);
        }

        /**
         * Proportional mode scales content units to pixels: width 200, range 2000, extent 300 and
         * offset 200 give a scale of 0.1 and a 30 px thumb at 20..50. If minThumbSize were 40, the
         * thumb would be held at 40 px and its start spread over the remaining 160 px, so offset
         * 1700 gives 1700*160/1700 = 160..200, ending exactly at the far edge.
         */
        private void calculateThumbBounds() {
            int width = getWidth();
            int height = getHeight();
            float range = this.range;
            float extent = this.extent;
            float offset = this.offset;

            if (orientation == HORIZONTAL) {
                float widthScale = width / range;
                float thumbWidth = extent * widthScale;
                if (thumbWidth >= minThumbSize) {
                    thumbBounds.left = offset * widthScale;
                    thumbBounds.right = thumbBounds.left + thumbWidth;
                    fixThumbSize = false;
                } else {
                    thumbBounds.left = offset * (width - minThumbSize) / (range - extent);
                    thumbBounds.right = thumbBounds.left + minThumbSize;
                    fixThumbSize = true;
                }
                thumbBounds.top = 0;
                thumbBounds.bottom = height;
            } else {
                float heightScale = height / range;
                float thumbHeight = extent * heightScale;
                if (thumbHeight >= minThumbSize) {
                    thumbBounds.top = offset * heightScale;
                    thumbBounds.bottom = thumbBounds.top + thumbHeight;
                    fixThumbSize = false;
                } else {
                    thumbBounds.top = offset * (height - minThumbSize) / (range - extent);
                    thumbBounds.bottom = thumbBounds.top + minThumbSize;
                    fixThumbSize = true;
                }
                thumbBounds.left = 0;
                thumbBounds.right = width;
            }

            // 四舍五入为整数
            thumbBounds.round(roundBounds);
        }

        /**
         * Clamps into 0..range minus extent; with range 2000 and extent 300, 1800 becomes 1700 and
         * -50 becomes 0.
         */
        private float fixOffset(float offset) {
            return Math.max(0, Math.min(range - extent, offset));
        }

        private float getNextPageOffset(boolean nextOrPrev) {
            float offset = this.offset;
            float extent = this.extent;
            return fixOffset(nextOrPrev ?
                offset + extent :
                offset - extent);
        }

        /**
         * Only attributes present in the XML are visited; missing ones keep the horizontal default
         * and the drawable fallback below.
         */
        private void init(Context context, @Nullable AttributeSet attrs) {
            TypedArray ta =
                    context.obtainStyledAttributes(attrs, R.styleable.yozo_ui_desk_custom_scroll_bar);
            int indexCount = ta.getIndexCount();
            int orientation = HORIZONTAL;
            Drawable thumbDrawable = null;
            for (int i = 0; i < indexCount; i++) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.yozo_ui_desk_custom_scroll_bar_yozo_ui_desk_orientation) {
                    orientation = ta.getInteger(attr, orientation);
                } else if (attr == R.styleable.yozo_ui_desk_custom_scroll_bar_yozo_ui_desk_thumb) {
                    thumbDrawable = ta.getDrawable(attr);
                }
            }
            ta.recycle();
            this.orientation = orientation;
            if (thumbDrawable == null) {
                thumbDrawable = context.getResources().getDrawable(
                        R.drawable.yozo_ui_desk_custom_scroll_bar_item_background);
            }
            this.thumbDrawable = thumbDrawable;
        }

        /**
         * Proportional dragging is relative: the pointer delta is added to the thumb's start at
         * press time and scaled to content units, so range 2000, bar 200, downThumbPos 20 and a 10
         * px move give 2000*30/200 = 300. With a minimum-size thumb, the absolute pointer position
         * is scaled over the shortened track instead. Both results are clamped before being
         * applied.
         */
        private void scrollByPos(float downPos, float movePos, float barSize, float thumbSize) {
            float range = this.range;
            float extent = this.extent;
            float offset =
                    fixThumbSize ? ((movePos * (range - extent) / (barSize - thumbSize))) : (range
                            * (movePos - downPos + downThumbPos) / barSize);
            setParams(null, fixOffset(offset), null);
        }

        /**
         * While an animation runs, new requests are dropped rather than queued or retargeted.
         */
        private void startThumbMoveAnimator(float offset, Runnable onEnd) {
            if (this.animator != null) {
                return;
            }
            Resources res = getContext().getResources();
            ValueAnimator animator = ValueAnimator.ofFloat(this.offset, offset);
            this.animator = animator;
            animator.setDuration(res.getInteger(android.R.integer.config_shortAnimTime));
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (Thumb.this.animator == animation) {
                        Thumb.this.animator = null;
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator also calls onAnimationEnd after a cancel, but
                    // onAnimationCancel has already cleared the field, so onEnd runs only when the
                    // animation completes normally.
                    if (Thumb.this.animator == animation) {
                        Thumb.this.animator = null;
                        if (onEnd != null) {
                            onEnd.run();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationStart(Animator animation) {

                }
            });

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Each frame goes through setParams, so the callback fires for every
                    // intermediate offset.
                    Thumb.this.setParams(null, value, null);
                }
            });
            animator.start();
        }

        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();
            Drawable d = this.thumbDrawable;
            // Pushes pressed and enabled state into a stateful thumb drawable, and redraws only if
            // its appearance changed.
            if (d != null && d.isStateful() && d.setState(getDrawableState())) {
                invalidateDrawable(d);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Drawable thumbDrawable = this.thumbDrawable;

            thumbDrawable.setBounds(roundBounds);
            thumbDrawable.draw(canvas);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            calculateThumbBounds();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // super runs first so default press handling still happens; a disabled thumb consumes
            // nothing.
            super.onTouchEvent(event);
            if (!isEnabled()) {
                return false;
            }

            int index = event.getActionIndex();
            int pointerId = event.getPointerId(event.getActionIndex());
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    downPointerId = pointerId;
                    float x = event.getX(index);
                    float y = event.getY(index);
                    this.downX = x;
                    this.downY = y;
                    // A press on the thumb starts a drag from its leading edge; a press on the
                    // track starts paging toward the press point.
                    this.downHitThumb = thumbBounds.contains(x, y);
                    if (downHitThumb) {
                        downThumbPos = orientation == HORIZONTAL ? thumbBounds.left : thumbBounds.top;
                    } else {
                        post(scrollByPage);
                    }
                }
                return true;

                case MotionEvent.ACTION_MOVE:
                    // Only the pointer that started the press can drag, and track presses ignore
                    // movement because paging uses the fixed down position.
                    if (pointerId == downPointerId) {
                        float x = event.getX(index);
                        float y = event.getY(index);
                        if (downHitThumb) {
                            if (orientation == HORIZONTAL) {
                                scrollByPos(downX, x, getWidth(), thumbBounds.width());
                            } else {
                                scrollByPos(downY, y, getHeight(), thumbBounds.height());
                            }
                        }
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP: {
                    if (pointerId == downPointerId) {
                        downPointerId = -1;
                        // Removes a pending page step; an animation already running still
                        // finishes, but nextScroll then sees -1 and does not repeat.
                        removeCallbacks(scrollByPage);
                    }
                }
                return true;

                case MotionEvent.ACTION_CANCEL: {
                    downPointerId = -1;
                    removeCallbacks(scrollByPage);
                }
                return true;

                default:
                    return true;
            }
        }

        /**
         * A step is a third of the extent, so extent 300 moves the offset by 100 before clamping.
         */
        public void scrollByStep(boolean nextOrPrev) {
            float step = this.extent / 3;
            float offset = this.offset;
            startThumbMoveAnimator(fixOffset(nextOrPrev ?
                    offset + step :
                    offset - step), null);
        }

        /**
         * A null argument keeps the current value, and an equal value is no change. Extent is then
         * clamped to range, and when the window covers the whole range the offset is forced to 0
         * and the call always counts as a change. Any change recalculates bounds, invalidates
         * through postInvalidate and notifies the parent.
         */
        public void setParams(@Nullable Float range, @Nullable Float offset, @Nullable Float extent) {
            if (range == null && offset == null && extent == null) {
                return;
            }

            boolean changed = false;
            if (range != null && this.range != range) {
                this.range = range;
                changed = true;
            }
            if (offset != null && this.offset != offset) {
                this.offset = offset;
                changed = true;
            }
            if (extent != null && this.extent != extent) {
                this.extent = extent;
                changed = true;
            }
            if (this.extent > this.range) {
                this.extent = this.range;
                changed = true;
            }
            if (this.extent == this.range) {
                this.offset = 0;
                changed = true;
            }

            if (changed) {
                calculateThumbBounds();
                postInvalidate();
                scrollBarView.notifyCallback();
            }
        }

        @Override
        protected boolean verifyDrawable(@NonNull Drawable who) {
            return who == thumbDrawable || super.verifyDrawable(who);
        }

        /**
         * Runs when a page animation ends and schedules the next page while the press is held,
         * forming the repeat loop.
         */
        private Runnable nextScroll = new Runnable() {

            @Override
            public void run() {
                if (downPointerId >= 0) {
                    post(scrollByPage);
                }
            }
        };

        private Runnable scrollByPage = new Runnable() {

            @Override
            public void run() {
                // Before the thumb goes back one extent, at or past its end goes forward; once the
                // thumb covers the press point nothing is animated and the loop stops.
                if (downPointerId >= 0) {
                    float offset;
                    if (orientation == HORIZONTAL) {
                        if (downX < thumbBounds.left) {
                            offset = getNextPageOffset(false);
                        } else if (downX >= thumbBounds.right) {
                            offset = getNextPageOffset(true);
                        } else {
                            return;
                        }
                    } else {
                        if (downY < thumbBounds.top) {
                            offset = getNextPageOffset(false);
                        } else if (downY >= thumbBounds.bottom) {
                            offset = getNextPageOffset(true);
                        } else {
                            return;
                        }
                    }
                    startThumbMoveAnimator(offset, nextScroll);
                }
            }
        };
    }

}
