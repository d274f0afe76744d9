package com.syrotro.thumbnail;

/**
 * A slide's place in the desk's browse view (the slides' thumbnails): its index, bounds, selection
 * and load state; its key names its rendered bitmap.
 */
public class SlideItem {
    private static long nextKey;
    private final long key = ++nextKey;
    private int index;
    private float aspectRatio = 4 / 3f;
    private android.graphics.RectF bounds;
    private boolean loading, needUpdate, needLoad, select, viewSelect;

    public SlideItem(int a0) {
        index = a0;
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
    public void setLoading(boolean a0) {
        loading = a0;
    }
    /** The height of the slide shown a0 wide. */
    public float getPageHeight(int a0, int a1) {
        return a0 / aspectRatio;
    }
    public void setBounds(float a0, float a1, float a2, float a3) {
        bounds = new android.graphics.RectF(a0, a1, a2, a3);
    }
    public void setRowColumnIndex(int a0, int a1) {
    }
    public android.graphics.RectF getBounds() {
        return bounds;
    }
    /** The slide's width over its height. */
    public java.lang.Object setAspectRatio(float a0) {
        aspectRatio = a0;
        return this;
    }
    public java.lang.Object setMultipleSelect(boolean a0) {
        return null;
    }
    public void setIndex(int a0) {
        index = a0;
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
    public void setSelect(boolean a0) {
        select = a0;
    }
    public void setViweSelect(boolean a0) {
        viewSelect = a0;
    }
    public void resetTargetBounds() {
    }
    public void resetOriginBounds() {
    }
    public java.lang.Object setNeedUpdate(boolean a0) {
        needUpdate = a0;
        return this;
    }
    /** Whether the slide, laid out, lies in the rectangle. */
    public boolean isVisible(android.graphics.RectF a0) {
        return bounds != null && android.graphics.RectF.intersects(bounds, a0);
    }
    public void setNeedLoad(boolean a0) {
        needLoad = a0;
    }
    public boolean isNeedLoad() {
        return needLoad;
    }
    public void setSizeNozoom(float a0, float a1) {
    }
    public void setOriginBounds(android.graphics.RectF a0) {
    }
    public void setTargetBounds(android.graphics.RectF a0) {
    }
}
