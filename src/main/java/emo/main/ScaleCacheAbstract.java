/*
 * Double-buffered bitmap cache for zoomed drawing: the UI side draws a ready cache while a
 * background HandlerThread renders the next one. drawCacheToCanvas draws caches[0] and posts a
 * prepare request whenever that cache is missing or no longer fits the current scale.
 * handleMessage lets the subclass render into caches[1] through prepareCache, swaps the two under
 * the caches lock, then calls the Callback to invalidate. init must supply the viewport and bounds
 * before requests run, since they size the bitmap, and dispose ends the thread.
 */
package emo.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Gravity;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * 规范缓存机制
 * 不考虑缓存的具体内容，只处理缓存的逻辑
 */
public abstract class ScaleCacheAbstract implements Handler.Callback{
    protected static final boolean log = false;
    private static final String TAG = "ScaleCacheAbstract";
    /**
     * Set by dispose, so a render that finishes afterwards skips the swap and the callback.
     */
    private boolean disposed = false;
    protected static final float CACHE_MIN = 1.2f;
    /**
     * If a cache's viewport is larger than the visible area at the current scale by more than this
     * factor, it counts as stale and is prepared again.
     */
    protected static final float CACHE_MAX = 1.4f;
    protected int appWidth;
    protected int appHeight;
    /**
     * Scale at which appViewPort was given. Drawing scales are divided by it to get a relative
     * zoom.
     */
    protected float appScale;
    protected RectF appViewPort;
    private HandlerThread handlerThread;
    private Handler threadHandler;
    private static final int MESSAGE_PREPARE_CACHE = 11111;
    private final Cache[] caches = new Cache[2]; // 0 for drawing, 1 for preparing
    protected Paint cachePaint;
    /**
     * matrix and viewPort are scratch objects reused by drawCacheToCanvas inside the caches lock,
     * so no allocation is needed per frame.
     */
    protected Matrix matrix;
    protected RectF viewPort;
    private Callback callback;

    /**
     * Drops any pending prepare request and quits the thread before freeing the bitmaps.
     * Afterwards threadHandler is null, so postPrepareCacheMessage must not be called again.
     */
    public void dispose() {
        disposed = true;
        threadHandler.removeMessages(MESSAGE_PREPARE_CACHE);
        threadHandler = null;
        handlerThread.quit();
        handlerThread = null;
        for(Cache cache : caches) {
            if (cache != null) {
                cache.reset();
            }
        }
        Arrays.fill(caches, null);
        callback = null;
    }

    protected static class Cache {
        Bitmap bitmap;
        Canvas canvas;
        float scale = -1;
        RectF viewPort = new RectF();
        int width;  // 用于标识 bitmap 绘制区域的大小，可能会比 bitmap 小
        int height;

        /**
         * 延迟创建 bitmap
         * 如果已创建且不满足大小要求，再处理
         */
        void create(final int width, final int height) {
            // An existing bitmap is reused if it is at least as large as requested. For example, a
            // 1080x1920 bitmap serves create(1000, 1800) and records width 1000 and height 1800,
            // while create(1200, 1920) recycles it and allocates a new one.
            if (bitmap != null
                    && (bitmap.getWidth() < width || bitmap.getHeight() < height)) {
                bitmap.recycle();
                bitmap = null;
                canvas = null;

            }
            if (bitmap == null) {
                // Bitmap.createBitmap throws for a zero or negative size, so the viewport from
                // init must be non-empty before a cache is prepared.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }
            this.width = width;
            this.height = height;
        }

        /**
         * scale and viewPort are filled in by the subclass's prepareCache. A fresh or reset cache
         * has scale -1, so it is never ready.
         */
        boolean ready() {
            return bitmap != null
                    && scale > 0
                    && !viewPort.isEmpty();
        }

        void reset() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            canvas = null;
            scale = -1;
            width = 0;
            height = 0;
            viewPort.setEmpty();
        }
    }

    public interface Callback {
        void notifyInvalidate();
    }

    protected ScaleCacheAbstract() {
        viewPort = new RectF();
        matrix = new Matrix();
        cachePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        appViewPort = new RectF();
        handlerThread = new HandlerThread("ScaleCacheThread", Thread.MAX_PRIORITY);
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper(), this);
    }

    private Cache getCacheForDrawToCanvas() {
        return caches[0];
    }

    /**
     * Runs on the background thread. It creates the preparing cache on first use and sizes its
     * bitmap to the rounded appViewPort.
     */
    private Cache getCacheForPrepare() {
        Cache cache = caches[1];

        if (cache == null) {
            cache = new Cache();
            caches[1] = cache;
        }

        cache.create(Math.round(appViewPort.width()), Math.round(appViewPort.height()));

        return cache;
    }

    /**
     * 绘制缓存到画布
     *
     * 缓存目前是以绘制内容的区域 和 viewport 是一样大的
     * @param canvas
     * @param scale
     * @return 是否绘制了缓存
     */
    public boolean drawCacheToCanvas(Canvas canvas, float scale) {
        synchronized (caches) {
            RectF rect = viewPort;
            Cache cache = getCacheForDrawToCanvas();

            // caches[0] is null until the first prepared cache is swapped in, so early frames
            // return false and only post a request.
            final boolean drawCache = cache != null && cache.ready();
            boolean cacheReady = false;
            if (drawCache) {
                // The scaled viewport is written into the shared viewPort field and handed to the
                // subclass as the area to draw.
                getScaledViewPort(scale/appScale, rect, matrix);
                drawCacheToCanvas(canvas, cache, scale, rect);

                cacheReady = cacheBoundsReady(cache, scale, rect);
            }

            // A stale cache is still drawn and true is still returned, while a fresh cache is
            // requested at the current scale.
            if (!cacheReady) {
                postPrepareCacheMessage(scale);
            }
            return drawCache;
        }
    }

    /**
     * 检查当前缓存是否符合条件
     * 根据当前画布 缓存仅仅是需要延时更新 如需要实时获取 重写该方法
     *
     * @param cache
     * @param scale
     * @param canvasViewPort 当前画布位置
     * @return
     */
    protected boolean cacheBoundsReady(Cache cache, float scale, RectF canvasViewPort) {
        return cacheBoundsReadyCommon(cache, scale, canvasViewPort);
    }

    protected boolean cacheBoundsReadyCommon(Cache cache, float scale, RectF rect) {
        // The cache must cover the visible rect and be at most CACHE_MAX times the visible size.
        // With appViewPort 1000 wide and viewScale 2, the visible width is 500 and the limit is
        // 700, so a cache viewport 1000 wide is rejected.
        boolean cacheReady = cache.viewPort.contains(rect);
        if (cacheReady) {
            float viewScale = scale / appScale;
            if (cache.viewPort.width() > (appViewPort.width() / viewScale) * CACHE_MAX
                    || cache.viewPort.height() > (appViewPort.height() / viewScale) * CACHE_MAX) {
                cacheReady = false;
            }
        }
        return cacheReady;

    }

    /**
     * @see #drawCacheToCanvas(Canvas, float)
     * @param canvas
     * @param cache
     * @param scale
     * @param viewPort 此时线程已同步，可以直接取缓存
     */
    protected abstract void drawCacheToCanvas(Canvas canvas, Cache cache, float scale, RectF viewPort);

    @Override
    public boolean handleMessage(Message msg) {
        try{
            if (msg.what == MESSAGE_PREPARE_CACHE) {
                float scale = (float) msg.obj;
                // Rendering happens outside the caches lock, so drawing from caches[0] is not
                // blocked while caches[1] is filled.
                prepareCache(getCacheForPrepare(), scale);

                if (disposed) return true;

                synchronized (caches) {
                    swapCache();
                }
                Callback callback = this.callback;
                if (callback != null) {
                    callback.notifyInvalidate();
                }
            } else {
                // Returning false lets the Handler fall back to its own handleMessage for other
                // message codes.
                return false;
            }
        }catch (Exception e){
            // An exception from preparing is printed and swallowed. The caches are then not
            // swapped, and the thread keeps serving later requests.
            e.printStackTrace();
        }
        return true;
    }

    protected abstract void prepareCache(Cache cache, float scale);


    /**
     * @param scale         目标缩放区域
     * @param tempViewPort  临时变量，如果为 null 则新建实例
     * @param tempMatrix    临时变量，如果为 null 则新建实例
     * @return 经过边界处理后的 viewport
     */
    protected RectF getScaledViewPort(float scale,
                                        @Nullable RectF tempViewPort,
                                        @Nullable Matrix tempMatrix) {
        RectF viewPort;
        Matrix matrix;
        if (tempViewPort == null) {
            viewPort = new RectF(appViewPort);
        } else {
            viewPort = tempViewPort;
            viewPort.set(appViewPort);
        }

        if (tempMatrix == null) {
            matrix = new Matrix();
        } else {
            matrix = tempMatrix;
            matrix.reset();
        }

        // scale is relative to appScale. For example, appViewPort left 600 and width 400 with
        // appWidth 1000 and scale 0.5 gives rate 2 and width 800 around center 800. That puts left
        // at 400 and right at 1200, and the boundary step then shifts left to 200.
        float rate = 1 / scale; // 输出图像的 scale 而非源mat

        matrix.setScale(rate, rate, viewPort.centerX(), viewPort.centerY());
        matrix.mapRect(viewPort);
        int gravity = getViewPortGravity();
        float left = viewPort.left;
        // A rect wider than the bounds cannot fit, so gravity places it instead; any horizontal
        // gravity other than LEFT or RIGHT centers it.
        if (viewPort.width() > appWidth) {
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    left = 0;
                    break;
                case Gravity.RIGHT:
                    left = appWidth - viewPort.width();
                    break;
                case Gravity.CENTER_HORIZONTAL:
                default:
                    left = (appWidth - viewPort.width()) / 2;
                    break;
            }
        } else { // 边界移动
            if (viewPort.left < 0) {
                left = 0;
            }
            if (viewPort.right > appWidth) {
                left = appWidth - viewPort.width();
            }
        }
        float top = viewPort.top;
        if (viewPort.height() > appHeight) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    top = 0;
                    break;
                case Gravity.BOTTOM:
                    top = appHeight - viewPort.height();
                    break;
                case Gravity.CENTER_VERTICAL:
                default:
                    top = (appHeight - viewPort.height()) / 2;
                    break;
            }
        } else { // 边界移动
            if (viewPort.top < 0) {
                top = 0;
            }
            if (viewPort.bottom > appHeight) {
                top = appHeight - viewPort.height();
            }
        }
        viewPort.offsetTo(left, top);
        return viewPort;

    }

    /**
     * 获取全文缩放时的视野位置
     * @see {@link #getScaledViewPort(float, RectF, Matrix)}
     * @return {@link Gravity#CENTER_VERTICAL}
     *          {@link Gravity#CENTER_HORIZONTAL}
     */
    protected abstract int getViewPortGravity();

    /**
     * @see #postPrepareCacheMessage(float)
     * @param scale
     */
    protected void init(int width, int height, float scale, RectF viewPort) {
        appWidth = width;
        appHeight = height;
        appScale = scale;
        appViewPort.set(viewPort);
    }

    /**
     * 请求在后台线程准备缓存
     *
     * @param scale
     */
    public void postPrepareCacheMessage(float scale) {
        // Pending requests are removed first, so only the latest scale is rendered when requests
        // arrive faster than the thread can render them.
        threadHandler.removeMessages(MESSAGE_PREPARE_CACHE);
        threadHandler.obtainMessage(MESSAGE_PREPARE_CACHE, scale).sendToTarget();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void swapCache() {
        // The lock is reentrant, so handleMessage can call this from inside its synchronized
        // block, and the drawing side never sees a half-swapped pair.
        synchronized (caches) {
            Cache cache = caches[0];
            caches[0] = caches[1];
            caches[1] = cache;
        }
    }

    public float getAppScale() {
        return appScale;
    }
}
