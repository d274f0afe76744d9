package com.syrotro.txtreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The text one page at a time, as a book: a tap on the left third turns back, on the right third
 * turns forward, in the middle asks for the bars. The page shown is drawn once into a bitmap and
 * kept until the page or the layout changes.
 */
public class PageTurnView extends View {
    private TxtModel model;
    private TxtEventListener listener;
    private Bitmap pageImage;
    private int imagePage = -1;
    private float downX;

    public PageTurnView(Context context, TxtModel model, TxtEventListener listener, int width, int height) {
        super(context);
        this.model = model;
        this.listener = listener;
        model.setTurnView(true);
        setMinimumWidth(width);
        setMinimumHeight(height);
    }

    public void gotoPage(int pageIndex) {
        model.layoutParaByPageIndex(pageIndex);
        model.setCurrentPageIndex(pageIndex);
        invalidate();
        listener.onScrolling(model.getCurrentPageIndex());
    }

    public void nextPage() {
        if (!model.isLastPage()) {
            gotoPage(model.getCurrentPageIndex() + 1);
        }
    }

    public void prePage() {
        if (!model.isFirstPage()) {
            gotoPage(model.getCurrentPageIndex() - 1);
        }
    }

    /** The layout changed: the kept page image is drawn again. */
    public void resetPageImageFlag() {
        imagePage = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = (int) model.getPageSize().x;
        int h = (int) model.getPageSize().y;
        if (w <= 0 || h <= 0) {
            return;
        }
        int current = model.getCurrentPageIndex();
        if (pageImage == null || pageImage.getWidth() != w || pageImage.getHeight() != h) {
            pageImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            imagePage = -1;
        }
        if (imagePage != current) {
            pageImage.eraseColor(model.getBgColor());
            model.drawPageBitmap(current, new Canvas(pageImage));
            imagePage = current;
        }
        canvas.drawBitmap(pageImage, 0, 0, null);
        listener.onViewPageLoadFinished();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float third = getWidth() / 3f;
            if (downX < third) {
                listener.onCallback(TxtEventListener.CallbackType.Onclick_Left);
            } else if (downX > 2 * third) {
                listener.onCallback(TxtEventListener.CallbackType.Onclick_Right);
            } else {
                listener.onCallback(TxtEventListener.CallbackType.Onclick_Center);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void dispose() {
        if (pageImage != null) {
            pageImage.recycle();
            pageImage = null;
        }
    }
}
