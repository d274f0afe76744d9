/*
 * Draws the model's pages as one tall document and lets the user scroll it and select whole lines
 * in it. The scroll Y is a position in that document, and the model's page bounds and line tops
 * use the same coordinates. Touches go through the GestureDetector in onTouchEvent. A long press
 * starts a selection, held as an inclusive selStart..selEnd range, that moves extend and lifting
 * the finger hands to the listener through showSelection. Each scroll change updates the model's
 * current page, reports the position and restarts the delayed page-number dismissal. linesOf lays
 * pages out on demand and serves drawing, hit testing and the selection boxes.
 */
package com.syrotro.txtreader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * The text as one vertical scroll of the model's pages (in page mode with margins and a gap
 * between pages). Drag and fling scroll it; a tap in the middle asks for the bars; a long press
 * selects the line under the finger, and moving on extends the selection by lines.
 */
public class TxtScrollView extends View {

    /** A selection kept across a re-layout: its first and last character offsets in the text. */
    public static class SelectionInfo {
        /**
         * end is one past the last selected character: getSelectionInfo stores selEnd + 1 and
         * select subtracts 1 again.
         */
        final long start;
        final long end;

        SelectionInfo(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

    /** One line on the screen: its text, its offsets (end exclusive) and its top in the document. */
    static class LineBox {
        String text;
        /**
         * start and end are absolute text offsets, the paragraph's start offset plus the line's
         * range, with end one past the last character.
         */
        long start;
        long end;
        float top;
    }

    /**
     * Milliseconds without a scroll change before the page number is dismissed.
     */
    private static final int PAGE_NUMBER_DELAY = 1500;

    private TxtModel model;
    private TxtEventListener listener;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final Paint selectionPaint = new Paint();
    private final Paint gapPaint = new Paint();
    /**
     * An inclusive range of text offsets; -1 means no selection, and hasSelection also requires
     * selEnd >= selStart.
     */
    private long selStart = -1;
    private long selEnd = -1;
    /**
     * Offsets of the long-pressed line, so a drag in either direction still keeps that whole line
     * selected.
     */
    private long selAnchor = -1;
    private long selAnchorEnd = -1;
    /**
     * True from a long press until up or cancel; while set, drags and flings do not scroll.
     */
    private boolean selecting;
    private boolean dragging;
    /**
     * Removed and posted again on every scroll change, so it runs only once scrolling has paused
     * for PAGE_NUMBER_DELAY.
     */
    private final Runnable dismissPageNumber = () -> {
        if (listener != null) {
            listener.onPageNumberDismiss();
        }
    };

    public TxtScrollView(Context context, TxtModel model, TxtEventListener listener, int width, int height) {
        super(context);
        this.model = model;
        this.listener = listener;
        scroller = new OverScroller(context);
        selectionPaint.setColor(0x553F8EF7);
        gapPaint.setColor(Color.LTGRAY);
        setMinimumWidth(width);
        setMinimumHeight(height);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Aborts a running fling so a touch stops the motion; returning true keeps the
                // detector receiving the rest of the gesture.
                stopScroller();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (selecting) {
                    return true;
                }
                dragging = true;
                // dy is the distance since the previous event, positive when the finger moves up.
                // With scrollY 100 and dy 30 the target is 130, clamped to 0..maxScroll, and the
                // listener can refuse it by returning false.
                int y = clamp(getScrollY() + (int) dy);
                if (TxtScrollView.this.listener.onDragging(y)) {
                    scrollTo(0, y);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!selecting) {
                    // The velocity is negated because a downward fling (positive vy) must move
                    // toward the top; x is pinned at 0 and y bounded by 0..maxScroll.
                    scroller.fling(0, getScrollY(), 0, (int) -vy, 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap with a selection only clears it; the centre click reaches the listener
                // only when nothing is selected.
                if (hasSelection()) {
                    clearSelection();
                } else {
                    TxtScrollView.this.listener.onCallback(TxtEventListener.CallbackType.Onclick_Center);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Event Y is relative to the view, so the scroll is added to get a document
                // position.
                LineBox line = lineAt(e.getY() + getScrollY());
                if (line != null) {
                    selecting = true;
                    selAnchor = line.start;
                    selAnchorEnd = line.end;
                    select(line.start, line.end);
                    TxtScrollView.this.listener.onShowSelectedAnchor();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (selecting && action == MotionEvent.ACTION_MOVE) {
            LineBox line = lineAt(event.getY() + getScrollY());
            if (line != null) {
                // With the anchor line at 40..60 and the finger on a line at 10..30, this selects
                // 10..60, giving selStart 10 and selEnd 59.
                select(Math.min(selAnchor, line.start), Math.max(selAnchorEnd, line.end));
            }
        }
        // Lifting or cancelling ends both gestures: a selection is shown to the user, and a drag
        // is reported as ended once.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selecting) {
                selecting = false;
                showSelection();
            }
            if (dragging) {
                dragging = false;
                listener.onDraggingEnd();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private int maxScroll() {
        // With a total height of 5000 and a view 1200 high this is 3800; content shorter than the
        // view gives 0.
        return Math.max(0, (int) model.getTotalHeight() - getHeight());
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(y, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the fling is animating it moves to the next position and asks
        // for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, clamp(scroller.getCurrY()));
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The model is only updated when the page at the top of the view actually changes.
        int page = pageAt(t);
        if (page >= 0 && page != model.getCurrentPageIndex()) {
            model.setCurrentPageIndex(page);
        }
        listener.onScrolling(t);
        removeCallbacks(dismissPageNumber);
        postDelayed(dismissPageNumber, PAGE_NUMBER_DELAY);
    }

    /** The page at the document position y, or -1. */
    private int pageAt(float y) {
        // Returns the first page whose bottom lies below y, which assumes the pages are ordered
        // top to bottom. With bottoms 1000 and 2050, y = 1500 gives 1. Beyond the last page it
        // returns the last index, and with no pages size - 1 gives -1.
        List<PageView> pages = model.getAllPages();
        for (int i = 0; i < pages.size(); i++) {
            RectF b = pages.get(i).getBounds();
            if (y < b.bottom) {
                return i;
            }
        }
        return pages.size() - 1;
    }

    /** The lines of the page, laid out, with their tops in the document. */
    List<LineBox> linesOf(int pageIndex) {
        List<LineBox> boxes = new ArrayList<>();
        PageView page = model.getPage(pageIndex);
        if (page == null) {
            return boxes;
        }
        // Laying out the page's paragraphs can change its values, so the page is read again before
        // its line indexes are used.
        model.layoutSectionalPara(page.getStartParaIndex(), page.getEndParaIndex());
        page = model.getPage(pageIndex);
        if (page == null) {
            return boxes;
        }
        float lineHeight = model.getActualLineHeight();
        // Every line is treated as the same actual line height, starting below the zoomed top
        // margin.
        float y = page.getTop() + model.marginTop * model.getZoomValue();
        for (int p = page.getStartParaIndex(); p <= page.getEndParaIndex(); p++) {
            Paragraph para = model.getParagraph(p);
            if (para == null) {
                break;
            }
            // The first and last paragraphs can be partly on the page; the page's end line index
            // is inclusive.
            int first = p == page.getStartParaIndex() ? page.getStartLineIndex_startPara() : 0;
            int last = p == page.getEndParaIndex() ? page.getEndLineIndex_endPara() : para.mLines.size() - 1;
            for (int l = first; l <= last && l < para.mLines.size(); l++) {
                int[] range = para.mLines.get(l);
                LineBox box = new LineBox();
                box.text = para.getLines().get(l);
                box.start = para.getStartOffset() + range[0];
                // range[1] is inclusive within the paragraph. With a paragraph start of 100 and
                // range {0, 19} the box spans 100..120.
                box.end = para.getStartOffset() + range[1] + 1;
                box.top = y;
                boxes.add(box);
                y += lineHeight;
            }
        }
        return boxes;
    }

    /**
     * Only the page at docY is searched; margins and gaps between pages give null.
     */
    private LineBox lineAt(float docY) {
        int page = pageAt(docY);
        float lineHeight = model.getActualLineHeight();
        for (LineBox box : linesOf(page)) {
            if (docY >= box.top && docY < box.top + lineHeight) {
                return box;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getScrollY();
        int bottom = top + getHeight();
        // The canvas is already shifted by the scroll, so the visible area is filled at its
        // document coordinates before the pages are drawn over it.
        canvas.drawRect(0, top, getWidth(), bottom, gapPaint);
        float zoom = model.getZoomValue();
        float lineHeight = model.getActualLineHeight();
        List<PageView> pages = model.getAllPages();
        for (int i = 0; i < pages.size(); i++) {
            RectF b = new RectF(pages.get(i).getBounds());
            if (b.bottom <= top || b.top >= bottom) {
                continue;
            }
            // linesOf lays the page out, so the page and its bounds are fetched again afterwards
            // rather than using the copy taken above.
            List<LineBox> lines = linesOf(i);
            if (model.getPage(i) == null) {
                break;
            }
            b = model.getPage(i).getBounds();
            // Translating to the page top and clipping lets the page bitmap and margins draw in
            // page coordinates.
            canvas.save();
            canvas.translate(0, b.top);
            canvas.clipRect(0, 0, b.width(), b.height());
            model.drawPageBitmap(i, canvas);
            model.paintPageMargine(canvas, zoom);
            canvas.restore();
            if (hasSelection()) {
                Paint paint = model.getPaint();
                float left = model.marginLeft * zoom;
                for (LineBox line : lines) {
                    if (line.end <= selStart || line.start > selEnd) {
                        continue;
                    }
                    // from and to are character indexes within the line. For a line starting at
                    // 100 with 20 characters and a selection of 105..130, from is 5 and to is 20,
                    // so the highlight runs from the sixth character to the line's end. The width
                    // is kept at 4 or more, so an empty span still shows a bar.
                    int from = (int) Math.max(0, selStart - line.start);
                    int to = (int) Math.min(line.text.length(), selEnd - line.start + 1);
                    float x0 = left + paint.measureText(line.text, 0, Math.min(from, line.text.length()));
                    float x1 = left + paint.measureText(line.text, 0, Math.max(to, 0));
                    canvas.drawRect(x0, line.top, Math.max(x1, x0 + 4), line.top + lineHeight, selectionPaint);
                }
            }
        }
        listener.onViewPageLoadFinished();
    }

    public void goToPage(int pageIndex, int x, float rate) {
        PageView page = model.getPage(pageIndex);
        if (page != null) {
            // rate is a fraction down the page: a page at top 2000 with height 1000 and rate 0.25
            // scrolls to 2250, clamped.
            scrollTo(x, clamp((int) (page.getTop() + rate * page.getHeight())));
        }
        invalidate();
    }

    public void showDocument() {
        invalidate();
        listener.onViewPageLoadFinished();
    }

    /** Where the top of the view is within the current page, from 0 to 1. */
    public float getCurrentViewVisibleRate() {
        PageView page = model.getPage(model.getCurrentPageIndex());
        if (page == null || page.getHeight() <= 0) {
            return 0;
        }
        // The inverse of goToPage's rate, clamped to 0..1.
        return Math.max(0, Math.min(1, (getScrollY() - page.getTop()) / page.getHeight()));
    }

    public void stopScroller() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /** The pages changed size or number: keep the position in range and draw again. */
    public void resetPageSizes() {
        scrollTo(0, clamp(getScrollY()));
        invalidate();
    }

    float getModelZoom() {
        return model.getZoomValue();
    }

    /** Lays the pages out at the zoom (page mode pinch). */
    public void setZoom(float zoom) {
        float old = model.getZoomValue();
        model.setZoom(zoom);
        model.repaintByScale();
        // The scroll scales by the zoom ratio to keep roughly the same place at the top: 400 at
        // zoom 1.0 becomes 600 at 1.5.
        scrollTo(0, clamp((int) (getScrollY() * zoom / old)));
        invalidate();
    }

    public boolean hasSelection() {
        return selStart >= 0 && selEnd >= selStart;
    }

    private void select(long start, long end) {
        selStart = start;
        // Callers pass an exclusive end, and the range is stored inclusive.
        selEnd = end - 1;
        invalidate();
    }

    public void selectAll() {
        List<Paragraph> paras = model.getAllParagraphs();
        if (paras.isEmpty()) {
            return;
        }
        // The last paragraph's end offset is passed as the exclusive end.
        select(0, paras.get(paras.size() - 1).getEndOffset());
        showSelection();
    }

    public void clearSelection() {
        selStart = -1;
        selEnd = -1;
        invalidate();
    }

    /** The selected text, its line ends included. */
    String selectedText() {
        StringBuilder text = new StringBuilder();
        for (Paragraph para : model.getAllParagraphs()) {
            // The same overlap test as the drawing code, applied to whole paragraphs; only a
            // single trailing newline of the joined text is dropped.
            if (para.getEndOffset() <= selStart || para.getStartOffset() > selEnd) {
                continue;
            }
            int from = (int) Math.max(0, selStart - para.getStartOffset());
            int to = (int) Math.min(para.getText().length(), selEnd - para.getStartOffset() + 1);
            text.append(para.getText(), from, to);
        }
        String s = text.toString();
        return s.endsWith("\n") ? s.substring(0, s.length() - 1) : s;
    }

    /** Hands the selection to the screen with the boxes of its first and last characters. */
    private void showSelection() {
        if (!hasSelection()) {
            return;
        }
        float lineHeight = model.getActualLineHeight();
        float left = model.marginLeft * model.getZoomValue();
        Paint paint = model.getPaint();
        RectF first = null;
        RectF last = null;
        int top = getScrollY();
        // Only the visible pages are searched. The boxes are zero-width, at the first selected
        // character and after the last one, in view coordinates; if none of the selection is
        // visible, both sit at the left of the top line.
        int from = Math.max(0, pageAt(top));
        int to = pageAt(top + getHeight());
        for (int i = from; i <= to; i++) {
            for (LineBox line : linesOf(i)) {
                if (line.end <= selStart || line.start > selEnd) {
                    continue;
                }
                int a = (int) Math.min(line.text.length(), Math.max(0, selStart - line.start));
                int b = (int) Math.min(line.text.length(), selEnd - line.start + 1);
                float x0 = left + paint.measureText(line.text, 0, a);
                // Math.max keeps the end box from falling left of the start box.
                float x1 = left + paint.measureText(line.text, 0, Math.max(a, b));
                if (first == null) {
                    first = new RectF(x0, line.top - top, x0, line.top - top + lineHeight);
                }
                last = new RectF(x1, line.top - top, x1, line.top - top + lineHeight);
            }
        }
        if (first == null) {
            first = new RectF(left, 0, left, lineHeight);
            last = new RectF(first);
        }
        listener.showTextSelectedDialog(new TextSelectedInfo(first, last, selectedText()));
    }

    public SelectionInfo getSelectionInfo() {
        // Converts the inclusive selEnd back into the exclusive end that setSelectionInfo expects.
        return hasSelection() ? new SelectionInfo(selStart, selEnd + 1) : null;
    }

    public void setSelectionInfo(SelectionInfo info) {
        if (info != null) {
            select(info.start, info.end);
            showSelection();
        }
    }

    public void dispose() {
        // Stops a running fling and the pending page-number dismissal.
        stopScroller();
        removeCallbacks(dismissPageNumber);
    }
}
