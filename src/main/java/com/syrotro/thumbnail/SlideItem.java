/*
 * Holds a slide's state for the browse view as plain fields set and read by callers; a static
 * counter bumped at construction numbers the keys from 1, and the aspect ratio, 4:3 until set,
 * gives the height for a width.
 */
package com.syrotro.thumbnail;

/**
 * A slide's place in the desk's browse view (the slides' thumbnails): its index, bounds, selection
 * and load state; its key names its rendered bitmap.
 */
public class SlideItem {
    private static long nextKey;
    /**
     * Taken from the counter as the item is built, so it never changes afterwards.
     */
    private final long key = ++nextKey;
    private int index;
    private float aspectRatio = 4 / 3f;
    private android.graphics.RectF bounds;
    private boolean loading, needUpdate, needLoad, select, viewSelect;

    public SlideItem(int slideIndex) {
        index = slideIndex;
    }
    public boolean isLoading() {
        return loading;
    }
    public long getKey() {
        return key;
    }
    public boolean isNeedUpdate() {
        return needUpdate;
    }
    public void setLoading(boolean value) {
        loading = value;
    }
    /** The height of the slide shown width wide. */
    public float getPageHeight(int width, int a1) {
        // Width over ratio: at the default 4:3, a width of 400 gives 400 / (4/3) = 300.
        return width / aspectRatio;
    }
    public void setBounds(float left, float top, float right, float bottom) {
        // A new RectF each call, so a rectangle taken earlier from getBounds keeps its old values.
        bounds = new android.graphics.RectF(left, top, right, bottom);
    }
    public void setRowColumnIndex(int row, int column) {
    }
    public android.graphics.RectF getBounds() {
        return bounds;
    }
    /** The slide's width over its height. */
    public java.lang.Object setAspectRatio(float ratio) {
        // Returns the item itself, as setNeedUpdate does.
        aspectRatio = ratio;
        return this;
    }
    public java.lang.Object setMultipleSelect(boolean multipleSelect) {
        return null;
    }
    public void setIndex(int slideIndex) {
        index = slideIndex;
    }
    public boolean isViweSelect() {
        return viewSelect;
    }
    public boolean isSelect() {
        return select;
    }
    public int getIndex() {
        return index;
    }
    public void setSelect(boolean value) {
        select = value;
    }
    public void setViweSelect(boolean value) {
        viewSelect = value;
    }
    public void resetTargetBounds() {
    }
    public void resetOriginBounds() {
    }
    public java.lang.Object setNeedUpdate(boolean value) {
        needUpdate = value;
        return this;
    }
    /** Whether the slide, laid out, lies in the rectangle. */
    public boolean isVisible(android.graphics.RectF rect) {
        // False until setBounds is first called; RectF.intersects uses strict comparisons, so
        // bounds ending at x 100 and a rectangle starting at x 100 only touch and count as not
        // visible.
        return bounds != null && android.graphics.RectF.intersects(bounds, rect);
    }
    public void setNeedLoad(boolean value) {
        needLoad = value;
    }
    public boolean isNeedLoad() {
        return needLoad;
    }
    public void setSizeNozoom(float width, float height) {
    }
    public void setOriginBounds(android.graphics.RectF bounds) {
    }
    public void setTargetBounds(android.graphics.RectF bounds) {
    }
}
