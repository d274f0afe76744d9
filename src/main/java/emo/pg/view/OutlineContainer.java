package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. The slide list of the
 * presentation window: a row (a column beside the slide in the window's full screen) of
 * {@link PageOutlineView}s, one for each slide, each loading its thumbnail (the slide drawn small)
 * once shown. A tapped slide becomes the current one; a long press makes it current and shows its
 * menu; a long-pressed slide dragged along the row or column goes where it is let go.
 */
public class OutlineContainer extends android.widget.LinearLayout implements emo.doc.model.event.ModelChangeListener {
    /** The thumbnails' size in pixels, and the height of a dragged one. */
    public static int thumbnailWidth, thumbnailHeight, dragImageHeight;
    /** Whether a slide is dragged, which, and the place between slides (0 before the first) it would go. */
    public boolean selectDrag;
    public PageOutlineView selectSlideView;
    public int slideTarget = -1;
    private final emo.pg.model.PresentationModel presentation;
    private final LoadTimer loadTimer = new LoadTimer();

    public OutlineContainer(android.content.Context context, emo.pg.model.PresentationModel presentation) {
        super(context);
        this.presentation = presentation;
        java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
        thumbnailWidth = emo.commonkit.DimensionUtil.dipToPx(context, 80);
        thumbnailHeight = thumbnailWidth * size.height / size.width;
        dragImageHeight = ThumbnailConstants.dragImageWidth * size.height / size.width;
    }
    public LoadTimer getLoadTimer() {
        return loadTimer;
    }
    @Override
    public void modelChanged(emo.model.event.change.ModelChangeEvent event) {
        refreshOutline();
    }
    /** A view of each slide, in the slides' order (a slide's view kept), each thumbnail drawn anew. */
    @Override
    public void refreshOutline() {
        java.util.Map<emo.pg.model.slide.Slide, PageOutlineView> shown = new java.util.HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            PageOutlineView view = (PageOutlineView) getChildAt(i);
            shown.put(view.getSlide(), view);
        }
        removeAllViews();
        int width = itemWidth(), height = thumbnailHeight + 2 * margin() + 4 * border();
        for (int i = 0; i < presentation.getSlideCount(); i++) {
            PageOutlineView view = shown.remove(presentation.getSlide(i));
            if (view == null) {
                view = new PageOutlineView(getContext(), presentation.getSlide(i));
                view.setOnClickListener(v -> emo.main.MainApp.getInstance().actionEvent(409, indexOfChild(v)));
                view.setOnLongClickListener(v -> {
                    emo.main.MainApp.getInstance().actionEvent(409, indexOfChild(v));
                    selectSlideView = (PageOutlineView) v;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    ((PageOutlineView) v).showPopupMenu();
                    return true;
                });
            }
            if (view.getImage() != null) {
                view.getImage().flush();
                view.setImage(null);
            }
            addView(view, width, height);
            view.invalidate();
            loadTimer.schedule(i);
        }
        for (PageOutlineView gone : shown.values()) {
            gone.release();
        }
    }
    private int border() {
        return emo.commonkit.DimensionUtil.dipToPx(getContext(), 2);
    }
    private int margin() {
        return Math.max(getResources().getDimensionPixelSize(com.syrotro.office.base.R.dimen.a0000_pg_outline_item_margin),
                getResources().getDimensionPixelSize(com.syrotro.office.base.R.dimen.yozo_ui_pg_outline_margin_pad_pro));
    }
    /** Wide enough for the thumbnail, its frame and margins, and the column of its number ("100") beside it. */
    private int itemWidth() {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(getResources().getDimension(com.syrotro.office.base.R.dimen.yozo_ui_pg_outline_text_size_pad_pro));
        return thumbnailWidth + 3 * margin() + (int) paint.measureText("100") + 6 * border();
    }
    /** A long-pressed slide dragged: the place it would go follows the finger; let go there, it moves. */
    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP || event.getActionMasked() == android.view.MotionEvent.ACTION_CANCEL) {
            selectDrag = false;
            selectSlideView = null;
            slideTarget = -1;
        }
        return selectSlideView != null && event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE || super.onInterceptTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (selectSlideView == null) {
            return super.onTouchEvent(event);
        }
        int from = indexOfChild(selectSlideView);
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
            if (!selectDrag) {
                selectDrag = true;
                PresentationView.dismissPopup();
            }
            slideTarget = getChildCount();
            boolean column = getOrientation() == VERTICAL;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (column ? event.getY() < getChildAt(i).getTop() + getChildAt(i).getHeight() / 2f
                        : event.getX() < getChildAt(i).getLeft() + getChildAt(i).getWidth() / 2f) {
                    slideTarget = i;
                }
            }
            invalidateChildren();
        } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP || event.getActionMasked() == android.view.MotionEvent.ACTION_CANCEL) {
            boolean moved = selectDrag && slideTarget >= 0 && slideTarget != from && slideTarget != from + 1
                    && event.getActionMasked() == android.view.MotionEvent.ACTION_UP;
            int to = slideTarget > from ? slideTarget - 1 : slideTarget;
            selectDrag = false;
            selectSlideView = null;
            slideTarget = -1;
            if (moved) {
                presentation.moveSlide(from, to);
                presentation.setCurrentIndex(to);
                presentation.fireModelChange(new emo.model.event.change.ModelChangeEvent(presentation, 103));
                presentation.fireUndoableEditUpdate(null, null);
            } else {
                invalidateChildren();
            }
        }
        return true;
    }
    private void invalidateChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** Loads the thumbnails: a slide drawn in an image of the thumbnails' size, shortly after its view asks. */
    public class LoadTimer {
        /** Loads the thumbnail of the slide at the index, once the pending taps and draws are done. */
        public void schedule(int index) {
            post(() -> {
                PageOutlineView view = index < getChildCount() ? (PageOutlineView) getChildAt(index) : null;
                if (view != null && view.getSlide() != null && view.getImage() == null) {
                    com.android.b.a.e.e image = new com.android.b.a.e.e(thumbnailWidth, thumbnailHeight, 1);
                    emo.pg.model.SlideRenderer.drawSlide(image.c(), presentation, presentation.indexOf(view.getSlide()));
                    view.setImage(image);
                    view.invalidate();
                }
            });
        }
    }
}
