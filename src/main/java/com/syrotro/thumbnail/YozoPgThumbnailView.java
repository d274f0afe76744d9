/*
 * Shows the open presentation's slides as a scrollable grid of thumbnails and renders each
 * thumbnail in the background into a pooled bitmap. The user can scroll, fling, zoom and tap to
 * choose the current slide. init builds one SlideItem per slide and lays them out row by row.
 * dispatchDraw draws the items near the viewport and queues any whose bitmap is missing or stale;
 * doLoadPage drains that queue one AsyncTask at a time, rendering into a SlideItemView taken from
 * allItemView. Pinch, seekbar and ZoomModel events change the item width and column count, and the
 * new layout sets viewHeight, which scrollInterface reports as the scroll range.
 */
package com.syrotro.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.android.b.a.j;
import android.os.AsyncTask;
import com.pdfview.ScrollRunner;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.DeskViewControllerPG;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.ui.desk.R;
import com.syrotro.thumbnail.events.ZoomListener;

import emo.doc.model.ModelItem;
import emo.doc.model.event.ModelChangeEvent;
import emo.main.MainApp;
import emo.main.Utils;
import emo.main.YozoApplication;
import emo.pg.model.PresentationModel;
import emo.pg.view.PresentationView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own GestureDetector listener, used only for single taps, and as the Runnable handed
 * to ScrollRunner, whose step() calls lead back into run(). It also registers as the ZoomModel
 * listener so zoom changes arrive through zoomStart, zoomChanged and commitZoom.
 */
public class YozoPgThumbnailView extends RelativeLayout implements GestureDetector.OnDoubleTapListener,
        GestureDetector.OnGestureListener,
        View.OnClickListener,
        ZoomListener,
        Runnable {
    /**
     * smoothScrollBy animates only when more than this many milliseconds have passed since its
     * previous call. Calls that come closer together jump directly.
     */
    static final int ANIMATED_SCROLL_GAP = 250;
    /**
     * Bounds for the number of thumbnail columns.
     */
    private static final int NUM_COLUMNS_MIN = 2;
    /**
     * Upper bound used when resetPageSizes adds columns as items shrink.
     */
    private static final int NUM_COLUMNS_MAX = 5;
    private static final float SCROLL_RATIO = 0.33f;
    /**
     * Built with this view passed as both arguments; goToByXY and run() call its step().
     */
    private final ScrollRunner mStepper;
    /**
     * Source of the action values that give the slide count and current index, and of the
     * DeskViewControllerPG that owns the seekbar and slide status bar.
     */
    public AppFrameActivityAbstract app;
    /**
     * Registered with this view as listener in the constructor. Its zoom scales
     * mItemViewWidth_base in resetPageSizes and getContentBounds.
     */
    final ZoomModel zoomModel;
    /**
     * Starting column count. setSlideItemSizes and resetZoomValue also use a fixed four-column
     * width as the zoom baseline, so four columns correspond to zoom 1.
     */
    private final int numColumns_base = 4;
    private final GestureDetector mGestureDetector;
    /**
     * Posted 300 ms after ACTION_DOWN. A move past the slop, a second finger, ACTION_UP or
     * ACTION_CANCEL removes it first; if it runs, it selects the item under the press point.
     */
    Runnable mLongPressed;
    /**
     * Set by dispose; once true, onInterceptTouchEvent and onTouchEvent consume every event
     * without acting on it.
     */
    boolean isDisposed = false;
    private MultiTouchZoom multiTouchZoom;
    private Context mContext;
    /**
     * One SlideItem per slide, in slide order. insertNewSlide and removeSlide renumber the items
     * so each item's index equals its list position.
     */
    private final List<SlideItem> items = new ArrayList<>();
    private int numColumns = numColumns_base;
    private boolean isInitialized = false;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Position of the last motion event.
     */
    private float mLastY;
    private float mLastX;
    private long mLastScroll;
    private boolean mDragging = false;
    private int mTouchSlop;
    /**
     * Press position in view coordinates; mLongPressed adds the scroll offset before hit-testing
     * against item bounds.
     */
    private int mPressX;
    private int mPressY;
    private int mMaxVelocity;
    private int mMinVelocity;
    /**
     * Set by dragging and by the release velocity, and reset to Stop in run(). getPageLoadRect and
     * the neighbour prefetch in dispatchDraw both read it.
     */
    private ScrollDirection mScrollDirection = ScrollDirection.Stop;
    /**
     * Converted from 12 dp in the constructor. resetPageSizes declares a local 15 dp value with
     * the same name for its width checks.
     */
    private int viewPadding;
    /**
     * Column count captured at zoom start. commitZoom and onStopTrackingTouch compare it with the
     * final count to decide whether every thumbnail must be re-rendered.
     */
    private int oldNumColumns;
    /**
     * Column count at the last relayout; resetPageSizes relayouts when the current count differs
     * from it or from oldNumColumns.
     */
    private int preNumColumns;
    /**
     * Total content height in pixels, recomputed by each layout pass. It sets the scroll range,
     * the scrollbar length and the range reported through scrollInterface.
     */
    private float viewHeight = 0f;
    private float viewWidth = 0f;
    /**
     * Gap added between rows in the layout loops, reset from 35 dp in the constructor.
     */
    private float horizontalSpacing = 36;
    /**
     * Gap placed before each column and after the last one in the width formulas, reset from 15 dp
     * in the constructor.
     */
    private float verticalSpacing = 20;
    /**
     * Default proportion until init replaces it from the presentation's slide size;
     * getContentBounds divides a width by it to get a height.
     */
    private float slideViewRatio = ((float) 4) / ((float) 3);
    /**
     * Item width for the four-column baseline at zoom 1, set by setSlideItemSizes. Multiplying it
     * by the zoom gives the live item width.
     */
    private float mItemViewWidth_base = 0f;
    private float mItemViewWidth = 0f;
    /**
     * Created without a Looper argument, so it uses the constructing thread's looper. Bitmap
     * recycles are posted here instead of being run inside the background render.
     */
    private ViewHandler mHandler = new ViewHandler();
    private Paint mPaint = new Paint();
    /**
     * Items waiting to be rendered. It is only touched through synchronized methods, apart from
     * size checks and clears. getLoadItem trims it so only the two most recently queued items
     * survive.
     */
    private LinkedList<SlideItem> mLoadItemTask = new LinkedList<SlideItem>();
    /**
     * Set inside doInBackground and cleared in onPostExecute. LoadPageContent starts doLoad only
     * while this is false; otherwise the finishing task continues the queue.
     */
    private boolean loadThreadRunning = false;
    private SlideItem selectItem;
    /**
     * While true, dispatchDraw draws each thumbnail in a box sized from the live zoom and centered
     * in the item's bounds. It also stops the 10 px mismatch check from marking items for
     * re-render mid-zoom.
     */
    private boolean inZoom;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; it stops resetPageSizes from
     * resetting the seekbar the user is dragging.
     */
    private boolean isZoomBySeekbar;
    /**
     * Seekbar progress at the start of a drag, clamped to 1..370. onProgressChanged ignores user
     * changes within 2 of it.
     */
    private int startProgress;
    /**
     * Given in dp and converted to pixels in the constructor.
     */
    private int SCROLL_OUT_MAX = 300;
    /**
     * Capacity of allItemView. Once it is reached, findFreeView reuses the pooled entry farthest
     * from the viewport centre instead of allocating.
     */
    private int itemViewMaxSize = 42;
    private TextPaint textPaint;
    private TextPaint textSelectPaint;
    private Paint selectPaint;
    private Paint strokePaint;
    private Paint scrollPaint;
    private Paint fillPaint;
    private Bitmap mPatchBm;
    /**
     * Scrollbar thumb length, height²/viewHeight with a floor of 20, or 0 when the content fits in
     * the view.
     */
    private int mVscrollbarLength = 0;
    /**
     * Pixels moved by the last scroll step. run() hides the scrollbar two seconds later only if no
     * scroll has set this back above 0.
     */
    private int speedY;
    private boolean drawScrollBar = false;
    private Matrix mMatrix = new Matrix();
    private Bitmap slideBitmap1;
    private Bitmap slideBitmap2;
    /**
     * Visible area in content coordinates, built lazily by getViewRect and dropped by scrollTo and
     * resetViewRect so the next read reflects the new offset.
     */
    private RectF viewRect;
    private boolean isPrepareBitmap = false;
    /**
     * Shared result object for getContentBounds and getContentBoundsOnTouchUp. Each call
     * overwrites it, so a caller must use the result before calling either method again.
     */
    private RectF contentBounds = new RectF();

    enum ScrollDirection {
        Left,
        Right,
        Up,
        Down,
        Stop
    }

    /**
     * The ordinal is used as the Message.what value for ViewHandler.
     */
    enum HandlerMsg {
        UpdateView
    }

    /**
     * Pool of rendered thumbnails with the most recently used entry at index 0. Each entry's key
     * names the SlideItem it holds, or is -1 while it is free or being rendered.
     */
    private List<SlideItemView> allItemView = new ArrayList<SlideItemView>();

    /**
     * Pairs a thumbnail bitmap with the content-space bounds it was made for. findFreeView uses
     * those bounds to measure how far the entry is from the viewport.
     */
    class SlideItemView {
        Bitmap bitmap;
        RectF bound;
        /**
         * -1 matches no slide, so a freshly taken pooled view is never drawn until doLoadPage tags
         * it after rendering.
         */
        long key = -1;

        public SlideItemView(Bitmap bmp, RectF b) {
            this.bitmap = bmp;
            this.bound = b;
        }
    }

    /**
     * Exposes vertical scrolling to an external scrollbar. The vertical flag is ignored: the
     * offset is getScrollY, the range is the content height rounded to pixels, and the thumb
     * extent is the view height.
     */
    private IYozoApplication.AppScrollInterface scrollInterface = new IYozoApplication.AppScrollInterface() {

        @Override
        public int getScrollOffset(boolean vertical) {
            return getScrollY();
        }

        @Override
        public int getScrollRange(boolean vertical) {
            return Math.round(viewHeight);
        }

        @Override
        public int getThumbExtent(boolean vertical) {
            return getHeight();
        }

        @Override
        public void scrollTo(int x, int y) {
            // The horizontal component is dropped; this view only scrolls vertically.
            YozoPgThumbnailView.this.scrollTo(0, y);
        }

        @Override
        public void setCallback(IYozoApplication.AppScrollCallback callback) {
            // A null callback is rejected with an exception rather than stored.
            if (callback == null) {
                throw new NullPointerException("不提供这个参数我很难办的。");
            }
            scrollCallback = callback;
            // Pushes the current parameters at once so the new listener starts in sync without
            // waiting for the next layout change.
            scrollCallback.onAppScrollParamChanged(this, false, true);
        }

    };
    /**
     * Null until setCallback runs; contentOffsetChanged and contentSizeChanged do nothing while it
     * is null.
     */
    private IYozoApplication.AppScrollCallback scrollCallback;

    /**
     * Sets up the scroller, slop, fling limits, spacing and gesture handling. Sizes read here are
     * placeholders; init fills in real width and height once the view has been measured.
     */
    public YozoPgThumbnailView(final Context context, ZoomModel _zoomModel, AppFrameActivityAbstract _app) {
        super(context);
        mContext = context;
        app = _app;
        zoomModel = _zoomModel;
        zoomModel.addEventListener(this);
        initPaint();
        this.setKeepScreenOn(true);

        mScroller = new OverScroller(getContext());
        mVelocityTracker = VelocityTracker.obtain();
        // The slop is a fixed 8 dp rather than the system touch slop; both drag detection paths
        // compare against it.
        mTouchSlop = Utils.dip2px(getContext(), 8f);
        mMaxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        horizontalSpacing = Utils.dip2px(getContext(), 35f);
        verticalSpacing = Utils.dip2px(getContext(), 15f);
        viewPadding = Utils.dip2px(getContext(), 12f);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // Leaves multiTouchZoom null if construction throws; onTouchEvent checks for null before
        // using it.
        initMultiTouchZoomIfAvailable(zoomModel);
        mStepper = new ScrollRunner(this, this);
        setBackgroundColor(getResources().getColor(R.color.yozo_ui_desk_pg_thumbnail_background_color, null));
        // The press point is in view coordinates; adding the scroll offset converts it to the
        // content coordinates that item bounds use.
        mLongPressed = new Runnable() {
            public void run() {
                onTouchItem(mPressX + getScrollX(), mPressY + getScrollY());
                invalidate();
            }
        };
        mGestureDetector = new GestureDetector(this);
        viewHeight = getHeight();
        // Rescales the 300 dp value held in the field to pixels.
        SCROLL_OUT_MAX = Utils.dip2px(getContext(), SCROLL_OUT_MAX);
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /**
     * Queues an item only when it is not already loading and either no pooled bitmap carries its
     * key or it is marked for update. A render is started only when none is running; a running
     * task starts the next one when it finishes.
     */
    private void LoadPageContent(SlideItem item) {
        if (!item.isLoading() && (getItemBitmapByKey(item.getKey()) == null || item.isNeedUpdate())) {
            addLoadPageQueue(item);
            if (!loadThreadRunning) {
                doLoad();
            }
        }
    }

    private synchronized void addLoadPageQueue(SlideItem item) {
        // Setting the flag before queueing makes repeated draws of the same item within one frame
        // skip it instead of queueing duplicates.
        item.setLoading(true);
        mLoadItemTask.add(item);
    }

    /**
     * 清空整页缓存.
     */
    private synchronized void clearBitmapCache() {
        // Frees the patch bitmap, then every pooled thumbnail. After this no slide has a bitmap,
        // so the next draw queues all visible slides again.
        if (mPatchBm != null && !mPatchBm.isRecycled()) {
            mPatchBm.recycle();
            mPatchBm = null;
        }
        clearPageView();
    }

    /**
     * Recycles each pooled bitmap and empties the pool; getItemBitmapByKey then returns null for
     * every key.
     */
    private synchronized void clearPageView() {
        for (SlideItemView in : allItemView) {
            if (in.bitmap != null && !in.bitmap.isRecycled()) {
                in.bitmap.recycle();
                in.bitmap = null;
            }
        }
        allItemView.clear();
    }

    private void contentOffsetChanged() {
        // Tells the external scrollbar that the offset moved, for vertical scrolling only.
        if (scrollCallback != null) {
            scrollCallback.onAppScrollOffsetChanged(scrollInterface, false, true);
        }
    }

    private void contentSizeChanged() {
        if (scrollCallback != null) {
            scrollCallback.onAppScrollParamChanged(scrollInterface, false, true);
        }
    }

    private Bitmap createBitmap(int w, int h, Bitmap.Config config) {

        Bitmap b = null;
        // On OutOfMemoryError the whole cache is released and null is returned with no retry, so
        // callers receive null instead of a bitmap.
        try {
            b = Bitmap.createBitmap(w, h, config);
        } catch (OutOfMemoryError E) {
            clearBitmapCache();
        }
        return b;
    }

    /**
     * load page from queue top.
     */
    private void doLoad() {
        // Starts at most one render; doLoadPage's onPostExecute calls back here while items
        // remain.
        if (mLoadItemTask.size() > 0) {
            doLoadPage();
        }
    }

    /**
     * Lays out items like setSlideItemSizes but leaves mItemViewWidth and the unzoomed sizes
     * alone; the column width comes from viewWidth and numColumns, not from the zoom.
     */
    private void doResetPageSizes() {
        float padd = viewPadding;
        float pageheight = 0;
        // Ceiling division: 10 items in 4 columns gives 2 full rows plus 1 partial row, so 3 rows.
        int rowNum = (items.size() / numColumns + (items.size() % numColumns > 0 ? 1 : 0));
        // Column width is what remains after side padding and column gaps. Example: viewWidth
        // 1000, padding 12, spacing 15, 4 columns gives (1000 - 48 - 75) / 4 = 219.25.
        float onePgWidth = (viewWidth - viewPadding * 4 - verticalSpacing * (numColumns + 1)) / numColumns;
        pageheight = onePgWidth * slideViewRatio;
        int showPgIndex = 0;
        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j < numColumns; j++) {
                showPgIndex = numColumns * i + j;
                if (showPgIndex < items.size()) {
                    SlideItem item = items.get(showPgIndex);
                    // Each item reports its own height for that width; the row advance below uses
                    // the height of the last item placed in the row.
                    pageheight = item.getPageHeight((int) onePgWidth, 1);
                    // With the numbers above, column 1 starts at 2·15 + 219.25 + 24 = 273.25.
                    float left1 = (j + 1) * verticalSpacing + j * onePgWidth + viewPadding * 2;
                    // padd starts at one padding, so the first row's top sits three paddings down.
                    float top1 = padd + viewPadding * 2;
                    float left2 = left1 + onePgWidth;
                    float top2 = top1 + pageheight;
                    item.setBounds(left1, top1, left2, top2);
                    item.setRowColumnIndex(i, j);
                } else {
                    // Stops the partial last row; pageheight keeps the last placed item's height
                    // for the advance.
                    break;
                }
            }
            padd += pageheight + horizontalSpacing;
        }
        // Adds four paddings below the last row; the scroll range, the scrollbar and the external
        // range all derive from this total.
        viewHeight = padd + viewPadding * 4;
        if (viewHeight > getHeight()) {
            // Example: a height of 800 over content 3200 tall gives a thumb of 800/3200·800 = 200,
            // floored at 20.
            mVscrollbarLength = (int) (getHeight() / viewHeight * getHeight());
            mVscrollbarLength = Math.max(20, mVscrollbarLength);
        } else {
            mVscrollbarLength = 0;
        }
    }

    /**
     * Supplies a blank view of the requested size for a render. Below the cap it allocates a new
     * bitmap; at the cap it reuses the entry farthest from the viewport centre. Either way the
     * entry moves to the front and its key becomes -1.
     */
    private synchronized SlideItemView findFreeView(int w, int h, RectF b) {
        SlideItemView sv = null;
        // Viewport centre in content coordinates; the height is halved with integer division.
        float startn = getScrollY() + getHeight() / 2;
        if (allItemView.size() < itemViewMaxSize) {
            Bitmap bmp = createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas temp = new Canvas(bmp);
            // New bitmaps start filled with the gray fill paint; the canvas is detached right
            // after.
            temp.drawPaint(fillPaint);
            temp.setBitmap(null);
            sv = new SlideItemView(bmp, b);
            allItemView.add(0, sv);
        } else {
            float maxDis = 0;
            // Defaults to the last entry, which is kept if every entry's distance is 0.
            int selectIndex = allItemView.size() - 1;
            for (int i = allItemView.size() - 1; i >= 0; i--) {
                // Example: viewport centre 1200 and entries centred at 400 and 2600 give distances
                // 800 and 1400, so the second entry is reused.
                float n = allItemView.get(i).bound.centerY();
                if (Math.abs(n - startn) > maxDis) {
                    maxDis = Math.abs(n - startn);
                    selectIndex = i;
                }
            }
            sv = allItemView.get(selectIndex);
            sv.bound = b;
            // A reused entry keeps its bitmap only when the size matches exactly; otherwise a new
            // bitmap is allocated.
            if (sv.bitmap.getWidth() != w || sv.bitmap.getHeight() != h) {
                if (!sv.bitmap.isRecycled()) {
                    // The old bitmap is recycled later through mHandler rather than here, on the
                    // background render thread.
                    mHandler.post(sv.bitmap::recycle);
                }
                Bitmap bmp = createBitmap(w, h, Bitmap.Config.RGB_565);
                sv.bitmap = bmp;
            }
            // Moving the entry to the front keeps the pool ordered from most to least recently
            // taken.
            allItemView.remove(sv);
            allItemView.add(0, sv);
            Canvas temp = new Canvas(sv.bitmap);
            temp.drawPaint(fillPaint);
            temp.setBitmap(null);
        }
        sv.key = -1;
        return sv;
    }

    /**
     * Linear scan that returns the first entry with this key, or null.
     */
    private synchronized SlideItemView findItemByKey(long key) {
        for (SlideItemView in : allItemView) {
            if (in.key == key) {
                return in;
            }
        }
        return null;
    }

    private int getBottomLimit() {
        // Largest in-range scroll offset; 0 when the content is shorter than the view.
        return (int) Math.max(viewHeight - getHeight(), 0.0f);
    }

    /**
     * Width is the base width times the zoom and height is that width divided by slideViewRatio,
     * centered in b. Example: b 200×150 at (10,10), base 180, zoom 1, ratio 4/3 gives 180×135
     * placed at (20, 17.5).
     */
    private RectF getContentBounds(RectF b) {
        contentBounds.setEmpty();
        float showWidth = mItemViewWidth_base * getZoom();
        float showHeight = showWidth / slideViewRatio;
        float newleft = b.left + (b.width() - showWidth) / 2;
        float newtop = b.top + (b.height() - showHeight) / 2;
        float newright = newleft + showWidth;
        float newbottom = newtop + showHeight;
        contentBounds.set(newleft, newtop, newright, newbottom);
        return contentBounds;
    }

    /**
     * Copies b unchanged into the shared rect; used when no zoom is in progress.
     */
    private RectF getContentBoundsOnTouchUp(RectF b) {
        contentBounds.setEmpty();
        contentBounds.set(b.left, b.top, b.right, b.bottom);
        return contentBounds;
    }

    /**
     * Returns the bitmap of the first pooled entry tagged with the key, or null when that slide
     * has no thumbnail yet.
     */
    private synchronized Bitmap getItemBitmapByKey(long key) {
        for (SlideItemView in : allItemView) {
            if (in.key == key) {
                return in.bitmap;
            }
        }
        return null;
    }

    private int getLeftLimit() {
        return 0;
    }

    /**
     * Drops all but the two most recently queued items, clearing their loading flag so a later
     * draw can queue them again. Example: queue A,B,C,D drops A and B, returns C and leaves D.
     */
    private synchronized SlideItem getLoadItem() {
        if (mLoadItemTask.size() > 0) {
            while (mLoadItemTask.size() > 2) {
                SlideItem o = mLoadItemTask.removeFirst();
                if (o != null) {
                    o.setLoading(false);
                }
            }
            return mLoadItemTask.removeFirst();
        } else {
            return null;
        }
    }

    private int getOverFlingDistance() {
        // Fling overshoot is half the touch overscroll, which is one view height.
        return getOverScrollDistance() / 2;
    }

    private int getOverScrollDistance() {
        return getHeight();
    }

    /**
     * Area in content coordinates whose items may be rendered. It reaches 1.5 heights ahead in the
     * scroll direction, or one height on each side when stopped. Example: height 800, scrollY
     * 1000, Down gives top 1000 and bottom 3800.
     */
    private RectF getPageLoadRect() {
        if (mScrollDirection == ScrollDirection.Down) {
            return new RectF(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight()
                    + getHeight() * 1.5f);
        } else if (mScrollDirection == ScrollDirection.Up) {
            return new RectF(getScrollX(), getScrollY() - getHeight() * 1.5f, getScrollX() + getWidth(), getScrollY()
                    + getHeight());
        } else {
            return new RectF(getScrollX(), getScrollY() - getHeight(), getScrollX() + getWidth(), getScrollY()
                    + getHeight() + getHeight());
        }
    }

    private int getRightLimit() {
        return (int) viewWidth;
    }

    private int getScrollRange() {
        // Same bound as getBottomLimit, computed from viewHeight truncated to int.
        return Math.max(0, (int) viewHeight - getHeight());
    }

    private float getScrollScaleRatio() {
        // Ratio of the zoomed view width to the first item's width; returns 0 when that item has
        // no bounds.
        SlideItem item = items.get(0);
        if (item != null && item.getBounds() != null) {
            float scale = zoomModel.getZoom();
            float sw = getWidth() * scale / item.getBounds().width();
            return sw;
        } else {
            return 0;
        }
    }

    private int getTopLimit() {
        return 0;
    }

    private void goToByXY(int destX, int destY) {
        // The x argument is ignored because scrolling is vertical only.
        scrollTo(0, destY);
        mStepper.step();
    }

    /**
     * Rebuilds the whole grid from the presentation. The first call builds the items and marks the
     * view initialized; later calls first clear queued renders, the cache and the selection, and
     * recompute the zoom from the current column count. isInitialized must be true before
     * setSlideItemSizes, which returns early otherwise.
     */
    private synchronized void init() {
        scrollTo(0, 0);
        PresentationView view = MainApp.getInstance().getPresentationView();
        j pgs = view.getPresentation().getSlideSize();
        // Uses the two fields of the slide size object as it stands; each SlideItem also receives
        // this value.
        slideViewRatio = pgs.a * 1.0f / pgs.b;
        viewHeight = getHeight();
        viewWidth = getWidth();
        if (!isInitialized) {
            // The Integer from action 407 sets how many items are built.
            int slideCount = (Integer) app.getActionValue(407);
            for (int i = 0; i < slideCount; i++) {
                items.add(i, new SlideItem(i));
                items.get(i).setAspectRatio(slideViewRatio);
                items.get(i).setMultipleSelect(false);
            }
            isInitialized = true;
            setSlideItemSizes();
            selectCurrentSlide();
        } else {
            // Clears queued renders, recycles the pool and drops the selection before the items
            // are rebuilt.
            reset();
            items.clear();
            // Recomputes the zoom from the current column count so the base-width scaling matches
            // the columns kept from before.
            resetZoomValue();
            oldNumColumns = preNumColumns = numColumns;
            int slideCount = (Integer) app.getActionValue(407);
            for (int i = 0; i < slideCount; i++) {
                items.add(i, new SlideItem(i));
                items.get(i).setAspectRatio(slideViewRatio);
                items.get(i).setMultipleSelect(false);
            }
            setSlideItemSizes();
            selectCurrentSlide();
        }
        postInvalidate();
        // The content height changed, so the external scrollbar gets new parameters.
        contentSizeChanged();
    }

    private void initMultiTouchZoomIfAvailable(ZoomModel _zoomModel) {
        try {
            multiTouchZoom = new MultiTouchZoom(_zoomModel);
        } catch (Exception E) {
            // Failure only disables pinch zoom; the rest of the view works without it.
            System.out.println("Multi touch zoom is not available: " + E);
        }
    }

    private void initPaint() {
        textPaint = textPaint(mContext);
        textSelectPaint = textSelectPaint(mContext);
        // The selected frame uses the same color resource as the selected label paint.
        selectPaint = strokePaint(mContext.getResources().getColor(R.color.yozo_export_long_picture_pg_textview_color, null), Utils.dip2px(mContext, 1f));
        strokePaint = strokePaint(mContext.getResources().getColor(R.color.yozo_ui_desk_menu_line_color, null), Utils.dip2px(mContext, 0.5f));
        fillPaint = fillPaint(0xFFCCCCCC);
        scrollPaint = fillScrollPaint();

    }

    /**
     * Inserts an item, renumbers every item to its list position and relayouts. Items after the
     * insertion point get the previous item's new bounds as origin, and every item gets its new
     * bounds as target.
     */
    private void insertNewSlide(int index) {
        items.add(index, new SlideItem(index));
        items.get(index).setAspectRatio(slideViewRatio);
        // Renumbering keeps each item's index equal to its list position, which dispatchDraw's
        // neighbour prefetch relies on.
        for (int i = 0; i < items.size(); i++) {
            SlideItem item = items.get(i);
            if (item != null) {
                item.setIndex(i);
            }
        }
        resetPageSizes(true);
        for (int i = 0; i < items.size(); i++) {
            SlideItem item = items.get(i);
            if (i > index) {
                item.setOriginBounds(items.get(i - 1).getBounds());
            } else {
                item.setOriginBounds(item.getBounds());
            }
            item.setTargetBounds(item.getBounds());
        }
        invalidate();
    }

    /**
     * Scales the current offset by ratio; example: scrollY 600 with ratio 1.5 scrolls to 900. Does
     * nothing before init.
     */
    private void invalidateScroll(float ratio) {
        if (!isInitialized) {
            return;
        }
        stopScroller();
        SlideItem item = items.get(0);
        if (item != null && item.getBounds() != null) {
            scrollTo(0, (int) (getScrollY() * ratio));
        }
    }

    private boolean isOverScrolled() {
        // True when the offset lies above 0 or below getBottomLimit, i.e. in an overscroll zone.
        return getScrollY() < getTopLimit() || getScrollY() > getBottomLimit();
    }

    private void lineByLineMoveTo(int dir) {
        // Only schedules a redraw; the scroll position is left as it is.
        postInvalidate();
    }

    /**
     * An item marked by switchViewSelectItem always draws highlighted. A selected item is
     * highlighted only when no other item carries that mark.
     */
    private boolean needDrawSelectBounds(SlideItem item) {
        if (item != null && (item.isViweSelect() || item.isSelect())) {
            if (item.isViweSelect()) {
                return true;
            } else {
                if (item.isSelect()) {
                    for (SlideItem litem : items) {
                        if (litem.isViweSelect() && litem.getIndex() != item.getIndex()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears selection and view marks on every item, then selects the first item whose bounds
     * contain the content-space point. It performs action 409 with that index and updates the
     * slide status bar. Returns 0 on a hit; on a miss it returns -1 and restores the previous
     * selection.
     */
    private int onTouchItem(float x, float y) {
        int returnValue = -1;
        int oldOne = -1;
        if (selectItem != null) {
            oldOne = selectItem.getIndex();
            selectItem.setSelect(false);
            selectItem = null;
        }
        int size = items.size();
        for (SlideItem item : items) {
            item.setSelect(false);
            item.setViweSelect(false);
        }
        for (int i = 0; i < size; i++) {
            SlideItem item = items.get(i);
            if (item.getBounds().contains(x, y)) {
                item.setSelect(true);
                selectItem = item;
                app.performAction(409, i);
                DeskViewControllerPG m = (DeskViewControllerPG) (app.getViewController());
                // Passes a 1-based current index read after performAction, plus the slide total.
                m.setViewBarSlideStatus(false, getCurrentSlideIndex() + 1, items.size());
                returnValue = 0;
                break;
            }
        }
        if (selectItem == null && oldOne >= 0) {
            selectItem = items.get(oldOne);
            selectItem.setSelect(true);
        }
        return returnValue;
    }

    /**
     * Same hit test as onTouchItem but without performing any action or clearing view marks.
     * Returns true when an item was hit, else restores the previous selection.
     */
    private boolean pressTouchOnItem(float x, float y) {
        int oldOne = -1;
        if (selectItem != null) {
            oldOne = selectItem.getIndex();
            selectItem.setSelect(false);
            selectItem = null;
        }
        int size = items.size();
        for (SlideItem item : items) {
            item.setSelect(false);
        }
        for (int i = 0; i < size; i++) {
            SlideItem item = items.get(i);
            if (item.getBounds().contains(x, y)) {
                item.setSelect(true);
                selectItem = item;
                return true;
            }
        }
        if (selectItem == null && oldOne >= 0) {
            selectItem = items.get(oldOne);
            selectItem.setSelect(true);
        }
        return false;
    }

    private synchronized void removeAllTask() {
        // Each dropped item gets its loading flag cleared so LoadPageContent can queue it again
        // later.
        while (mLoadItemTask.size() > 0) {
            SlideItem o = mLoadItemTask.removeFirst();
            if (o != null) {
                o.setLoading(false);
            }
        }
        mLoadItemTask.clear();
    }

    /**
     * Removes only the first entry with this key. Its bitmap is recycled later through mHandler,
     * while the entry leaves the pool immediately.
     */
    private synchronized void removeItemByKey(long key) {
        SlideItemView pv = null;
        for (SlideItemView in : allItemView) {
            if (in.key == key) {
                pv = in;
                break;
            }
        }
        if (pv != null) {
            final Bitmap old = pv.bitmap;
            mHandler.post(old::recycle);
            allItemView.remove(pv);
        }
    }

    /**
     * Before removal, items after the index take the previous slot's bounds as target while the
     * others keep their own. The item is then removed and the rest renumbered with selection
     * cleared, then relayout and reselection of the current slide follow.
     */
    private void removeSlide(int index) {
        for (int i = 0; i < items.size(); i++) {
            SlideItem item = items.get(i);
            if (i > index) {
                item.setOriginBounds(item.getBounds());
                item.setTargetBounds(items.get(i - 1).getBounds());
            } else {
                item.setOriginBounds(item.getBounds());
                item.setTargetBounds(item.getBounds());
            }
        }
        items.remove(index);
        for (int i = 0; i < items.size(); i++) {
            SlideItem item = items.get(i);
            item.setIndex(i);
            item.setSelect(false);
            item.resetTargetBounds();
            item.resetOriginBounds();
        }
        resetPageSizes(true);
        selectCurrentSlide();
    }

    /**
     * reset page size include viewHeight
     */
    private void resetPageSizes(boolean updateLayout) {
        // Chooses the column count from the zoomed item width, then relayouts if needed. It does
        // nothing before init, and it always notifies the external scrollbar of the size.
        if (!isInitialized) {
            return;
        }
        float scale = zoomModel.getZoom();
        float itemWidth = mItemViewWidth_base * scale;
        int viewPadding = Utils.dip2px(getContext(), 15f);
        boolean needUpdate = updateLayout;
        // Removes columns while the zoomed items no longer fit. Example: viewWidth 1000, spacing
        // 15, itemWidth 300, 4 columns needs 1275 px, more than about 1015, so it drops to 3
        // columns needing 960 and stops.
        if (numColumns * itemWidth + verticalSpacing * (numColumns + 1) > viewWidth + viewPadding) {
            while (numColumns * itemWidth + verticalSpacing * (numColumns + 1) > viewWidth + viewPadding) {
                numColumns--;
                if (numColumns <= NUM_COLUMNS_MIN) {
                    break;
                }
            }
            // The loop may exit at the minimum without fitting, so the count is clamped up to
            // NUM_COLUMNS_MIN.
            numColumns = Math.max(numColumns, NUM_COLUMNS_MIN);
            if (!isZoomBySeekbar) {
                ((DeskViewControllerPG) app.getViewController()).resetSeekBarForPgThumbView();
            }
            needUpdate = true;

        } else if ((numColumns + 1) * itemWidth + verticalSpacing * (numColumns + 2) < viewWidth - 100) {
            while ((numColumns + 1) * itemWidth + verticalSpacing * (numColumns + 2) < viewWidth - 100) {
                numColumns++;
                if (numColumns >= NUM_COLUMNS_MAX) {
                    break;
                }
            }
            numColumns = Math.min(numColumns, NUM_COLUMNS_MAX);
            if (!isZoomBySeekbar) {
                ((DeskViewControllerPG) app.getViewController()).resetSeekBarForPgThumbView();
            }
            needUpdate = true;
        }

        // The layout itself comes from doResetPageSizes, which sizes columns from viewWidth; the
        // zoomed width above only picks the count.
        if (oldNumColumns != numColumns || preNumColumns != numColumns || needUpdate) {
            doResetPageSizes();
            preNumColumns = numColumns;
        }
        contentSizeChanged();
    }

    /**
     * Sets the zoom to the current column width divided by the four-column width. Example:
     * viewWidth 1000, padding 12, spacing 15 gives 297.33 for 3 columns over 219.25 for 4, a zoom
     * of about 1.356.
     */
    private void resetZoomValue() {
        float oldWidth = (viewWidth - viewPadding * 4 - verticalSpacing * 5) / 4 * 1.0f;
        float newWidth = (viewWidth - viewPadding * 4 - verticalSpacing * (numColumns + 1)) / numColumns;
        if (zoomModel != null) {
            zoomModel.setZoom(newWidth / oldWidth * 1.0f, false);
        }
    }

    /**
     * Moves the selection to the index read from action 408 and returns that index.
     */
    private int selectCurrentSlide() {
        if (selectItem != null) {
            selectItem.setSelect(false);
        }
        int current = (Integer) app.getActionValue(408);
        selectItem = items.get(current);
        selectItem.setSelect(true);
        return current;
    }

    private void setLastPosition(MotionEvent event) {
        // With more than one pointer, tracking follows the second pointer, matching
        // ACTION_POINTER_DOWN in onTouchEvent.
        if (event.getPointerCount() == 1) {
            mLastX = event.getX(0);
            mLastY = event.getY(0);
        } else {
            mLastX = event.getX(1);
            mLastY = event.getY(1);
        }
    }

    private void stopScroller() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }

    /**
     * Leaves at most one item marked, the first whose bounds contain the point; a miss clears all
     * marks.
     */
    private void switchViewSelectItem(float x, float y) {
        int size = items.size();
        for (SlideItem item : items) {
            item.setViweSelect(false);
        }
        for (int i = 0; i < size; i++) {
            SlideItem item = items.get(i);
            if (item.getBounds().contains(x, y)) {
                item.setViweSelect(true);
                break;
            }
        }
    }

    private void verticalDpadScroll(int direction) {
        // Scrolls half a view height per step over the scroller's default duration. Example:
        // height 800 and direction -1 moves 400 px up; computeScroll applies the motion.
        mScroller.startScroll(getScrollX(), getScrollY(), 0, direction * getHeight() / 2);
        postInvalidate();
    }

    /**
     * Called when a zoom gesture ends. It snaps the zoom to the chosen column count and relayouts.
     * If the count changed since zoomStart, queued renders are dropped, every item is marked for
     * update, and pooled views take the new bounds so reuse distances follow the new layout.
     */
    @Override
    public void commitZoom() {
        resetZoomValue();
        resetPageSizes(true);
        if (oldNumColumns != numColumns) {
            removeAllTask();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setNeedUpdate(true);
                SlideItemView pv = findItemByKey(items.get(i).getKey());
                if (pv != null) {
                    pv.bound = items.get(i).getBounds();
                }
            }
        }
        postInvalidate();
    }

    /**
     * Feeds each animated scroller position through overScrollBy with the touch flag off, so there
     * is no damping and overshoot is limited to half a view height. onOverScrolled springs back
     * when the position is clamped.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int oldY = getScrollY();
            int y = mScroller.getCurrY();
            if (oldY != y) {
                int range = getScrollRange();
                overScrollBy(0, y - oldY, 0, oldY, 0, range, 0, getOverFlingDistance(), false);
            }
            postInvalidate();
        }
    }

    /**
     * Draws page labels, thumbnails and frames for items near the viewport, queues renders for
     * missing or stale thumbnails, and prefetches one neighbour in the scroll direction. The
     * visible area comes from getViewRect in content coordinates.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF vr = getViewRect();
        canvas.save();
        canvas.clipRect(vr);
        boolean noVisiblePgYet = true;
        for (int i = 0; i < items.size(); i++) {
            SlideItem item = items.get(i);
            if (item == null || !item.isVisible(vr)) {
                // The first off-screen item in list order is still drawn, hidden by the clip, and
                // flagged needLoad so its background render is not skipped. Later off-screen items
                // are skipped, and the loop stops at the first one whose top lies more than 300 px
                // below the visible bottom.
                if (noVisiblePgYet && item != null && !item.isVisible(vr)) {
                    item.setNeedLoad(true);
                    noVisiblePgYet = false;
                } else {
                    if (item != null && !(item.getBounds().top > vr.bottom + 300)) {
                        continue;
                    } else {
                        break;
                    }
                }
            }
            RectF b = item.getBounds();
            RectF showB = null;
            // During a zoom gesture thumbnails are drawn at the live zoomed size centered in their
            // old bounds; otherwise they fill their bounds.
            if (inZoom) {
                showB = getContentBounds(b);
            } else {
                showB = getContentBoundsOnTouchUp(b);
            }
            int sb = Utils.dip2px(getContext(), 7);
            String sx = String.valueOf(item.getIndex() + 1);
            Rect rtx = new Rect();
            textPaint.getTextBounds(sx, 0, sx.length(), rtx);
            // The 1-based slide number is right-aligned 5 dp inside the thumbnail's right edge,
            // with its baseline 7 dp plus the text height below the thumbnail.
            canvas.drawText(String.valueOf(item.getIndex() + 1),
                    showB.right - rtx.width() - Utils.dip2px(mContext, 5),
                    showB.bottom + sb + rtx.height(),
                    this.needDrawSelectBounds(item) ? textSelectPaint : textPaint);
            // The frame sits one pixel outside the thumbnail on the top and left and two on the
            // right and bottom.
            RectF drawPgBounds = new RectF(showB.left - 1, showB.top - 1, showB.right + 2, showB.bottom + 2);
            Bitmap pb = getItemBitmapByKey(item.getKey());
            if (pb != null) {
                mMatrix.reset();
                float sigx = showB.width() / pb.getWidth();
                float sigy = showB.height() / pb.getHeight();
                // Uniform scale by the smaller ratio keeps the whole bitmap inside the box.
                // Example: a 200×150 bitmap in a 300×200 box uses min(1.5, 1.33) = 1.33.
                float sig = Math.min(sigx, sigy);
                mMatrix.setScale(sig, sig);
                mMatrix.postTranslate(showB.left, showB.top);
                canvas.drawBitmap(pb, mMatrix, mPaint);
                canvas.save();
                canvas.drawRect(drawPgBounds, this.needDrawSelectBounds(item) ? selectPaint : strokePaint);
                canvas.restore();
                if (!inZoom) {
                    RectF newBounds = getContentBoundsOnTouchUp(b);
                    // A bitmap that differs from its bounds by 10 px or more on either axis, such
                    // as one rendered 219 wide shown 297 wide after a zoom, is marked for
                    // re-render.
                    if (Math.abs(newBounds.width() - pb.getWidth()) >= 10 || Math
                            .abs(newBounds.height() - pb.getHeight()) >= 10) {
                        item.setNeedUpdate(true);
                    }
                }

                if (item.isNeedUpdate()) {
                    LoadPageContent(item);
                }
            } else {
                LoadPageContent(item);
            }
            // Prefetches the next item when scrolling down or the previous one when scrolling up,
            // if it lies in the load rect; when stopped, only item 1 is prefetched, triggered from
            // item 0.
            if (mScrollDirection == ScrollDirection.Down) {
                if (item.getIndex() < items.size() - 1
                        && items.get(item.getIndex() + 1).isVisible(getPageLoadRect())) {
                    LoadPageContent(items.get(item.getIndex() + 1));
                }
            } else if (mScrollDirection == ScrollDirection.Up) {
                if (item.getIndex() >= 1 && items.get(item.getIndex() - 1).isVisible(getPageLoadRect())) {
                    LoadPageContent(items.get(item.getIndex() - 1));
                }
            } else {
                if (item.getIndex() == 0 && items.size() > 1) {
                    LoadPageContent(items.get(1));
                }
            }
        }
        canvas.restore();
        super.dispatchDraw(canvas);
        // Requesting focus on every draw keeps key events, the D-pad and Ctrl, coming to this
        // view.
        requestFocus();
    }

    /**
     * D-pad up and down scroll half a screen, and left and right only redraw; all four are
     * consumed. Ctrl presses and releases are tracked for wheel zoom and still passed on to the
     * superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case (KeyEvent.KEYCODE_DPAD_UP) -> {
                    verticalDpadScroll(-1);
                    return true;
                }
                case (KeyEvent.KEYCODE_DPAD_DOWN) -> {
                    verticalDpadScroll(1);
                    return true;
                }
                case (KeyEvent.KEYCODE_DPAD_LEFT) -> {
                    lineByLineMoveTo(-1);
                    return true;
                }
                case (KeyEvent.KEYCODE_DPAD_RIGHT) -> {
                    lineByLineMoveTo(1);
                    return true;
                }
                case (KeyEvent.KEYCODE_CTRL_LEFT), (KeyEvent.KEYCODE_CTRL_RIGHT) -> isCtrlDown = true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case (KeyEvent.KEYCODE_CTRL_LEFT), (KeyEvent.KEYCODE_CTRL_RIGHT) -> isCtrlDown = false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Stops scrolling, drops queued renders and recycles the pool and the two slide bitmaps; after
     * this the touch handlers ignore all input.
     */
    public void dispose() {
        isDisposed = true;
        stopScroller();
        if (mLoadItemTask.size() > 0) {
            mLoadItemTask.clear();
        }
        clearBitmapCache();
        if (slideBitmap1 != null && !slideBitmap1.isRecycled()) {
            slideBitmap1.recycle();
            slideBitmap1 = null;
        }
        if (slideBitmap2 != null && !slideBitmap2.isRecycled()) {
            slideBitmap2.recycle();
            slideBitmap2 = null;
        }
    }

    /**
     * Renders the next queued item on an AsyncTask. Tasks run one after another because each
     * onPostExecute starts the next while the queue is not empty.
     */
    public void doLoadPage() {
        final SlideItem item = getLoadItem();
        if (item != null) {
            final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                boolean rendered = false;

                @Override
                protected void onPreExecute() {
                }

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Skips the render when the slide has left the load rect and was not
                        // flagged needLoad. onPostExecute then leaves needUpdate set, so the slide
                        // is queued again the next time it is drawn.
                        if (!(item.isVisible(getPageLoadRect()) || item.isNeedLoad())) {
                            return null;
                        }
                        loadThreadRunning = true;
                        RectF showB = new RectF(item.getBounds());
                        // The bitmap is sized to the item's current bounds, truncated to whole
                        // pixels; the 10 px check in dispatchDraw compares against this size.
                        int w = (int) showB.width();
                        int h = (int) showB.height();

                        SlideItemView pv = findFreeView(w, h, showB);
                        if (pv != null && pv.bitmap != null) {
                            ((MainApp) app.getYozoApplication().getMainApp()).getBrowserKit()
                                    .drawPgPage(pv.bitmap, item.getIndex());
                            // Runs before the new view gets its key, so it removes the slide's
                            // older pooled thumbnail rather than the one just rendered, whose key
                            // is still -1.
                            removeItemByKey(item.getKey());
                            pv.key = item.getKey();
                            rendered = true;
                        }


                    } catch (Exception e) {
                        // A failed render leaves the slide without a thumbnail.
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    // Runs on the UI thread; clearing loading lets the item be queued again.
                    item.setLoading(false);
                    if (rendered) {
                        item.setNeedUpdate(false);
                    }
                    // A redraw is requested only when no fling is running and the item is on
                    // screen; otherwise the scroll animation's own redraws pick up the new bitmap.
                    if (mScroller.isFinished()) {
                        if (item.isVisible(getViewRect())) {
                            mHandler.sendEmptyMessage(HandlerMsg.UpdateView.ordinal());
                        }
                    }
                    loadThreadRunning = false;
                    if (mLoadItemTask.size() > 0) {
                        doLoad();
                    }
                }

            };

            task.execute();
        }
    }

    /**
     * Rereads the size and rebuilds the grid, for use after the view's dimensions change.
     */
    public void doReLayout() {
        stopScroller();
        viewHeight = getHeight();
        viewWidth = getWidth();
        init();
    }

    @Override
    public void doublePointerClick(MotionEvent e) {

    }

    public Paint fillPaint(int color) {
        Paint p = new Paint();
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    public Paint fillScrollPaint() {
        Paint p = new Paint();
        p.setColor(Color.GRAY);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /**
     * Reads the value of action 408 as an Integer, the same value selectCurrentSlide uses.
     */
    public int getCurrentSlideIndex() {
        int current = (Integer) app.getActionValue(408);
        return current;

    }

    public int getNumColumns() {
        return numColumns;
    }

    /**
     * Same lookup as getItemBitmapByKey: the first pooled entry's bitmap for the key, or null.
     */
    public synchronized Bitmap getPptSmallBitmapByKey(long key) {
        for (SlideItemView in : allItemView) {
            if (in.key == key) {
                return in.bitmap;
            }
        }
        return null;
    }

    public IYozoApplication.AppScrollInterface getScrollInterface() {
        return scrollInterface;
    }

    /**
     * Falls back to the item at the current index when nothing is selected, and returns null when
     * that index is past the end of the list.
     */
    public SlideItem getSelectItem() {
        if (selectItem != null) {
            return selectItem;
        }
        int current = getCurrentSlideIndex();
        if (items.size() > current) {
            return items.get(current);
        }
        return null;
    }

    RectF getViewRect() {
        if (viewRect == null) {
            // The left edge is 0 because scrollTo forces horizontal scroll to 0. The rect is built
            // once per scroll position and reused until scrollTo or resetViewRect drops it.
            viewRect = new RectF(0, getScrollY(), getWidth(), getScrollY() + getHeight());
        }
        return viewRect;
    }

    /**
     * Returns 1 when zoomModel is null.
     */
    public float getZoom() {
        if (zoomModel != null) {
            return zoomModel.getZoom();
        }
        return 1.0f;
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Children are measured UNSPECIFIED, so they take their own wanted size regardless of this
        // view's bounds.
        final int widthMode = MeasureSpec.UNSPECIFIED;
        final int heightMode = MeasureSpec.UNSPECIFIED;
        int w = MeasureSpec.makeMeasureSpec(0, widthMode);
        int h = MeasureSpec.makeMeasureSpec(0, heightMode);
        child.measure(w, h);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

        final int widthMode = MeasureSpec.UNSPECIFIED;
        final int heightMode = MeasureSpec.UNSPECIFIED;

        // The margin sums become the spec sizes, which UNSPECIFIED treats only as hints.
        int w = MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin, widthMode);
        int h = MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, heightMode);
        child.measure(w, h);
    }

    /**
     * Applies presentation model changes to the grid. Non-ModelChangeEvent input is ignored, as
     * are unlisted types. Types 101, 119 and 126 mark items for re-render, 123 reselects, and 105,
     * 113, 116 and 117 only redraw.
     */
    public void modelChanged(Object event) {
        if (!(event instanceof ModelChangeEvent)) {
            return;
        }
        ModelChangeEvent mce = (ModelChangeEvent) event;
        int type = ((ModelChangeEvent) event).getType();

        // The presentation view comes from action 560 and is used to look up model indices of
        // inserted items.
        PresentationView view = (PresentationView) app.getActionValue(560);
        PresentationModel model = view.getPresentation();
        switch (type) {
            case 103: {
                // slides inserted
                int insertIndex = mce.getIndex();
                if (mce.getItems() != null && mce.getItems().size() >= 1) {
                    // Each inserted item is placed at its own index looked up in the model, one at
                    // a time, so every insert shifts the items that follow.
                    for (int i = 0; i < mce.getItems().size(); i++) {
                        int index = model.getSlideIndex((ModelItem) mce.getItems().get(i));
                        insertNewSlide(index);
                        postInvalidate();
                    }
                } else {
                    insertNewSlide(insertIndex);
                }
                selectCurrentSlide();
                break;
            }
            case 104: {
                // slide removed
                int deleteIndex = mce.getIndex();
                removeSlide(deleteIndex);
                postInvalidate();
                break;
            }
            case 105:
            case 113:
            case 116:
            case 117: {
                postInvalidate();
                break;
            }
            case 101: {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setNeedUpdate(true);
                }
                postInvalidate();
                break;
            }
            case 119: {
                if (selectItem != null) {
                    selectItem.setNeedUpdate(true);
                }
                postInvalidate();
                break;
            }
            case 126: {
                if (selectItem != null) {
                    selectItem.setNeedUpdate(true);
                }
                postInvalidate();
                break;
            }
            case 123: {
                selectCurrentSlide();
                postInvalidate();
                break;
            }
            default: {

            }
        }
    }

    public void moveSlide_UI(int fromIndex, int toIndex) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Set while a Ctrl key is held, from dispatchKeyEvent; it turns the mouse wheel into zoom.
     */
    private boolean isCtrlDown = false;

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Handles mouse wheel input. With Ctrl held it performs application action 21, passing false
     * for a negative axis value and true otherwise. Without Ctrl it scrolls half a screen,
     * downward for a negative axis value, and consumes the event.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            if (event.getAction() == MotionEvent.ACTION_SCROLL) {
                float verticalOffset = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                if (isCtrlDown) {
                    if (verticalOffset < 0) {
                        YozoApplication.getInstance().performActionFromApplication(21, false);
                    } else {
                        YozoApplication.getInstance().performActionFromApplication(21, true);
                    }
                } else {
                    if (verticalOffset < 0) {
                        verticalDpadScroll(1);
                    } else {
                        verticalDpadScroll(-1);
                    }
                }
                return true;
            }
            // 当前 action 未被处理，向上传递。
            return super.onGenericMotionEvent(event);
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Takes the gesture from child views once the pointer moves past the slop on either axis. Down
     * events stop any fling and reset velocity tracking but return false, so children still
     * receive taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (isDisposed) {
            return true;
        }
        float x, y, dx, dy;
        final int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setLastPosition(e);
            isPrepareBitmap = false;
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case (MotionEvent.ACTION_DOWN):
            case (MotionEvent.ACTION_POINTER_DOWN): {
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(e);
                mScroller.computeScrollOffset();
                setLastPosition(e);
                return false;
            }
            case (MotionEvent.ACTION_MOVE): {
                if (e.getPointerCount() == 1) {
                    x = e.getX(0);
                    y = e.getY(0);
                } else {
                    x = e.getX(1);
                    y = e.getY(1);
                }
                // The cast truncates each distance to whole pixels before it is compared with the
                // slop.
                dx = (int) Math.abs(x - mLastX);
                dy = (int) Math.abs(y - mLastY);
                if (dx > mTouchSlop || dy > mTouchSlop) {
                    mDragging = true;
                    mVelocityTracker.addMovement(e);
                    return true;
                }
                break;
            }
            case (MotionEvent.ACTION_UP):
            case (MotionEvent.ACTION_POINTER_UP):
            case MotionEvent.ACTION_CANCEL: {
                // Release or cancel ends the drag and drops the velocity samples.
                mDragging = false;
                mVelocityTracker.clear();
                break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Applies the new offset. During a fling, a clamp at the overscroll limit starts a spring back
     * into the valid range; every call notifies the external scrollbar.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (!mScroller.isFinished()) {
            scrollTo(scrollX, scrollY);
            if (clampedY) {
                mScroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange());
            }
        } else {
            scrollTo(scrollX, scrollY);
        }
        contentOffsetChanged();
    }

    /**
     * Live seekbar zoom: progress is clamped to 1..370 and divided by 185, so 185 is zoom 1, 370
     * is zoom 2 and 92 is about 0.497. Only user changes more than 2 away from the drag start
     * apply; afterwards the scroll is clamped so the view bottom stays within the content.
     */
    public void onProgressChanged(int progress, boolean fromUser) {
        if (Math.abs(progress - startProgress) > 2 && fromUser) {
            postInvalidate();
            progress = Math.min(370, Math.max(1, progress));
            zoomModel.setZoom(progress / 185.0f, false);
            inZoom = true;
            resetPageSizes(false);
            if (getScrollY() + getHeight() > viewHeight) {
                scrollTo(0, Math.max(0, (int) (viewHeight - getHeight())));
            }
            invalidate();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The distance of this scroll step; run() reads it to decide whether to hide the
        // scrollbar.
        speedY = Math.abs(t - oldt);
        drawScrollBar = true;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /**
     * Converts the tap to content coordinates and selects the slide under it; a tap on empty space
     * keeps the previous selection.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        float x = e.getX();
        float y = e.getY();

        onTouchItem(x + getScrollX(), y + getScrollY());
        SlideItem item = selectItem;
        postInvalidate();
        return true;
    }

    /**
     * Snapshots the column count and sets the seekbar flag so resetPageSizes leaves the seekbar
     * alone during the drag.
     */
    public void onStartTrackingTouch(int progress) {
        this.startProgress = Math.min(370, Math.max(1, progress));
        this.isZoomBySeekbar = true;
        stopScroller();
        oldNumColumns = preNumColumns = numColumns;
    }

    /**
     * Ends a seekbar zoom like commitZoom, then clears the zoom flags. resetZoomValue runs first
     * so the width check in resetPageSizes sees items exactly as wide as the current columns.
     */
    public void onStopTrackingTouch(int progress) {
        resetZoomValue();
        resetPageSizes(true);
        if (oldNumColumns != numColumns) {
            removeAllTask();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setNeedUpdate(true);
                SlideItemView pv = findItemByKey(items.get(i).getKey());
                if (pv != null) {
                    pv.bound = items.get(i).getBounds();
                }
            }
        }
        inZoom = false;
        isZoomBySeekbar = false;
        postInvalidate();
    }

    /**
     * Gives the gesture detector and the velocity tracker every event first. When pinch zoom
     * consumes an event, nothing else runs, and a second finger cancels the pending long press.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isDisposed) {
            return true;
        }
        float y;
        mGestureDetector.onTouchEvent(e);
        mVelocityTracker.addMovement(e);
        if (multiTouchZoom != null) {
            if (multiTouchZoom.onTouchEvent(e)) {
                if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
                    mHandler.removeCallbacks(mLongPressed);
                }
                return true;
            }

            // After a pinch, the last position is reset so the next drag does not jump by the
            // distance the fingers moved while zooming.
            if (multiTouchZoom.isResetLastPointAfterZoom()) {
                setLastPosition(e);
                multiTouchZoom.setResetLastPointAfterZoom(false);
            }
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case (MotionEvent.ACTION_DOWN): {
                mPressX = (int) e.getX(0);
                mPressY = (int) e.getY(0);
                mHandler.removeCallbacks(mLongPressed);
                // Restarting the timer on each down makes the long press measure from the newest
                // press only.
                mHandler.postDelayed(mLongPressed, 300);
                return true;
            }
            case (MotionEvent.ACTION_UP): {
                mHandler.removeCallbacks(mLongPressed);
                int velocityY = 0;
                inZoom = false;
                mDragging = false;
                final VelocityTracker velocityTracker = mVelocityTracker;
                velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                velocityY = (int) velocityTracker.getYVelocity();
                // A negative velocity means the finger moved up, which scrolls the content down.
                mScrollDirection = (velocityY < 0) ? ScrollDirection.Down : ScrollDirection.Up;
                // Fling unless overscrolled against the fling direction; otherwise spring back.
                if ((Math.abs(velocityY) > mMinVelocity) && (!isOverScrolled() || (getScrollY() ^ velocityY) >= 0)) {
                    // Blocks a fling that would push further past an edge. Example: at scrollY 0
                    // with a fling toward the top, -velocityY is negative and scrollY is not above
                    // 0, so no fling starts.
                    boolean flingDown = (getScrollY() > 0 || -velocityY > 0)
                            && (getScrollY() < getScrollRange() || -velocityY < 0);
                    if (flingDown) {
                        mScroller.fling(getScrollX(), getScrollY(), // start
                                0, -velocityY, // velocities
                                0, 0, // x
                                0, getScrollRange(), // y
                                0, getHeight() / 2); // overscroll
                        postInvalidateOnAnimation();
                    }
                } else if (mScroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    postInvalidateOnAnimation();
                }
                break;
            }
            case (MotionEvent.ACTION_MOVE): {
                if (e.getPointerCount() == 1) {
                    y = e.getY(0);
                } else {
                    y = e.getY(1);
                }
                if (Math.abs(mLastY - y) > mTouchSlop) {
                    mHandler.removeCallbacks(mLongPressed);
                }
                float deltaX = 0;
                // Positive when the finger moved up, which increases the offset.
                float deltaY = mLastY - y;
                if (Math.abs(deltaX) > mTouchSlop || Math.abs(deltaY) > mTouchSlop) {
                    if (!mDragging) {
                        mDragging = true;
                    }
                }
                // Scroll to follow the motion event
                if (mDragging) {
                    if (!isOverScrolled()) {
                        mScrollDirection = (deltaY > 0) ? ScrollDirection.Down : ScrollDirection.Up;
                    }
                    // A clamp at the overscroll limit clears the velocity samples, so releasing
                    // there springs back instead of flinging.
                    if (overScrollBy(0, (int) deltaY, getScrollX(), getScrollY(), 0, getScrollRange(), 0,
                            getOverScrollDistance(), true)) {
                        mVelocityTracker.clear();
                    }
                    // The last position updates only while dragging, so the slop is measured from
                    // the press point until a drag starts.
                    setLastPosition(e);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mHandler.removeCallbacks(mLongPressed);
                break;
            }
            case (MotionEvent.ACTION_POINTER_DOWN): {
                // The second pointer becomes the tracking reference, matching setLastPosition.
                mLastX = e.getX(1);
                mLastY = e.getY(1);
                mHandler.removeCallbacks(mLongPressed);
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * Works like View.overScrollBy but damps touch drags past an edge more strongly the further
     * out the content already is. It clamps to one overscroll distance beyond each end and passes
     * the result to onOverScrolled. It returns true when either axis was clamped.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        final int overScrollMode = getOverScrollMode();
        final boolean canScrollHorizontal = computeHorizontalScrollRange() > computeHorizontalScrollExtent();
        final boolean canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent();
        final boolean overScrollHorizontal = overScrollMode == View.OVER_SCROLL_ALWAYS
                || (overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal);
        final boolean overScrollVertical = overScrollMode == View.OVER_SCROLL_ALWAYS
                || (overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical);
        int newScrollX = scrollX + deltaX;

        // Damp the pull the further the content is already past its edge.
        if (isTouchEvent && ((scrollX >= scrollRangeX && deltaX >= 0) || (scrollX <= 0 && deltaX <= 0))) {
            float pullX = 0;
            int distance = 0;
            if (scrollX > 0) {
                distance = scrollX - scrollRangeX;
            } else {
                distance = -scrollX;
            }
            if (distance < maxOverScrollX * 0.5) {
                pullX = deltaX * ((float) maxOverScrollX / (distance * 12 + maxOverScrollX));
            } else if (distance < maxOverScrollX * 0.67) {
                pullX = deltaX * ((float) maxOverScrollX / (distance * 20 + maxOverScrollX));
            } else {
                if (Math.abs(deltaX) > 20) {
                    pullX = deltaX > 0 ? 1 : -1;
                } else {
                    pullX = 0;
                }
            }
            newScrollX = scrollX + (int) pullX;
        }
        if (!overScrollHorizontal) {
            maxOverScrollX = 0;
        }
        int newScrollY = scrollY + deltaY;

        if (isTouchEvent && ((scrollY >= scrollRangeY && deltaY >= 0) || (scrollY <= 0 && deltaY <= 0))) {
            float pullY = 0;
            int distance = 0;
            if (scrollY > 0) {
                distance = scrollY - scrollRangeY;
            } else {
                distance = -scrollY;
            }
            // Example: maxOverScrollY 800 and scrollY -100 pulled by deltaY -30 gives
            // 800/(1200+800)·-30 = -12, so the new offset is -112.
            if (distance < maxOverScrollY * 0.5) {
                pullY = (float) maxOverScrollY / (distance * 12 + maxOverScrollY) * deltaY;

            } else if (distance < maxOverScrollY * 0.67) {
                pullY = (float) maxOverScrollY / (distance * 20 + maxOverScrollY) * deltaY;
            } else {
                if (Math.abs(deltaY) > 20) {
                    pullY = deltaY > 0 ? 1 : -1;
                } else {
                    pullY = 0;
                }
            }
            newScrollY = scrollY + (int) pullY;
        }
        if (!overScrollVertical) {
            maxOverScrollY = 0;
        }

        // Clamp values if at the limits and record
        final int leftBound = -maxOverScrollX;
        final int overScrollRangeX = scrollRangeX + maxOverScrollX;
        final int topBound = -maxOverScrollY;
        final int overScrollRangeY = scrollRangeY + maxOverScrollY;
        boolean clampedX = false;
        if (newScrollX > overScrollRangeX && newScrollX > scrollX) {
            newScrollX = overScrollRangeX;
            clampedX = true;
        } else if (newScrollX < leftBound && newScrollX < scrollX) {
            newScrollX = leftBound;
            clampedX = true;
        }
        boolean clampedY = false;
        // Clamps only when moving further outward, so a position already beyond the bound can
        // still move back in.
        if (newScrollY > overScrollRangeY && newScrollY > scrollY) {
            newScrollY = overScrollRangeY;
            clampedY = true;
        } else if (newScrollY < topBound && newScrollY < scrollY) {
            newScrollY = topBound;
            clampedY = true;
        }
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);
        return clampedX || clampedY;
    }

    /**
     * Light gray fill paint.
     */
    public Paint pageTextPaint() {
        Paint p = new Paint();
        p.setColor(Color.rgb(0xE7, 0xE7, 0xE7));
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /**
     * Drops queued renders, recycles every cached thumbnail and clears the selection; the items
     * themselves stay.
     */
    public void reset() {
        if (mLoadItemTask.size() > 0) {
            mLoadItemTask.clear();
        }
        clearBitmapCache();
        for (SlideItem item : items) {
            item.setSelect(false);
        }
        selectItem = null;
    }

    public synchronized void resetViewRect() {
        viewRect = null;
    }

    /**
     * Scroll stepper callback. While the scroller runs it steps again. Once it stops, an
     * overscrolled offset is animated back to the nearest limit over 1000 ms, the direction resets
     * to Stop and the scrollbar hides two seconds later if no scroll happened meanwhile.
     */
    @Override
    public void run() {
        if (!mScroller.isFinished()) {
            mStepper.step();
        } else {
            if (getScrollY() < getTopLimit() || getScrollY() > getBottomLimit()) {
                if (getScrollY() < getTopLimit()) {
                    mScroller.startScroll(getScrollX(), getScrollY(), 0, -getScrollY(), 1000);
                } else {
                    mScroller.startScroll(getScrollX(), getScrollY(), 0, getBottomLimit() - getScrollY(), 1000);
                }
                mStepper.step();
            }
            speedY = 0;
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (speedY == 0) {
                        drawScrollBar = false;
                        postInvalidate();
                    }

                }
            }, 2000);
            mScrollDirection = ScrollDirection.Stop;
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Horizontal offset is forced to 0 for every caller, and the cached view rect is dropped
        // so the next getViewRect uses the new offset.
        super.scrollTo(0, y);
        viewRect = null;
    }

    /**
     * Sets the column count directly, lays out with it, then commits. commitZoom derives the
     * matching zoom from that count and re-renders thumbnails, and the scroll is clamped to the
     * new content height.
     */
    public void seekBarZoomChange(int numColumns) {
        int preColumns = this.numColumns;
        if (numColumns == preColumns) {
            return;
        } else {
            zoomStart();
            this.numColumns = numColumns;
            doResetPageSizes();
            commitZoom();
            if (getScrollY() + getHeight() > viewHeight) {
                scrollTo(0, Math.max(0, (int) (viewHeight - getHeight())));
            }
            inZoom = false;
            postInvalidate();
        }
    }

    /**
     * First layout after the items are built. It records the four-column base width used as zoom
     * 1, the current column width and each item's unzoomed size, and it does nothing before init.
     */
    public void setSlideItemSizes() {
        if (!isInitialized) {
            return;
        }
        float padd = viewPadding;
        float pageheight = 0;
        int rowNum = (items.size() / numColumns + (items.size() % numColumns > 0 ? 1 : 0));
        // Four columns and five gaps: with viewWidth 1000, padding 12 and spacing 15 this gives
        // 219.25, the width that resetZoomValue treats as zoom 1.
        mItemViewWidth_base = (viewWidth - viewPadding * 4 - verticalSpacing * 5) / 4;
        mItemViewWidth = (viewWidth - viewPadding * 4 - verticalSpacing * (numColumns + 1)) / numColumns;
        pageheight = mItemViewWidth * slideViewRatio;
        int showPgIndex = 0;
        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j < numColumns; j++) {
                showPgIndex = numColumns * i + j;
                if (showPgIndex < items.size()) {
                    SlideItem item = items.get(showPgIndex);
                    pageheight = item.getPageHeight((int) mItemViewWidth, 1);
                    float left1 = (j + 1) * verticalSpacing + j * mItemViewWidth + viewPadding * 2;
                    float top1 = padd + viewPadding * 2;
                    float left2 = mItemViewWidth + left1;
                    float top2 = top1 + pageheight;
                    item.setBounds(left1, top1, left2, top2);
                    item.setSizeNozoom(mItemViewWidth, pageheight);
                    item.setRowColumnIndex(i, j);
                } else {
                    break;
                }

            }
            padd += pageheight + horizontalSpacing;
        }
        viewHeight = padd + viewPadding * 4;
        if (viewHeight > getHeight()) {
            mVscrollbarLength = (int) (getHeight() / viewHeight * getHeight());
            mVscrollbarLength = Math.max(20, mVscrollbarLength);
        } else {
            mVscrollbarLength = 0;
        }
    }

    public void showDocument() {
        // init runs later on the UI thread via post instead of inline.
        post(() -> {
            init();
        });
    }

    public final void smoothScrollBy(int dx, int dy) {

        // Example: two calls 100 ms apart make the second cancel any animation and jump by dy; dx
        // is used only on the animated path.
        long duration = AnimationUtils.currentAnimationTimeMillis() - mLastScroll;
        if (duration > ANIMATED_SCROLL_GAP) {
            mScroller.startScroll(getScrollX(), getScrollY(), dx, dy);
            postInvalidate();
        } else {
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            scrollBy(0, dy);
        }
        mLastScroll = AnimationUtils.currentAnimationTimeMillis();
    }

    public Paint strokePaint(int color, float width) {
        Paint strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width);
        return strokePaint;
    }

    /**
     * Label paint for unselected slides; textSelectPaint differs only in color.
     */
    public TextPaint textPaint(Context context) {
        TextPaint paint = new TextPaint();
        paint.setColor(context.getResources().getColor(R.color.yozo_ui_pg_note_page_edit_text_color, null));
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_sub_menu_text_size));
        paint.setTextAlign(Paint.Align.LEFT);
        return paint;
    }

    public TextPaint textSelectPaint(Context context) {
        TextPaint paint = new TextPaint();
        paint.setColor(context.getResources().getColor(R.color.yozo_export_long_picture_pg_textview_color, null));
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_sub_menu_text_size));
        paint.setTextAlign(Paint.Align.LEFT);
        return paint;
    }

    /**
     * Live zoom from ZoomModel. Items are drawn at the zoomed size through getContentBounds, and
     * resetPageSizes(false) relayouts only when the column count changes. The scroll is then
     * clamped so the view bottom stays within the content.
     */
    @Override
    public void zoomChanged(float newZoom, float oldZoom) {
        stopScroller();
        postInvalidate();
        inZoom = true;
        resetPageSizes(false);
        if (getScrollY() + getHeight() > viewHeight) {
            scrollTo(0, Math.max(0, (int) (viewHeight - getHeight())));
        }
        invalidate();
    }

    /**
     * Stops scrolling and snapshots the column count so commitZoom can tell whether the columns
     * changed.
     */
    @Override
    public synchronized void zoomStart() {
        stopScroller();
        oldNumColumns = preNumColumns = numColumns;
        postInvalidate();
    }

    /**
     * Turns UpdateView messages from finished renders into a redraw; the bitmap recycles posted by
     * the pool also run on this handler's thread.
     */
    private class ViewHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HandlerMsg.UpdateView.ordinal()) {
                postInvalidate();
            }
            super.handleMessage(msg);
        }

    }
}
