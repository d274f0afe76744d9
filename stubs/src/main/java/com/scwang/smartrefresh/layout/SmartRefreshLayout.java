/*
 * Moves one content view up and down, with a header above it and a small progress spinner below
 * it. A touch move past the slop starts a pull, but only toward an end the content cannot scroll
 * to. Half the finger travel becomes mOffset, capped at 2.5 times the trigger height, and
 * applyOffset translates the children and reports the pull to the header. Releasing at or past the
 * trigger starts a refresh or a load-more. The trigger is the measured height of the header or
 * spinner, or about 60 dp when that height is zero. A refresh or load-more keeps its offset and
 * state until finishRefresh or finishLoadMore animates back to zero over 250 ms, and shorter pulls
 * spring back. Delayed work runs on a main-thread handler and is dropped on detach.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for the SmartRefreshLayout 1.1.x library, which no registry serves: a container for one
 * content view. Pulling the content down past the header height starts a refresh, pulling it up at
 * its end starts a load-more; each stays open until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_REFRESH = 1;
    private static final int STATE_PULL_LOAD = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private final ProgressBar mFooter;

    private View mContent;
    private RefreshHeader mHeader;
    private int[] mPrimaryColors;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_NONE;
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int mOffset;
    private float mDownY;
    private float mDragStartY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mDefaultTrigger = (int) (60 * density + 0.5f);
        // The footer here is always this small ProgressBar, built in the constructor. The
        // library's layout instead takes its footer from setRefreshFooter or from its default
        // footer creator.
        mFooter = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int pad = (int) (12 * density + 0.5f);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setVisibility(INVISIBLE);
        addView(mFooter, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the creator of the header for every layout that gets no header of its own. */
    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, lp instanceof MarginLayoutParams ? lp
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Sets both callbacks; load-more becomes enabled unless setEnableLoadMore was called. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    /** Ends a running refresh after delayed milliseconds; the header closes after its own finish time. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(() -> {
            if (mState != STATE_REFRESHING) {
                return;
            }
            mState = STATE_NONE;
            int stay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            mHandler.postDelayed(() -> animateTo(0), Math.max(stay, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        mHandler.post(() -> {
            if (mState != STATE_LOADING) {
                return;
            }
            mState = STATE_NONE;
            animateTo(0);
        });
        return this;
    }

    /** Opens the header and starts a refresh as if pulled; false when refresh is off or busy. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != STATE_NONE || mOffset != 0) {
            return false;
        }
        ensureHeader();
        startRefresh();
        return true;
    }

    // ---- children and layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
        ensureContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void ensureHeader() {
        if (mHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
    }

    private void ensureContent() {
        if (mContent != null && mContent.getParent() == this) {
            return;
        }
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooter && (mHeader == null || child != mHeader.getView())) {
                mContent = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureContent();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width += mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(
                width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            View header = mHeader.getView();
            int lpWidth = header.getLayoutParams().width;
            header.measure(lpWidth >= 0 ? MeasureSpec.makeMeasureSpec(lpWidth, MeasureSpec.EXACTLY)
                    : innerWidth, free);
        }
        mFooter.measure(free, free);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        int fl = (getWidth() - mFooter.getMeasuredWidth()) / 2;
        int ft = getHeight() - getPaddingBottom();
        mFooter.layout(fl, ft, fl + mFooter.getMeasuredWidth(), ft + mFooter.getMeasuredHeight());
        translateChildren();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- dragging ----

    private int refreshTrigger() {
        int h = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultTrigger;
    }

    private int loadTrigger() {
        int h = mFooter.getMeasuredHeight();
        return h > 0 ? h : mDefaultTrigger;
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /** Starts a pull when the move passes the slop towards an end the content cannot scroll to. */
    private boolean tryStartDrag(float y) {
        if (!isEnabled() || mContent == null || mState != STATE_NONE || mOffset != 0 || isAnimating()) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1)) {
            ensureHeader();
            mState = STATE_PULL_REFRESH;
            mDragStartY = mDownY + mTouchSlop;
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(mContent, 1)) {
            mState = STATE_PULL_LOAD;
            mDragStartY = mDownY - mTouchSlop;
            return true;
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return isEnabled();
            case MotionEvent.ACTION_MOVE: {
                if (mState != STATE_PULL_REFRESH && mState != STATE_PULL_LOAD && !tryStartDrag(ev.getY())) {
                    return isEnabled();
                }
                float dy = (ev.getY() - mDragStartY) / 2;
                if (mState == STATE_PULL_REFRESH) {
                    applyOffset((int) Math.min(Math.max(dy, 0), refreshTrigger() * 2.5f));
                } else {
                    applyOffset((int) Math.max(Math.min(dy, 0), -loadTrigger() * 2.5f));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_REFRESH) {
                    if (mOffset >= refreshTrigger()) {
                        mState = STATE_NONE;
                        startRefresh();
                    } else {
                        mState = STATE_NONE;
                        animateTo(0);
                    }
                    return true;
                }
                if (mState == STATE_PULL_LOAD) {
                    if (-mOffset >= loadTrigger()) {
                        mState = STATE_LOADING;
                        animateTo(-loadTrigger());
                        if (mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMore(this);
                        }
                    } else {
                        mState = STATE_NONE;
                        animateTo(0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateTo(refreshTrigger());
        if (mHeader != null) {
            mHeader.onStartAnimator(this, refreshTrigger(), (int) (refreshTrigger() * 2.5f));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void translateChildren() {
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
        mFooter.setTranslationY(Math.min(mOffset, 0));
        mFooter.setVisibility(mOffset < 0 ? VISIBLE : INVISIBLE);
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(mOffset, 0));
        }
    }

    private void applyOffset(int offset) {
        mOffset = offset;
        translateChildren();
        if (mHeader != null) {
            int height = refreshTrigger();
            int clamped = Math.max(offset, 0);
            mHeader.onMoving(mState == STATE_PULL_REFRESH, clamped / (float) height, clamped,
                    height, (int) (height * 2.5f));
        }
    }
}
