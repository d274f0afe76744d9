/*
 * Shows a PDF's pages stacked top to bottom, each as wide as the view at zoom 1. Every gesture,
 * fling, jump and zoom ends in the private moveTo, which clamps the offsets, picks the current
 * page and calls the listeners, and onDraw then draws the pages that are in view. This stub only
 * scrolls vertically and has no animated zoom, unlike android-pdf-viewer, whose Configurator also
 * offers horizontal swiping.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageNumberDismissListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfiumCore;
import com.syrotro.pdfium.util.SizeF;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's fork of the android-pdf-viewer view (no registry serves it): shows the
 * pages of a PDF one under the other, each as wide as the view at zoom 1; scrolls and flings
 * them, zooms with two fingers, a double tap or zoomCenteredTo, jumps to a page, and searches
 * the text. Pages are drawn through com.syrotro.pdfium.
 */
public class PDFView extends RelativeLayout {

    /** The open file; null until a file is loaded. */
    public PdfFile pdfFile;

    private Configurator config;
    private float zoom = 1f;
    private float xOffset;
    private float yOffset;
    private int currentPage;
    private boolean searchMode;
    private String searchText;
    private List<Integer> searchResults = new ArrayList<>();
    private int searchCurrent;
    private OnSearchCompleteCallback searchCallback;
    private DefaultScrollHandle scrollHandle;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private boolean scrolling;
    private int renderWidth;
    private final Map<Integer, Bitmap> rendered = new LinkedHashMap<Integer, Bitmap>(8, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Bitmap> eldest) {
            return size() > 6;
        }
    };

    /** Reports the pages where a search found its text (one entry a hit) and the hit shown. */
    public interface OnSearchCompleteCallback {
        void onSearchComplete(List<Integer> searchResults, int current);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrolling = true;
                moveTo(xOffset - dx, yOffset - dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (pdfFile == null) {
                    return false;
                }
                scroller.fling((int) xOffset, (int) yOffset, (int) vx, (int) vy, (int) minX(), 0, (int) minY(), 0);
                scrolling = false;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here toggles between zoom 1 and 2, while android-pdf-viewer steps
                // with animation through its minimum, middle and maximum zoom.
                zoomCenteredTo(zoom < 1.5f ? 2f : 1f, new PointF(e.getX(), e.getY()));
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomCenteredTo(zoom * detector.getScaleFactor(), new PointF(detector.getFocusX(), detector.getFocusY()));
                return true;
            }
        });
    }

    /** Starts the settings for opening the file at the uri (file: or content:). */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** The settings of one open: listeners, spacing, password, scroll handle; load() opens the file. */
    public class Configurator {
        private final Uri uri;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnTapListener onTap;
        private OnPageScrollListener onPageScroll;
        private OnPageNumberDismissListener onPageNumberDismiss;
        private boolean annotations;
        private int spacing;
        private String password;
        private DefaultScrollHandle handle;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScroll = listener;
            return this;
        }

        public Configurator onPageNumberDismiss(OnPageNumberDismissListener listener) {
            onPageNumberDismiss = listener;
            return this;
        }

        /** Whether annotations (form fields, notes) are drawn with the pages. */
        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            annotations = enableAnnotationRendering;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            spacing = spacingDp;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            handle = scrollHandle;
            return this;
        }

        /** Opens the file (after the calls now running), then reports the load or the error. */
        public void load() {
            recycle();
            config = this;
            // The file is opened on the UI thread in a posted task, and a later load() makes a
            // pending task return at its config check; android-pdf-viewer decodes the document in
            // a background task instead.
            post(() -> PDFView.this.load(this));
        }
    }

    private void load(Configurator settings) {
        if (config != settings) {
            return;
        }
        try (InputStream in = "file".equals(settings.uri.getScheme())
                ? new FileInputStream(settings.uri.getPath())
                : getContext().getContentResolver().openInputStream(settings.uri)) {
            PdfiumCore core = new PdfiumCore(getContext());
            PdfDocument document = core.newDocument(in, settings.password);
            pdfFile = new PdfFile(core, document, viewWidth(), spacingPx());
        } catch (Throwable t) {
            if (settings.onError != null) {
                settings.onError.onError(t);
            }
            return;
        }
        zoom = 1f;
        xOffset = 0;
        yOffset = 0;
        currentPage = -1;
        if (settings.handle != null) {
            scrollHandle = settings.handle;
            scrollHandle.setupLayout(this);
        }
        if (settings.onLoad != null) {
            settings.onLoad.loadComplete(pdfFile.getPagesCount());
        }
        jumpTo(0);
    }

    private int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int spacingPx() {
        return config == null ? 0 : Math.round(config.spacing * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pdfFile != null && w > 0 && w != oldw) {
            int page = currentPage;
            pdfFile = new PdfFile(pdfFile.getPdfiumCore(), pdfFile.getPdfDocument(), w, spacingPx());
            rendered.clear();
            jumpTo(Math.max(page, 0));
        }
    }

    /** Stops a fling under way. */
    public void stopFling() {
        scroller.forceFinished(true);
    }

    /** Shows the page (0-based) at the top of the view. */
    public void jumpTo(int page) {
        if (pdfFile == null) {
            return;
        }
        page = Math.max(0, Math.min(page, pdfFile.getPagesCount() - 1));
        moveTo(xOffset, -pdfFile.pageOffset(page, zoom), page);
    }

    /** Moves the pages to the offsets (0 or less: how far the pages are moved left and up). */
    public void moveTo(float x, float y) {
        moveTo(x, y, -1);
    }

    /** Zooms to the zoom, keeping the point of the view where it is. */
    public void zoomCenteredTo(float newZoom, PointF pivot) {
        if (pdfFile == null) {
            return;
        }
        // Zoom is held between 0.1 and 10 in this stub, while android-pdf-viewer's default limits
        // are 1 and 3.
        newZoom = Math.max(0.1f, Math.min(newZoom, 10f));
        float ratio = newZoom / zoom;
        zoom = newZoom;
        moveTo(pivot.x - (pivot.x - xOffset) * ratio, pivot.y - (pivot.y - yOffset) * ratio);
    }

    /** Draws the pages again as they now are (after a move or a zoom). */
    public void loadPages() {
        invalidate();
    }

    /** Closes the file and lets its pages go. */
    public void recycle() {
        if (pdfFile != null) {
            pdfFile.dispose();
            pdfFile = null;
        }
        rendered.clear();
        searchResults = new ArrayList<>();
        searchText = null;
        if (scrollHandle != null) {
            removeView(scrollHandle);
            scrollHandle = null;
        }
    }

    /** Whether the search mode is on. */
    public boolean isSearchMode() {
        return searchMode;
    }

    /** Turns the search mode on, with no results yet. */
    public void enterSearchMode() {
        searchMode = true;
        searchText = null;
        searchResults = new ArrayList<>();
    }

    /** Turns the search mode off and forgets the results. */
    public void exitSearchMode() {
        searchMode = false;
        searchText = null;
        searchResults = new ArrayList<>();
        invalidate();
    }

    /**
     * Searches the text (ignoring case) after the calls now running: a new text finds every hit
     * and shows the first; the same text again shows the next hit (next) or the one before.
     */
    public void search(String text, boolean next) {
        post(() -> searchNow(text, next));
    }

    private void searchNow(String text, boolean next) {
        if (pdfFile == null) {
            return;
        }
        if (searchText == null || !searchText.equalsIgnoreCase(text)) {
            searchText = text;
            searchCurrent = 0;
            searchResults = new ArrayList<>();
            String needle = text.toLowerCase(Locale.ROOT);
            for (int p = 0; p < pdfFile.getPagesCount() && !needle.isEmpty(); p++) {
                String page;
                try {
                    page = pdfFile.getPdfiumCore().getPageText(pdfFile.getPdfDocument(), p).toLowerCase(Locale.ROOT);
                } catch (Exception e) {
                    continue;
                }
                for (int at = page.indexOf(needle); at >= 0; at = page.indexOf(needle, at + needle.length())) {
                    searchResults.add(p);
                }
            }
        } else if (!searchResults.isEmpty()) {
            int n = searchResults.size();
            searchCurrent = next ? (searchCurrent + 1) % n : (searchCurrent - 1 + n) % n;
        }
        if (!searchResults.isEmpty()) {
            jumpTo(searchResults.get(searchCurrent));
        }
        invalidate();
        if (searchCallback != null) {
            searchCallback.onSearchComplete(Collections.unmodifiableList(searchResults), searchCurrent);
        }
    }

    public void setOnSearchCompleteCallback(OnSearchCompleteCallback callback) {
        searchCallback = callback;
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfFile.getPagesCount();
    }

    public float getZoom() {
        return zoom;
    }

    public float getCurrentXOffset() {
        return xOffset;
    }

    public float getCurrentYOffset() {
        return yOffset;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return pdfFile == null ? new ArrayList<>() : pdfFile.getPdfiumCore().getTableOfContents(pdfFile.getPdfDocument());
    }

    private float viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private float minX() {
        return Math.min(0, viewWidth() - pdfFile.getScaledPageSize(0, zoom).getWidth());
    }

    private float minY() {
        return Math.min(0, viewHeight() - pdfFile.getDocLen(zoom));
    }

    /** Moves the pages; the current page is the given one, or (-1) the one in the middle of the view. */
    private void moveTo(float x, float y, int page) {
        if (pdfFile == null) {
            return;
        }
        float pagesWidth = pdfFile.getScaledPageSize(0, zoom).getWidth();
        xOffset = pagesWidth < viewWidth() ? (viewWidth() - pagesWidth) / 2 : Math.max(minX(), Math.min(x, 0));
        yOffset = Math.max(minY(), Math.min(y, 0));
        if (page < 0) {
            page = yOffset <= minY() ? pdfFile.getPagesCount() - 1 : pdfFile.pageAtOffset(viewHeight() / 2 - yOffset, zoom);
        }
        if (page != currentPage) {
            currentPage = page;
            if (config.onPageChange != null) {
                config.onPageChange.onPageChanged(page, pdfFile.getPagesCount());
            }
        }
        if (scrollHandle != null) {
            scrollHandle.setPageNum(currentPage, pdfFile.getPagesCount());
        }
        if (config.onPageScroll != null) {
            float range = -minY();
            config.onPageScroll.onPageScrolled(currentPage, range > 0 ? -yOffset / range : 0f);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfFile == null) {
            return super.onTouchEvent(event);
        }
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            dismissPageNumber();
        }
        return true;
    }

    private void dismissPageNumber() {
        if (config != null && config.onPageNumberDismiss != null) {
            config.onPageNumberDismiss.onPageNumberDismiss();
        }
    }

    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            if (scroller.isFinished()) {
                dismissPageNumber();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
        if (pdfFile == null) {
            return;
        }
        float height = viewHeight();
        for (int p = 0; p < pdfFile.getPagesCount(); p++) {
            float top = yOffset + pdfFile.pageOffset(p, zoom);
            SizeF size = pdfFile.getScaledPageSize(p, zoom);
            if (top > height || top + size.getHeight() < 0) {
                continue;
            }
            Bitmap page = pageBitmap(p);
            if (page != null) {
                canvas.drawBitmap(page, null, new RectF(xOffset, top, xOffset + size.getWidth(), top + size.getHeight()), null);
            }
        }
    }

    /** The page drawn at about the shown width (at most twice the view's), kept for a few pages. */
    private Bitmap pageBitmap(int p) {
        int width = Math.max(1, Math.round(Math.min(pdfFile.getScaledPageSize(p, zoom).getWidth(), 2f * viewWidth())));
        if (width != renderWidth) {
            rendered.clear();
            renderWidth = width;
        }
        Bitmap page = rendered.get(p);
        if (page == null) {
            SizeF size = pdfFile.getPageSize(p);
            int height = Math.max(1, Math.round(width * size.getHeight() / size.getWidth()));
            page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                pdfFile.getPdfiumCore().renderPageBitmap(pdfFile.getPdfDocument(), page, p, 0, 0, width, height, config.annotations);
            } catch (Exception e) {
                page.eraseColor(Color.WHITE);
            }
            rendered.put(p, page);
        }
        return page;
    }
}
