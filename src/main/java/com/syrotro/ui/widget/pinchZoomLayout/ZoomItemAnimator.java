/*
 * Acts as the grid's item animator and builds the scale detector that ZoomingRecyclerView feeds
 * touches to. setup must run first; until it does, grid() returns null and every span change does
 * nothing. A pinch multiplies up a total scale factor, and on release the GridLayoutManager span
 * steps by one within 1 to 6. Every item is then reported changed so the grid lays them out again
 * at the new size.
 */
package com.syrotro.ui.widget.pinchZoomLayout;

import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Zooms a grid of pictures by its number of columns: spreading two fingers shows fewer, bigger
 * pictures, pinching them more, smaller ones; {@link #manualSpanCount} adds or takes one column.
 * The pictures move to their new places animated; {@link #zoomEndCallback} runs after a pinch.
 */
public class ZoomItemAnimator extends DefaultItemAnimator {
    /**
     * setSpanCount ignores any request outside these bounds rather than clamping it.
     */
    private static final int MIN_SPAN = 1;
    private static final int MAX_SPAN = 6;

    public Runnable zoomEndCallback;
    private ZoomingRecyclerView recyclerView;
    /**
     * This holds the product of the scale factors over the current gesture and is reset to 1 when
     * a gesture begins.
     */
    private float scale = 1f;

    public int getSpanCount() {
        GridLayoutManager grid = grid();
        return grid == null ? 0 : grid.getSpanCount();
    }

    public void setup(ZoomingRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setItemAnimator(this);
        recyclerView.scaleDetector = new ScaleGestureDetector(recyclerView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        scale = 1f;
                        return true;
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scale *= detector.getScaleFactor();
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        // The thresholds leave a dead zone. A gesture ending at 1.3 drops one
                        // column, one ending at 0.7 adds one, and anything from 0.8 to 1.2 changes
                        // nothing. A single gesture moves at most one step.
                        if (scale > 1.2f) {
                            setSpanCount(getSpanCount() - 1);
                        } else if (scale < 0.8f) {
                            setSpanCount(getSpanCount() + 1);
                        }
                        // This runs after every pinch, even one that left the span unchanged.
                        if (zoomEndCallback != null) {
                            zoomEndCallback.run();
                        }
                    }
                });
    }

    /** One column more (increase) or fewer. */
    public void manualSpanCount(boolean increase) {
        setSpanCount(getSpanCount() + (increase ? 1 : -1));
    }

    private void setSpanCount(int span) {
        GridLayoutManager grid = grid();
        // Returns quietly when there is no grid, the span is out of range or unchanged. For
        // example, manualSpanCount(true) at six columns does nothing.
        if (grid == null || span < MIN_SPAN || span > MAX_SPAN || span == grid.getSpanCount()) {
            return;
        }
        grid.setSpanCount(span);
        if (recyclerView.getAdapter() != null) {
            // Marks every item as changed so each is rebound and laid out at its new cell width.
            recyclerView.getAdapter().notifyItemRangeChanged(0, recyclerView.getAdapter().getItemCount());
        }
    }

    private GridLayoutManager grid() {
        return recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? (GridLayoutManager) recyclerView.getLayoutManager() : null;
    }
}
